package ir.bridatix.naslno;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ir.bridatix.naslno.Api.ApiClient;
import ir.bridatix.naslno.Api.ModelServer.ResponseBaseM;
import ir.bridatix.naslno.Api.endpoints.HomeApi;
import ir.bridatix.naslno.MasterPOJO.DeviceSM;
import ir.bridatix.naslno.MasterPOJO.LoginSM;
import ir.bridatix.naslno.navigation.AppConfig;
import ir.bridatix.naslno.navigation.UserPrefs;
import ir.bridatix.naslno.stub.StubServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Joins the app to the backend stand-in for a test: one stub server per sandbox, AppConfig.baseUrl
 * pointed at it, and the app's cached singletons dropped so each test starts from a new install.
 */
public final class TestHost {
    private static StubServer server;

    private TestHost() {
    }

    public static StubServer backend() {
        if (server == null) {
            server = new StubServer(0, new File("target/stub-server.log"));
            server.start();
        }
        pointAt(server.baseUrl());
        return server;
    }

    /**
     * Points the app at a port where nothing listens.
     */
    public static void noBackend() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            pointAt("http://127.0.0.1:" + socket.getLocalPort());
        }
    }

    /**
     * Takes the device off every network.
     */
    public static void offline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * What a pull on the list does: the spinner shows and the layout's refresh listener runs.
     */
    public static void pull(SwipeRefreshLayout swipe) {
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    }

    private static void pointAt(String baseUrl) {
        AppConfig.baseUrl = baseUrl;
        clear(ApiClient.class, "client");
        clear(UserPrefs.class, "instance");
    }

    private static void clear(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Registers a device and signs its user in with the stub by the app's own calls, then stores
     * the device GUID and the token as Splash and LoginPresenter do. Returns the device GUID.
     */
    public static String signIn(String msisdn) throws IOException {
        HomeApi api = ApiClient.getClient().create(HomeApi.class);
        String guid = value(api.registerSubscriber("", new Gson().toJson(new DeviceSM("", msisdn, "", "", "", "", "", "", "")))).get("deviceGUID").getAsString();
        UserPrefs.getInstance().setToken(guid);
        value(api.sendRegisterVerifyCodeOtp("", new Gson().toJson(new LoginSM(msisdn))));
        String sms = server.lastSmsText(msisdn);
        String code = sms.substring(sms.indexOf(':') + 1, sms.indexOf('\n'));
        JsonObject token = value(api.checkVerifyCodeAndRegisterOtp("", new Gson().toJson(new LoginSM(msisdn, code))))
                .getAsJsonObject("UserInfo").getAsJsonObject("Token");
        UserPrefs.getInstance().setName(token.get("access_token").getAsString());
        UserPrefs.getInstance().setEmail(token.get("token_type").getAsString());
        return guid;
    }

    private static JsonObject value(retrofit2.Call<ResponseBaseM> call) throws IOException {
        return new JsonParser().parse(call.execute().body().getMyData()).getAsJsonObject().getAsJsonObject("value");
    }

    /**
     * Runs the main looper, moving its clock on, until the condition holds or ten seconds pass.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The message of the AlertView on top of the activity's window, or null when none shows.
     */
    public static String alertText(Activity activity) {
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        String text = null;
        for (View view : windows.getViews()) {
            View message = view.findViewById(R.id.messageText);
            if (message != null)
                text = ((TextView) message).getText().toString();
        }
        return text;
    }

    /**
     * Answers the activity's last permission request the way the platform does: all granted or
     * all denied.
     */
    public static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity shadow = shadowOf(activity);
        waitUntil(() -> shadow.getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant)
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        shadow.internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK,
                new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }
}
