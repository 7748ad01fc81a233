/*
 * A Gson model in which each private field is filled from the JSON key named in its
 * @SerializedName, and the class exposes only getters. A key that is missing from the JSON leaves
 * its field at the Java default: null for strings, 0 for the type and false for the flag.
 */
package ir.bridatix.naslno.MasterPOJO;

import com.google.gson.annotations.SerializedName;

/**
 * ContentM is a short model of a video, as lists show it.
 */
public class ContentM {

    /**
     * Kept as a String, so the id is passed on exactly as the server sent it.
     */
    @SerializedName("videoID")
    private String idContent;
    @SerializedName("videoThumbpath")
    private String videoThumb;
    @SerializedName("service_name")
    private String serviceName;
    @SerializedName("videoName")
    private String videoName;
    /**
     * 1 video, 2 music, 3 article.
     */
    @SerializedName("ContentType_ID")
    private short contentType;
    /**
     * The JSON key isSubscribe lands in buyStatus, which isBuyStatus reads.
     */
    @SerializedName("isSubscribe")
    private boolean buyStatus;
    /**
     * The price stays a String as it was sent; nothing in this class parses it.
     */
    @SerializedName("videoPrice")
    private String price;

    public String getIdContent() {
        return idContent;
    }

    public String getVideoThumb() {
        return videoThumb;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getVideoName() {
        return videoName;
    }

    public short getContentType() {
        return contentType;
    }

    public boolean isBuyStatus() {
        return buyStatus;
    }

    public String getPrice() {
        return price;
    }
}
