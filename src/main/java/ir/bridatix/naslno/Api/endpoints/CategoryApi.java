/*
 * Retrofit GET endpoints for the category list and one category's details, each sending a myIV and
 * myData query pair and returning the ResponseBaseM envelope.
 */
package ir.bridatix.naslno.Api.endpoints;

import ir.bridatix.naslno.Api.ModelServer.ResponseBaseM;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CategoryApi {

    @GET("authenticatedservice/getAllCategories")
    Call<ResponseBaseM> getAllCategories(@Query("myIV")String myIV, @Query("myData") String myData);

    @GET("authenticatedservice/getCategoryinfo")
    Call<ResponseBaseM> getCategoryInfo(@Query("myIV")String myIV, @Query("myData") String myData);
}
