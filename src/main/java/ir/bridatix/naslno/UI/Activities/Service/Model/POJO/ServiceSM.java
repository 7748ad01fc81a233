/*
 * Request body for the category services call; Gson turns it into JSON with the id under
 * "categoryId" and isFree always true.
 */
package ir.bridatix.naslno.UI.Activities.Service.Model.POJO;

import com.google.gson.annotations.SerializedName;

import ir.bridatix.naslno.Api.ModelServer.RequestBaseM;

public class ServiceSM extends RequestBaseM{

    private boolean isFree=true;

    @SerializedName("categoryId")
    private String idCategory;

    public ServiceSM(String idCategory){
        this.idCategory = idCategory;
    }
}
