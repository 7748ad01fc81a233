/*
 * Handles incoming SMS broadcasts and pulls a four-character verification code out of texts from
 * one of two fixed sender numbers. It joins the bodies of all PDUs into one message, takes the
 * code after the first ':', and rebroadcasts it inside the app. CodeOtpDialog listens for that
 * action and puts the code into its input field.
 */
package ir.bridatix.naslno.Sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.SmsMessage;

import ir.bridatix.naslno.Utils.log.Logger;

public class SmsReceiver extends BroadcastReceiver {

    /**
     * Covers the deprecated single-argument createFromPdu.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onReceive(Context context, Intent intent) {
        final Bundle bundle = intent.getExtras();
        if (bundle != null) {

            // "pdus" is the standard extra that holds the raw PDUs of an SMS_RECEIVED broadcast.
            Object[] pdus = (Object[]) bundle.get("pdus");
            StringBuilder message = new StringBuilder();
            String phoneNumber = "";
            try {

                // A null pdus array counts as zero PDUs, so nothing is parsed and the sender stays
                // empty.
                for (int i = 0;
                     i < (pdus != null ? pdus.length : 0);
                     i++) {

                    SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdus[i]);

                    String msgFrom = smsMessage.getOriginatingAddress();
                    String msgBody = smsMessage.getMessageBody();
                    message.append(msgBody);
                    // Each PDU overwrites the sender, so the last one's address is the one
                    // checked.
                    phoneNumber = msgFrom;
                }

                if (phoneNumber.equals("555100") | phoneNumber.equals("98555100")) {

                    // Example: "Code:4821 valid" has its first ':' at index 4, so substring(5, 9)
                    // yields "4821".
                    String SmsTxt = message.toString().trim();
                    if (SmsTxt.contains(":")) {
                        // The verification code is the four characters following the first ':'.
                        String verificationCode = SmsTxt.substring(SmsTxt.indexOf(":")+1, SmsTxt.indexOf(":")+5);
                        // Sent through LocalBroadcastManager, so only receivers registered in this
                        // app's process get it.
                        Intent smsMsg = new Intent("android.intent.action.SmsReceiver").putExtra("code", verificationCode);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(smsMsg);
                    }
                }
            } catch (Exception e) {
                // A body with fewer than four characters after ':' makes substring throw. It is
                // logged here and no code is broadcast.
                Logger.logError("pdus", e.getMessage());
            }
        }
    }

}
