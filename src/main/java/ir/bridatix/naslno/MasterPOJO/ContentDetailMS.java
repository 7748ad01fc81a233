/*
 * Request body for actions on a service, video or article. Each constructor fills only the fields
 * one action needs (rating, lookup by type, comment or bookmark) and leaves the rest null, false
 * or 0. parentId is always "0".
 */
package ir.bridatix.naslno.MasterPOJO;

import com.google.gson.annotations.SerializedName;

import ir.bridatix.naslno.Api.ModelServer.RequestBaseM;

public class ContentDetailMS extends RequestBaseM {

    @SerializedName("videoId")
    private String idContent;
    @SerializedName("serviceId")
    private String idService;
    private boolean bookmark;
    private float rate;
    private String parentId = "0";
    private String comment;
    /**
     * These constants are static, so Gson leaves them out of the serialized body.
     */
    public static final short SERVICE = 1;
    public static final short VIDEO = 2;
    public static final short ARTICLE = 3;

    /**
     * Rate has to be passed as a float. A call like (id, 4) binds to the int type constructor
     * instead, while (id, 4f) reaches this one.
     */
    public ContentDetailMS(String idContent, float rate) {
        this.idContent = idContent;
        this.rate = rate;
    }

    /**
     * The short constants widen to int here. SERVICE fills idService, VIDEO and ARTICLE both fill
     * idContent, and any other value, such as 0, fills no id.
     */
    public ContentDetailMS(String id, int type) {
        switch (type) {
            case SERVICE:
                idService = id;
                break;
            case VIDEO: case ARTICLE:
                idContent = id;
                break;
        }
    }

    public ContentDetailMS(String idService, String comment) {
        this.idService = idService;
        this.comment = comment;
    }

    public ContentDetailMS(String idContent, boolean bookmark) {
        this.idContent = idContent;
        this.bookmark = bookmark;
    }

}
