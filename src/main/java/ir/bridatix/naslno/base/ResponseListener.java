package ir.bridatix.naslno.base;

public interface ResponseListener {

    /**
     * One listener can serve several requests and tell them apart by the result's code.
     */
    void onResult(ApiResult result, String message);
}
