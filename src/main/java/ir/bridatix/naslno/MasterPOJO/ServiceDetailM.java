/*
 * Combines a video's details, under the key Video, with its service info, under Service.
 * contentDetail starts as an empty ContentDetailM, so it is non-null when Video is absent, while
 * serviceInVideo stays null in that case.
 */
package ir.bridatix.naslno.MasterPOJO;

import com.google.gson.annotations.SerializedName;

public class ServiceDetailM {

    @SerializedName("Video")
    private ContentDetailM contentDetail = new ContentDetailM();
    @SerializedName("Service")
    private ServiceInVideoM serviceInVideo;

    public ContentDetailM getContentDetail() {
        return contentDetail;
    }

    public ServiceInVideoM getServiceInVideo() {
        return serviceInVideo;
    }

}
