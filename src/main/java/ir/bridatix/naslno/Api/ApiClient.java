package ir.bridatix.naslno.Api;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import ir.bridatix.naslno.navigation.UserPrefs;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit client = null;

    public static Retrofit getClient() {
        if (client == null) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            OkHttpClient httpClient = new OkHttpClient.Builder().a(new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Request original = chain.a();

                    Request.Builder requestBuilder = original.e();
                    requestBuilder.b("Content-Type", "application/json; charset=utf-8");
                    if (!UserPrefs.getInstance().getName().equals(""))
                        requestBuilder.b("Authorization-Token", UserPrefs.getInstance().getEmail() + " " + UserPrefs.getInstance().getName());
                    Request request = requestBuilder.a();
                    return chain.proceed(request);
                }

            }).a(30, TimeUnit.SECONDS)
                    .b(30, TimeUnit.SECONDS)
                    .c(30, TimeUnit.SECONDS)
                    .a(interceptor).a();

            client = new Retrofit.Builder()
                    .baseUrl("http://service.example/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient)
                    .a();

        }
        return client;
    }
}
