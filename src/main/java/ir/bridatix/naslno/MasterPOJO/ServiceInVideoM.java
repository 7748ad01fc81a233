/*
 * Service part of ServiceDetailM, holding its id from serviceID and its comments from
 * ServiceCommentUiList. The comment list starts empty, so getCommentList returns an empty list,
 * not null, when that key is missing.
 */
package ir.bridatix.naslno.MasterPOJO;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ServiceInVideoM {

    @SerializedName("serviceID")
    private String serviceId;
    @SerializedName("ServiceCommentUiList")
    private ArrayList<CommentM> commentList = new ArrayList<>();

    public ArrayList<CommentM> getCommentList() {
        return commentList;
    }

    public String getServiceId() {
        return serviceId;
    }

}
