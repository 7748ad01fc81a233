/*
 * Server response pairing a device GUID with a send number. The key send_number maps onto
 * sendNumber, and deviceGUID keeps its own key.
 */
package ir.bridatix.naslno.MasterPOJO;

import com.google.gson.annotations.SerializedName;

public class GUIDM {

    @SerializedName("send_number")
    private String sendNumber;
    private String deviceGUID;

    public String getDeviceGUID() {
        return deviceGUID;
    }

    public String getSendNumber() {
        return sendNumber;
    }
}
