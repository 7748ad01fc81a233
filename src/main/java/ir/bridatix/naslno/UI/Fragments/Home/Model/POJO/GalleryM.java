package ir.bridatix.naslno.UI.Fragments.Home.Model.POJO;

/**
 * One banner entry. BannerAdapter loads its imageUrl into each banner slot.
 */
public class GalleryM {

    private String type;
    private String reference;
    private String imageUrl;

    /**
     * @return The imageUrl
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * @return The type
     */
    public String getType() {
        return type;
    }

    /**
     * @return The reference
     */
    public String getReference() {
        return reference;
    }

}
