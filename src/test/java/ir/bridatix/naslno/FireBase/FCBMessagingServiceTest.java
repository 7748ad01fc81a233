/*
 * Drives FCBMessagingService with messages the stub server creates, then checks what each message
 * type leads to: a notification whose tap opens MainActivity, an SMS screen, nothing at all, or an
 * APK download handed to the installer. push builds the data map on the server for the current
 * device token and delivers it as a RemoteMessage; tap sends the first notification's content
 * intent. Delivery reports are checked by polling the server, and the offline case toggles the
 * shadowed active network.
 */
package ir.bridatix.naslno.FireBase;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.zip.ZipInputStream;

import ir.bridatix.naslno.TestHost;
import ir.bridatix.naslno.UI.Fragments.View.MainActivity;
import ir.bridatix.naslno.navigation.UserPrefs;
import ir.bridatix.naslno.stub.StubServer;

import static ir.bridatix.naslno.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FCBMessagingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    /**
     * The returned map carries the server's fields, among them ServerMessageId and sendNumber,
     * which the tests compare against.
     */
    private Map<String, String> push(int type, String textBody, String url) {
        Map<String, String> data = server.addMessage(UserPrefs.getInstance().getToken(), "پیام", "متن پیام", type, textBody, url);
        Robolectric.buildService(FCBMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        return data;
    }

    private NotificationManager manager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private ShadowNotificationManager notifications() {
        return shadowOf(manager());
    }

    /** Taps the notification posted last and returns the activity it started. */
    private Intent tap() throws Exception {
        Notification notification = notifications().getNotification(0);
        // Cleared before sending, so the next tap again finds the newest notification at index 0.
        manager().cancelAll();
        notification.contentIntent.send();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void messageNotifiesAndIsReportedDelivered() throws Exception {
        server = TestHost.backend();
        // Any fixed GUID works; messages are filed on the server under it.
        UserPrefs.getInstance().setToken("device-push");
        push(6, "کد 9876", "");
        // Two messages of one type: the tap opens the second one's text, so the notification at
        // index 0 is the later one.
        Map<String, String> data = push(6, "کد 1234", "");
        waitUntil(() -> server.delivered(data.get("ServerMessageId")));
        assertNotNull(manager().getNotificationChannel("naslnoClients"));
        assertEquals("پیام", notifications().getNotification(0).extras.getString(Notification.EXTRA_TITLE));
        Intent opened = tap();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // The message type travels to MainActivity as a short extra.
        assertEquals(6, opened.getShortExtra("lunchedFrom", (short) 0));
        assertEquals("کد 1234", opened.getStringExtra("textBody"));
    }

    @Test
    public void typeDecidesWhatOpensAndOfflineReportsNothing() throws Exception {
        server = TestHost.backend();
        UserPrefs.getInstance().setToken("device-types");
        for (int type : new int[]{1, 2, 4, 7}) {
            push(type, "", "");
            assertEquals(type, tap().getShortExtra("lunchedFrom", (short) 0));
        }
        // Types 3 and 5 open the SMS screen right away, with no tap: an sms: uri for the message's
        // sendNumber and its text as sms_body.
        for (int type : new int[]{3, 5}) {
            Map<String, String> data = push(type, "سلام", "");
            Intent sms = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, sms.getAction());
            assertEquals("sms:" + data.get("sendNumber"), sms.getDataString());
            assertEquals("سلام", sms.getStringExtra("sms_body"));
        }
        // Clears the earlier notifications so the emptiness check below only sees what type 9 did.
        manager().cancelAll();
        push(9, "", "");
        assertTrue(notifications().getAllNotifications().isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes the device look offline for the next push; the saved info is
        // put back right after.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Map<String, String> offline = push(1, "", "");
        shadowOf(connectivity).setActiveNetworkInfo(network);
        Map<String, String> online = push(1, "", "");
        // Waiting for the later online report first gives the offline one the same time to arrive
        // before asserting it never did.
        waitUntil(() -> server.delivered(online.get("ServerMessageId")));
        assertFalse(server.delivered(offline.get("ServerMessageId")));
    }

    @Test
    public void updateMessageDownloadsApkAndHandsItToInstaller() throws Exception {
        server = TestHost.backend();
        // As on a device, the public Download folder lies in the external storage root.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Type 8 uses url as the file to fetch and posts no notification.
        push(8, "", server.baseUrl() + "/files/app.apk");
        assertTrue(notifications().getAllNotifications().isEmpty());
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("android.intent.action.INSTALL_PACKAGE", install.getAction());
        // The installer gets a content uri from the app's FileProvider, not a file path.
        assertEquals("ir.bridatix.naslno.fileprovider", install.getData().getAuthority());
        assertEquals("/download/app.apk", install.getData().getPath());
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "app.apk");
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(apk))) {
            // The first zip entry matches the stub's APK, so the file holds the downloaded bytes.
            assertEquals("version", zip.getNextEntry().getName());
        }

        // a server that sends no length: the whole body still installs
        try (ServerSocket socket = new ServerSocket(0)) {
            new Thread(() -> {
                // FileDownloader connects once for the length and once for the body
                for (int i = 0; i < 2; i++)
                    try (Socket client = socket.accept()) {
                        // Reads the request's header lines up to the blank one before answering.
                        BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream()));
                        while (!request.readLine().isEmpty()) ;
                        // HTTP/1.0 with no Content-Length: the body ends when the socket closes at
                        // the end of this try.
                        client.getOutputStream().write("HTTP/1.0 200 OK\r\n\r\nno length".getBytes(StandardCharsets.US_ASCII));
                    } catch (IOException e) {
                        // Stops serving once accept fails, as when the server socket is closed.
                        return;
                    }
            }).start();
            push(8, "", "http://127.0.0.1:" + socket.getLocalPort() + "/app.apk");
            // Waited inside the try so the socket stays open until the installer is started.
            waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        }
        assertEquals("android.intent.action.INSTALL_PACKAGE", shadowOf(app).getNextStartedActivity().getAction());
        // The earlier app.apk is overwritten by the nine bytes of this body.
        assertEquals("no length", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.US_ASCII));
    }
}
