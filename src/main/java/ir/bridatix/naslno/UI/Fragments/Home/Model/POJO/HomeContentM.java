/*
 * Gson target for the home reply: contact numbers, a share link, a support email, a user flag, a
 * top-level gallery list and the titled sections that HomeFragment turns into section fragments.
 * SerializedName maps the JSON keys that differ from the field names.
 */
package ir.bridatix.naslno.UI.Fragments.Home.Model.POJO;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import ir.bridatix.naslno.navigation.AppConfig;

public class HomeContentM {

    @SerializedName("send_number")
    private String sendNumber;
    @SerializedName("receive_number")
    private String receiveNumber;
    @SerializedName("ShareURL")
    private String shareURL;
    @SerializedName("SupportEmail")
    private String supportEmail;
    private boolean isUser;
    /**
     * Both lists start empty, so a reply without the key still gives an empty list to iterate.
     */
    private ArrayList<GalleryM> galleries = new ArrayList<>();
    private ArrayList<ViewsM> views = new ArrayList<>();

    /**
     * @return The sendNumber
     */
    public String getSendNumber() {
        return sendNumber;
    }

    /**
     * @return The receiveNumber
     */
    public String getReceiveNumber() {
        return receiveNumber;
    }

    /**
     * @return The shareURL, also stored in {@link AppConfig#shareUrl}
     */
    public String getShareURL() {

        AppConfig.shareUrl = shareURL == null ? null : shareURL.replace("http://", "http://www.");

        return AppConfig.shareUrl;
    }

    /**
     * @return The supportEmail
     */
    public String getSupportEmail() {
        return supportEmail;
    }

    /**
     * @return The isUser
     */
    public boolean isUser() {
        return isUser;
    }

    /**
     * @return The galleries
     */
    public ArrayList<GalleryM> getGalleries() {
        return galleries;
    }

    /**
     * @return The views
     */
    public ArrayList<ViewsM> getViews() {
        return views;
    }

}
