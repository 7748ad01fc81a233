/*
 * Holds one server reply: a JSON value, a message, an exception text and the ApiResult that issued
 * the call. ApiRequest builds it from the parsed myData payload, and ResponseMessageMapper reads
 * the message, the exception and the originating call from it.
 */
package ir.bridatix.naslno.Api.ModelServer;

import com.google.gson.JsonObject;

import ir.bridatix.naslno.base.ApiResult;

public class ResponseBaseM {
    /**
     * Starts as an empty object, so the single-argument constructor never leaves the value null.
     */
    private JsonObject value = new JsonObject();
    private String msg;
    private String exception;
    private ApiResult identifyModel;
    /**
     * Nothing in this class assigns it; Gson fills it when Retrofit deserializes the raw body, and
     * ApiRequest then parses it as JSON.
     */
    private String myData;

    public ResponseBaseM(JsonObject value, String msg, String exception, ApiResult identifyModel) {
        this.value = value;
        this.msg = msg;
        this.exception = exception;
        this.identifyModel = identifyModel;
    }

    /**
     * Only msg is set here; exception and identifyModel stay null.
     */
    public ResponseBaseM(String msg) {
        this.msg = msg;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public JsonObject getValue() {
        return value;
    }

    public String getMsg() {
        return msg;
    }

    public String getException() {
        return exception;
    }

    public String getMyData() {
        return myData;
    }

    /**
     * Returns the ApiResult passed to the constructor or setMethodName.
     */
    public ApiResult getMethodName() {
        return identifyModel;
    }


    public void setValue(JsonObject value) {
        this.value = value;
    }

    public void setMethodName(ApiResult identifyModel) {
        this.identifyModel = identifyModel;
    }

}
