/*
 * Turns each incoming Firebase data message into an action chosen by its numeric type. Most types
 * build an intent and post a notification that opens it. SMS types also open the messaging app at
 * once, and one type only starts a download. After handling, the message is logged to Answers and,
 * when online, its ServerMessageId is reported back through deliverGcm. Any exception on this path
 * is caught and logged, which also skips the delivery report. The ApiCallback methods are empty,
 * so delivery results are not acted on.
 */
package ir.bridatix.naslno.FireBase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import ir.bridatix.naslno.Api.ApiCallback;
import ir.bridatix.naslno.Api.ApiRequest;
import ir.bridatix.naslno.Api.ApiClient;
import ir.bridatix.naslno.Api.endpoints.HomeApi;
import ir.bridatix.naslno.FireBase.POJO.DeliverySM;
import ir.bridatix.naslno.R;
import ir.bridatix.naslno.UI.Fragments.View.MainActivity;
import ir.bridatix.naslno.Utils.FileDownloader;
import ir.bridatix.naslno.Utils.NetworkUtils;
import ir.bridatix.naslno.Utils.log.Logger;
import ir.bridatix.naslno.base.ApiResult;

import java.util.Map;

public class FCBMessagingService extends FirebaseMessagingService implements ApiCallback {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only the data payload is handled, so a message whose data map is null is ignored here.
        if (remoteMessage.getData() != null)
            showNotification(remoteMessage.getData());
    }

    private void showNotification(Map<String, String> data) {
        try {

            String id = data.get("ServerMessageId");
            String title = data.get("title");
            String body = data.get("body");
            // Short.parseShort throws when type is missing or not a number, for example "abc".
            // Control then jumps to the catch, so that message gets no notification and no
            // delivery report.
            short action = Short.parseShort(data.get("type"));
            String contactTo = data.get("sendNumber");
            String message = data.get("textBody");
            String url = data.get("url");
            String imageUrl = data.get("imageUrl");

            /*
                The type decides what the notification opens:
                1, 2, 4, 6, 7: MainActivity, told where it was launched from
                3, 5: the SMS app with contactTo and message
                8: only downloads url, no notification
                anything else: no notification
             */

            Intent intent = null;

            switch (action){

                case 1:
                    // Each MainActivity case passes its type as lunchedFrom so the activity can
                    // tell which message opened it. CLEAR_TOP removes any activities above an
                    // existing MainActivity in the task.
                    intent = new Intent(this, MainActivity.class).putExtra("lunchedFrom", (short) 1);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    break;
                case 2:
                    intent = new Intent(this, MainActivity.class).putExtra("lunchedFrom", (short) 2);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    break;
                case 3: case 5:
                    // Types 3 and 5 open the SMS app right away, with contactTo as the recipient
                    // and message prefilled. FLAG_ACTIVITY_NEW_TASK is needed to start an activity
                    // from a service context. The same intent is then also wrapped in the
                    // notification below.
                    intent =  new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + contactTo));
                    intent.putExtra("sms_body", message);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    break;
                case 4:
                    intent = new Intent(this, MainActivity.class).putExtra("lunchedFrom", (short) 4);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    break;
                case 6:
                    // Type 6 also passes the message text on as textBody.
                    intent = new Intent(this, MainActivity.class).putExtra("lunchedFrom", (short) 6).
                            putExtra("textBody", message);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    break;
                case 7:
                    intent = new Intent(this, MainActivity.class).putExtra("lunchedFrom", (short) 7);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    break;
                case 8:
                    // Type 8 leaves intent null, so only the download of url runs and no
                    // notification is shown.
                    new FileDownloader().execute(url);
                    break;
                default:
                    break;
            }

            if (intent != null) {

                // With request code 1 and FLAG_UPDATE_CURRENT, all notifications share one
                // PendingIntent whose extras are replaced by the newest message. FLAG_ONE_SHOT
                // lets it fire only once.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    // From Android O a channel is required. The id naslnoClients stays fixed,
                    // while its name and description come from this message's title and body.
                    // Creating a channel that already exists only updates those texts.
                    NotificationChannel mChannel = new NotificationChannel("naslnoClients",title, NotificationManager.IMPORTANCE_HIGH);
                    mChannel.setDescription(body);
                    if (notificationManager != null)
                        notificationManager.createNotificationChannel(mChannel);
                    Notification.Builder notificationBuilder = new Notification.Builder(getApplicationContext(), "naslnoClients")
                            .setSmallIcon(R.drawable.ic_stat_name)
                            .setContentTitle(title)
                            .setContentText(body)
                            .setAutoCancel(true)
                            .setContentIntent(pendingIntent);
                    // Notification id 0 is fixed, so each new message replaces the one shown
                    // before instead of adding another.
                    if (notificationManager != null)
                        notificationManager.notify(0, notificationBuilder.build());

                } else {

                    // Below O the support-library builder is used without a channel id, with the
                    // same icon, texts and tap behaviour.
                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                            .setSmallIcon(R.drawable.ic_stat_name)
                            .setContentTitle(title)
                            .setContentText(body)
                            .setAutoCancel(true)
                            .setContentIntent(pendingIntent);
                    if (notificationManager != null)
                        notificationManager.notify(0, notificationBuilder.build());

                }
            }

            // Logged for every message whose type parsed, including types that show nothing.
            Answers.getInstance().logContentView(new ContentViewEvent().putContentName("GCM Delivery").putCustomAttribute("type", action));

            //Send Delivery
            if (NetworkUtils.getInstance().isConnected()){
                // DeliverySM adds the stored user token and the local time to the message id. When
                // offline the report is dropped, not retried.
                new ApiRequest().request(new ApiResult<>(5,
                        ApiClient.getClient().create(HomeApi.class).deliverGcm(new DeliverySM(id))), this);
            }

        } catch (Exception e) {
            // Any failure, from parsing the type to building the delivery request, ends here with
            // only its message logged.
            Logger.logError("notification", e.getMessage());
        }

    }

    /**
     * Delivery responses and failures are both ignored.
     */
    @Override
    public void onSuccess(ApiResult apiResult, JsonObject response, String message) {

    }

    @Override
    public void onFailure(ApiResult apiResult, String message) {

    }
}
