/*
 * Request body for the category list, turned into JSON in CategoryModel, carrying the chosen type
 * under key "CategoryType" next to the fields it inherits.
 */
package ir.bridatix.naslno.UI.Fragments.Category.Model.POJO;

import com.google.gson.annotations.SerializedName;

import ir.bridatix.naslno.Api.ModelServer.RequestBaseM;

public class CategorySM extends RequestBaseM{

    /**
     * Has no annotation, so it is written as "isFree". Nothing in this class changes it from true.
     */
    private boolean isFree = true;

    @SerializedName("CategoryType")
    private String idCategoryType;

    public CategorySM(String idCategoryType) {
        this.idCategoryType = idCategoryType;
    }
}
