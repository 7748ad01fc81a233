/*
 * Request body for a keyword search; Gson writes the keyword under the JSON key "KeyWord", along
 * with the fields inherited from RequestBaseM.
 */
package ir.bridatix.naslno.UI.Fragments.Search.Model.POJO;

import com.google.gson.annotations.SerializedName;

import ir.bridatix.naslno.Api.ModelServer.RequestBaseM;

public class SearchMS extends RequestBaseM {

    @SerializedName("KeyWord")
    private String keyword;

    public SearchMS(String keyword) {
        this.keyword = keyword;
    }
}
