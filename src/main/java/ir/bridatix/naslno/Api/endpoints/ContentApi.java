/*
 * Retrofit endpoints for service pages, videos within a service page, bookmarking, comments and
 * ratings. Every call is a GET that sends a myIV and myData query pair. Each returns a
 * ResponseBaseM whose myData payload ApiRequest parses.
 */
package ir.bridatix.naslno.Api.endpoints;

import ir.bridatix.naslno.Api.ModelServer.ResponseBaseM;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ContentApi {
    @GET("authenticatedservice/GetServicePage")
    Call<ResponseBaseM> getServicePage(@Query("myIV")String myIV, @Query("myData") String myData);

    @GET("authenticatedvideo/GetVideoInServicePage")
    Call<ResponseBaseM> getVideoInServicePage(@Query("myIV")String myIV, @Query("myData") String myData);

    @GET("authenticatedHome/bookmarkVideoAndroid")
    Call<ResponseBaseM> bookmarkVideo(@Query("myIV")String myIV, @Query("myData") String myData);

    /**
     * Write actions such as comments and ratings also use GET, so their data travels in the query
     * string.
     */
    @GET("authenticatedservice/SetServiceCommentAndroid")
    Call<ResponseBaseM> setServiceComment(@Query("myIV")String myIV, @Query("myData") String myData);

    @GET("authenticatedvideo/setRateAndroid")
    Call<ResponseBaseM> setRate(@Query("myIV")String myIV, @Query("myData") String myData);
}
