/*
 * One comment entry, a name and its text, as listed in ServiceInVideoM and exposed read-only.
 */
package ir.bridatix.naslno.MasterPOJO;

public class CommentM {

    private String name;
    private String comment;

    public String getName() {
        return name;
    }

    public String getComment() {
        return comment;
    }

}
