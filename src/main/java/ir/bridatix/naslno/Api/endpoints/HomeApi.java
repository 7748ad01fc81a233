/*
 * Retrofit endpoints for push-message handling and home features: first page, searches, subscriber
 * registration, bookmarks, update check, credit request, suggestions and OTP sign-up. The four
 * ManageGCM calls POST a Gson-serialized body object. All other calls pass a myIV and myData query
 * pair. Every call returns the ResponseBaseM envelope handled by ApiRequest.
 */
package ir.bridatix.naslno.Api.endpoints;

import ir.bridatix.naslno.Api.ModelServer.RequestBaseM;
import ir.bridatix.naslno.Api.ModelServer.ResponseBaseM;
import ir.bridatix.naslno.FireBase.POJO.DeliverySM;
import ir.bridatix.naslno.FireBase.POJO.GCMRegisterSM;
import ir.bridatix.naslno.UI.Fragments.Profile.Model.POJO.SignOutSM;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HomeApi {

    /**
     * The body is RequestBaseM, so it carries the device token read from preferences and isGuest
     * set to false.
     */
    @POST("ManageGCM/GetUserGCMMessages")
    Call<ResponseBaseM> getUserGcmMessages(@Body RequestBaseM body);

    /**
     * Reports delivery of a push message using the DeliverySM body.
     */
    @POST("ManageGCM/Delivery")
    Call<ResponseBaseM> deliverGcm(@Body DeliverySM body);

    /**
     * Registers the device for push messages with a GCMRegisterSM body.
     */
    @POST("ManageGCM/Register")
    Call<ResponseBaseM> registerGcm(@Body GCMRegisterSM body);

    /**
     * Deregistration reuses the profile sign-out model as its body.
     */
    @POST("ManageGCM/DeRegister")
    Call<ResponseBaseM> deregisterGcm(@Body SignOutSM body);

    /**
     * Path segments are sent exactly as written, and the controller name appears as both
     * authenticatedhome and authenticatedHome across this interface.
     */
    @GET("authenticatedhome/newfirstPage")
    Call<ResponseBaseM> getFirstPage(@Query("myIV") String myIV, @Query("myData") String myData);

    @GET("authenticatedHome/searchService")
    Call<ResponseBaseM> searchService(@Query("myIV")String myIV, @Query("myData") String myData);

    @GET("authenticatedHome/searchVideoAndroid")
    Call<ResponseBaseM> searchVideo(@Query("myIV")String myIV, @Query("myData") String myData);

    @GET("authenticatedhome/registerSubscriber")
    Call<ResponseBaseM> registerSubscriber(@Query("myIV") String myIV, @Query("myData") String myData);

    @GET("authenticatedHome/GetBookmarksOfAUserAndroid")
    Call<ResponseBaseM> getBookmarks(@Query("myIV") String myIV, @Query("myData") String myData);

    @GET("authenticatedhome/CheckForUpdateAndriod")
    Call<ResponseBaseM> checkForUpdate(@Query("myIV") String myIV, @Query("myData") String myData);

    @GET("authenticatedhome/GetCreditRequest")
    Call<ResponseBaseM> getCreditRequest(@Query("myIV") String myIV, @Query("myData") String myData);

    /**
     * This is a POST with no body, so its data still travels in the query string like the GET
     * calls.
     */
    @POST("authenticatedHome/InsertSuggestion")
    Call<ResponseBaseM> insertSuggestion(@Query("myIV") String myIV, @Query("myData") String myData);

    @GET("authenticatedHome/SendRegisterVerifyCodeOtp")
    Call<ResponseBaseM> sendRegisterVerifyCodeOtp(@Query("myIV") String myIV, @Query("myData") String myData);

    @GET("authenticatedHome/CheckVerifyCodeAndRegisterOtp")
    Call<ResponseBaseM> checkVerifyCodeAndRegisterOtp(@Query("myIV") String myIV, @Query("myData") String myData);
}
