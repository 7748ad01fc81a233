/*
 * Gson data object for one category from the server's list, with each field filled from the JSON
 * key named in its SerializedName and exposed only through getters.
 */
package ir.bridatix.naslno.UI.Fragments.Category.Model.POJO;

import com.google.gson.annotations.SerializedName;

public class CategoryM {

    @SerializedName("cat_id")
    private String idCat;

    @SerializedName("cat_name")
    private String catName;

    @SerializedName("cat_thumb")
    private String catThumb;

    @SerializedName("cat_type")
    private String catType;

    /**
     * Id and price are kept as text like every other field here, so callers must parse them if
     * they need numbers.
     */
    @SerializedName("cat_price")
    private String catPrice;

    @SerializedName("cat_description")
    private String catDescription;

    @SerializedName("OffKeyword")
    private String categoryKeywordOff;

    @SerializedName("OnKeyword")
    private String categoryKeywordOn;

    /**
     * Has no SerializedName, so Gson's default naming reads it from a key spelled "isSubscribe".
     * It stays false when that key is absent.
     */
    private boolean isSubscribe;

    public String getIdCat() {
        return idCat;
    }

    public String getCatName() {
        return catName;
    }

    public String getCatThumb() {
        return catThumb;
    }

    public String getCatType() {
        return catType;
    }

    public String getCatPrice() {
        return catPrice;
    }

    public String getCatDescription() {
        return catDescription;
    }

    public String getCategoryKeywordOn() {
        return categoryKeywordOn;
    }

    public String getCategoryKeywordOff() {
        return categoryKeywordOff;
    }

    public boolean isSubscribe() {
        return isSubscribe;
    }
}
