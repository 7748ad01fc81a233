/*
 * Drives the login screen against the stub backend. Each test opens LoginView, types a number
 * digit by digit, taps the login button and then works the code dialog that follows. Incoming SMS
 * are faked by building a raw PDU and broadcasting SMS_RECEIVED, so the code field is filled
 * through the app's own handling of that broadcast. The expected code is read back from the stub's
 * last SMS to the number. Tests call backend() first, so AppConfig and the cached singletons point
 * at the stub before the activity starts, and waitUntil drives the main looper while the network
 * calls finish.
 */
package ir.bridatix.naslno.UI.Activities.Login;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Locale;

import ir.bridatix.naslno.Components.CustomEditText;
import ir.bridatix.naslno.R;
import ir.bridatix.naslno.UI.Activities.Login.View.LoginView;
import ir.bridatix.naslno.UI.Fragments.View.MainActivity;
import ir.bridatix.naslno.navigation.UserPrefs;
import ir.bridatix.naslno.stub.StubServer;
import ir.peldetra.InternetWarningDialog;

import static ir.bridatix.naslno.TestHost.alertText;
import static ir.bridatix.naslno.TestHost.answerPermissions;
import static ir.bridatix.naslno.TestHost.backend;
import static ir.bridatix.naslno.TestHost.offline;
import static ir.bridatix.naslno.TestHost.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Grants what the screen asks for at start. answerPermissions waits until a request exists, so
     * this has to come after setup().
     */
    private static LoginView open() {
        LoginView login = Robolectric.buildActivity(LoginView.class).setup().get();
        answerPermissions(login, true);
        return login;
    }

    /**
     * A CustomEditText shows its error in its inner R.id.textView, so that text is what the
     * assertions compare.
     */
    private static String error(CustomEditText field) {
        return ((TextView) field.findViewById(R.id.textView)).getText().toString();
    }

    /** Types the digits one by one into the phone field and returns what the field then holds. */
    private static String type(LoginView login, String digits) {
        CustomEditText mobile = login.findViewById(R.id.mobileEdt);
        // Clearing first stops repeated calls on one screen from joining numbers. The returned
        // input shows what the field's own handling made of the keys: 912345 reads back as
        // 0912345.
        mobile.getEditText().setText("");
        for (char digit : digits.toCharArray())
            mobile.getEditText().append(String.valueOf(digit));
        return mobile.getInput();
    }

    /** Asks for a code for the number and returns the code dialog. */
    private static Dialog requestCode(LoginView login, String digits) {
        type(login, digits);
        login.findViewById(R.id.loginBtn).performClick();
        // The dialog is waited for rather than asserted at once, because it appears only after the
        // code request comes back on the looper.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Delivers an SMS as the platform does: a GSM SMS-DELIVER PDU, UCS-2 text, in SMS_RECEIVED. */
    private static void sms(String from, String text) {
        // no service centre, SMS-DELIVER, sender digits (BCD), protocol, UCS-2, time stamp, text
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0);
        pdu.write(4);
        // This byte counts the sender's digits, not bytes.
        pdu.write(from.length());
        pdu.write(0x81);
        // Digits are packed two per byte, second digit in the high nibble, and a lone last digit
        // gets 0xF above it. For 555100 the bytes are 0x55, 0x15 and 0x00.
        for (int i = 0; i < from.length(); i += 2)
            pdu.write((i + 1 < from.length() ? from.charAt(i + 1) - '0' : 0xF) << 4 | from.charAt(i) - '0');
        // The UCS-2 text is written as UTF-16BE, and the length byte below is its byte count, two
        // per character.
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(0);
        pdu.write(8);
        pdu.write(new byte[]{0x42, 0x10, 0x10, 0, 0, 0, 0}, 0, 7);
        pdu.write(body.length);
        pdu.write(body, 0, body.length);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{pdu.toByteArray()}).putExtra("format", "3gpp"));
        // Broadcast receivers run on the main looper, so it is idled before callers look at the
        // code field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the code from between the first colon and the first newline of the stub's SMS text.
     */
    private static String codeIn(String sms) {
        return sms.substring(sms.indexOf(':') + 1, sms.indexOf('\n'));
    }

    @Test
    public void smsCodeSignsInAndOpensMain() {
        // The number is typed without its leading zero, while the stub's SMS is looked up under
        // the full 09123450301.
        StubServer server = backend();
        LoginView login = open();
        Dialog dialog = requestCode(login, "9123450301");
        sms("555100", server.lastSmsText("09123450301"));
        // The code field already holds the code before confirm is tapped, so the broadcast alone
        // filled it.
        assertEquals(codeIn(server.lastSmsText("09123450301")), ((CustomEditText) dialog.findViewById(R.id.codeEdt)).getInput());
        dialog.findViewById(R.id.confirmACBtn).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity().getComponent() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // After login, token_type is stored under the email key and access_token under the name
        // key, the same keys TestHost.signIn writes. The stub's access token is 32 lowercase hex
        // characters.
        assertEquals("bearer", UserPrefs.getInstance().getEmail());
        assertTrue(UserPrefs.getInstance().getName().matches("[0-9a-f]{32}"));
    }

    @Test
    public void phoneFieldKeepsLeadingZeroAndShowsItsErrors() {
        backend();
        LoginView login = open();
        CustomEditText mobile = login.findViewById(R.id.mobileEdt);
        // An empty field, a short number sent with the keyboard's Go action, and a full number not
        // starting 09 each give a different error string.
        login.findViewById(R.id.loginBtn).performClick();
        assertEquals(login.getString(R.string.enterMobileError), error(mobile));

        assertEquals("0912345", type(login, "912345"));
        mobile.getEditText().onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals(login.getString(R.string.invalidMobileNumber), error(mobile));

        assertEquals("08123456789", type(login, "8123456789"));
        login.findViewById(R.id.loginBtn).performClick();
        assertEquals(login.getString(R.string.invalidMobileError), error(mobile));

        // With no active network, the login tap brings up InternetWarningDialog.
        offline();
        type(login, "9123450303");
        login.findViewById(R.id.loginBtn).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof InternetWarningDialog);
    }

    @Test
    public void codeDialogRulesAndResendWithinFiveMinutes() {
        StubServer server = backend();
        LoginView login = open();
        Dialog dialog = requestCode(login, "9123450302");
        CustomEditText code = dialog.findViewById(R.id.codeEdt);
        // Two digits are too few, so confirm shows the error under the field at once, with no
        // wait.
        code.getEditText().setText("12");
        dialog.findViewById(R.id.confirmACBtn).performClick();
        assertEquals("لطفا کد را کامل وارد نمایید", error(code));

        String right = codeIn(server.lastSmsText("09123450302"));
        // This is one more than the right code, wrapped and zero-padded so it stays four digits
        // and never matches: 9999 becomes 0000, and 0417 becomes 0418.
        code.getEditText().setText(String.format(Locale.ROOT, "%04d", (Integer.parseInt(right) + 1) % 10000));
        dialog.findViewById(R.id.confirmACBtn).performClick();
        // The wrong-code alert follows a backend call, so it is waited for.
        waitUntil(() -> "کد وارد شده اشتباه می\u200cباشد".equals(alertText(login)));

        code.getEditText().setText("");
        // Sender 555999 is ignored. The same digits 555100, with or without 98 in front, fill the
        // code, even from a text with just a colon before the code and no newline.
        sms("555999", server.lastSmsText("09123450302"));
        assertEquals("", code.getInput());
        sms("98555100", server.lastSmsText("09123450302"));
        assertEquals(right, code.getInput());
        code.getEditText().setText("");
        sms("555100", "کد ورود شما:" + right);
        assertEquals(right, code.getInput());

        View resend = dialog.findViewById(R.id.tryAgainTv);
        // The resend link stays invisible at first. After the looper's clock moves on two minutes
        // it shows, and the countdown text is back to its resource value.
        assertEquals(View.INVISIBLE, resend.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(View.VISIBLE, resend.getVisibility());
        assertEquals(login.getString(R.string.countDown), ((TextView) dialog.findViewById(R.id.countDownTv)).getText().toString());
        // Resending within five minutes brings an alert instead of a new code.
        resend.performClick();
        waitUntil(() -> "برای ارسال مجدد شماره تلفن 5 دقیقه صبر نمایید".equals(alertText(login)));

        // the code typed in Persian digits signs in
        StringBuilder persian = new StringBuilder();
        // Adding the code point of '۰' maps each ASCII digit to its Extended Arabic-Indic form,
        // e.g. 7 to ۷. The wait below shows the app still signs in with them.
        for (char digit : right.toCharArray())
            persian.append((char) (digit - '0' + '۰'));
        code.getEditText().setText(persian);
        dialog.findViewById(R.id.confirmACBtn).performClick();
        waitUntil(() -> !UserPrefs.getInstance().getName().isEmpty());
    }

    @Test
    public void smsPermissionDenialShowsDialogThatAsksAgain() {
        backend();
        // Built without open() so the request can be checked and then denied; LoginView asks for
        // READ_SMS and RECEIVE_SMS together.
        LoginView login = Robolectric.buildActivity(LoginView.class).setup().get();
        Object asked = shadowOf(login).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS},
                shadowOf(login).getLastRequestedPermission().requestedPermissions);
        answerPermissions(login, false);
        Dialog denied = ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.permissionDeniedTitle),
                ((TextView) denied.findViewById(R.id.titleTv)).getText().toString());
        denied.findViewById(R.id.firstBtn).performClick();
        // assertNotSame compares request objects, so the dialog's button has to have made a fresh
        // request.
        assertNotSame(asked, shadowOf(login).getLastRequestedPermission());
    }
}
