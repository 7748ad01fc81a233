/*
 * Holds an integer status code and an optional typed payload passed to API callbacks and
 * listeners.
 */
package ir.bridatix.naslno.base;

public class ApiResult<T> {
    private int code;
    private T data = null;

    public ApiResult(int apiStatus, T data) {
        code = apiStatus;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
