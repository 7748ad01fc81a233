/*
 * One titled section of the home reply, holding its gallery entries and its ContentM videos. Both
 * lists start empty, so a reply without the key still gives an empty list rather than null.
 */
package ir.bridatix.naslno.UI.Fragments.Home.Model.POJO;

import ir.bridatix.naslno.MasterPOJO.ContentM;

import java.util.ArrayList;

public class ViewsM {

    private String title;
    private ArrayList<GalleryM> gallery = new ArrayList<>();
    private ArrayList<ContentM> videos = new ArrayList<>();

    /**
     * @return The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @return The gallery
     */
    public ArrayList<GalleryM> getGallery() {
        return gallery;
    }

    /**
     * @return The videos
     */
    public ArrayList<ContentM> getVideos() {
        return videos;
    }

}
