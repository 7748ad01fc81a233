/*
 * Builds one Retrofit instance on the first call, caches it, and returns that same instance on
 * every later call. Its OkHttp client sets a JSON content type on every request, and adds an auth
 * header whenever a name is stored in user preferences. Connect, read and write timeouts are 30
 * seconds each. The logging interceptor is added after the header interceptor, so the logged
 * requests already carry the added headers.
 */
package ir.bridatix.naslno.Api;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import ir.bridatix.naslno.navigation.AppConfig;
import ir.bridatix.naslno.navigation.UserPrefs;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit client = null;

    public static Retrofit getClient() {
        // The client is built only once, so AppConfig.baseUrl and the interceptor setup are read
        // only on the first call.
        if (client == null) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Request original = chain.request();

                    Request.Builder requestBuilder = original.newBuilder();
                    requestBuilder.header("Content-Type", "application/json; charset=utf-8");
                    // Preferences are read on each request, so the header follows sign-in changes;
                    // its value is the email and name joined by one space, as in "<email> <name>".
                    if (!UserPrefs.getInstance().getName().equals(""))
                        requestBuilder.header("Authorization-Token", UserPrefs.getInstance().getEmail() + " " + UserPrefs.getInstance().getName());
                    Request request = requestBuilder.build();
                    return chain.proceed(request);
                }

            }).connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(interceptor).build();

            // The base URL ends in /api/, so relative endpoint paths such as
            // authenticatedhome/newfirstPage resolve beneath it.
            client = new Retrofit.Builder()
                    .baseUrl(AppConfig.baseUrl + "/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient)
                    .build();

        }
        return client;
    }
}
