/*
 * One video quality listed in ContentDetailM: its title and its video path.
 */
package ir.bridatix.naslno.MasterPOJO;

public class QualityM {

    private String title;
    private String videoPath;

    public String getTitle() {
        return title;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
