/*
 * Content details parsed from server JSON by Gson. @SerializedName maps server keys such as
 * videoID and IsFree onto fields, and fields without it, such as type, isSubscribe and isBookmark,
 * are matched by their own names. Rate, price and the ids stay strings as received. Only getters
 * are exposed, and getDuration is the one that computes instead of returning a field.
 */
package ir.bridatix.naslno.MasterPOJO;

import com.google.gson.annotations.SerializedName;

import ir.bridatix.naslno.UI.Fragments.Home.Model.POJO.ViewsM;
import ir.bridatix.naslno.Utils.DurationFormatter;

import java.util.ArrayList;

public class ContentDetailM {

    @SerializedName("videoID")
    private String idContent;
    @SerializedName("videoName")
    private String contentName;
    @SerializedName("videoThumbpath")
    private String contentThumb;
    @SerializedName("videoRate")
    private String contentRate;
    @SerializedName("videoPrice")
    private String contentPrice;
    @SerializedName("videoDescription")
    private String contentDesc;
    @SerializedName("serviceID")
    private String idService;
    @SerializedName("service_name")
    private String serviceName;
    private String type;
    private boolean isSubscribe;
    @SerializedName("IsFree")
    private boolean isFree;
    private boolean isBookmark;
    private long duration;
    /**
     * Both lists start empty, so getQualities and getViews return an empty list when the JSON
     * leaves the key out. An explicit JSON null would still replace them with null.
     */
    private ArrayList<QualityM> qualities = new ArrayList<>();
    private ArrayList<ViewsM> views = new ArrayList<>();

    public String getIdContent() {
        return idContent;
    }

    public String getContentName() {
        return contentName;
    }

    public String getContentThumb() {
        return contentThumb;
    }

    public String getContentRate() {
        return contentRate;
    }

    public String getContentPrice() {
        return contentPrice;
    }

    public String getContentDesc() {
        return contentDesc;
    }

    public String getIdService() {
        return idService;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getType() {
        return type;
    }

    public boolean isSubscribe() {
        return isSubscribe;
    }

    public boolean isBookmark() {
        return isBookmark;
    }

    public boolean isFree() {
        return isFree;
    }

    /**
     * Scales the stored value by 1000 before formatting, so 90 becomes 90000. A missing duration
     * key goes through the formatter as 0.
     */
    public String getDuration() {
        return new DurationFormatter().format(duration * 1000);
    }

    public ArrayList<QualityM> getQualities() {
        return qualities;
    }

    public ArrayList<ViewsM> getViews() {
        return views;
    }

}
