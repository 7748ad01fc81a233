package ir.bridatix.naslno.Api;

import com.google.gson.n;

import ir.bridatix.naslno.base.ApiResult;

public interface ApiCallback {
    void onSuccess(ApiResult result, n value, String msg);

    void onFailure(ApiResult result, String msg);
}
