/*
 * Robolectric tests for the support form, which ProfileFragmentTest's launch and openRow reach as
 * row 2 of the profile screen. Each form field is a CustomEditText: text goes into its inner
 * EditText, and its error shows in the child with id textView. One test fills every field,
 * confirms and waits for an alert. It then reads the stub server's log to check the request it
 * sent. The other test confirms an empty or partly valid form and checks each field's error, the
 * mobile field's leading zero and the focus moving on.
 */
package ir.bridatix.naslno.UI.Fragments.Support.view;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import ir.bridatix.naslno.Components.CustomEditText;
import ir.bridatix.naslno.R;
import ir.bridatix.naslno.UI.Fragments.View.MainActivity;

import static ir.bridatix.naslno.TestHost.alertText;
import static ir.bridatix.naslno.TestHost.backend;
import static ir.bridatix.naslno.TestHost.waitUntil;
import static ir.bridatix.naslno.UI.Fragments.Profile.view.ProfileFragmentTest.launch;
import static ir.bridatix.naslno.UI.Fragments.Profile.view.ProfileFragmentTest.openRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SupportFragmentTest {
    private MainActivity main;
    private Fragment support;

    private CustomEditText field(int id) {
        // Looks inside the fragment's own view, not the activity's; getView is null before the
        // fragment's view exists.
        return support.getView().findViewById(id);
    }

    /** Types the text one character at a time into the field, which takes the focus first. */
    private void type(int id, String text) {
        field(id).getEditText().requestFocus();
        // Appending one character at a time gives a text watcher one change per character, as real
        // typing would.
        for (char c : text.toCharArray())
            field(id).getEditText().append(String.valueOf(c));
    }

    private String error(int id) {
        // An empty string here means the field shows no error.
        return ((TextView) field(id).findViewById(R.id.textView)).getText().toString();
    }

    private void open() {
        backend();
        main = launch();
        support = openRow(main, 2);
    }

    @Test
    public void validFormIsSentWithDeviceDetailsAndShowsSuccess() throws Exception {
        open();
        type(R.id.fullNameEdt, "علی رضایی");
        type(R.id.emailEdt, "ali@mail.example");
        // Typed without a leading zero; the request is expected to carry "09121234567".
        type(R.id.mobileEdt, "9121234567");
        type(R.id.descEdt, "پخش ویدیو کند است");
        main.findViewById(R.id.confirmImgBtn).performClick();
        waitUntil(() -> alertText(main) != null);
        assertEquals(main.getString(R.string.successReport), alertText(main));
        // The path is relative to the working directory, and readAllLines throws if the file is
        // absent.
        List<String> log = Files.readAllLines(Paths.get("target/stub-server.log"), StandardCharsets.UTF_8);
        // The reduce keeps the last matching line, so an earlier InsertSuggestion request does not
        // count; get throws if there is none.
        String sent = log.stream().filter(line -> line.contains("InsertSuggestion")).reduce((a, b) -> b).get();
        // These are substring checks on raw JSON, so spacing around the colons must match exactly.
        // Build.MODEL and SDK_INT are whatever Robolectric reports.
        assertTrue(sent.contains("\"phoneNumber\":\"09121234567\"") && sent.contains("\"recommend\":\"پخش ویدیو کند است\"")
                && sent.contains("\"model\":\"" + Build.MODEL + "\"") && sent.contains("\"sDKVersion\":\"" + Build.VERSION.SDK_INT + "\""));
    }

    @Test
    public void confirmShowsEveryErrorAtOnceAndTypingClearsOrMovesOn() {
        open();
        main.findViewById(R.id.confirmImgBtn).performClick();
        assertEquals(main.getString(R.string.enterFullNameError), error(R.id.fullNameEdt));
        assertEquals(main.getString(R.string.enterEmailError), error(R.id.emailEdt));
        assertEquals(main.getString(R.string.enterDescError), error(R.id.descEdt));
        // An empty mobile field shows no error, unlike the other three fields.
        assertEquals("", error(R.id.mobileEdt));

        type(R.id.fullNameEdt, "علی");
        type(R.id.emailEdt, "ali@mail");
        assertEquals("", error(R.id.fullNameEdt));
        assertEquals("", error(R.id.emailEdt));
        type(R.id.mobileEdt, "9");
        // Typing "9" gives "09", so a leading zero is added in front of the first digit.
        assertEquals("09", field(R.id.mobileEdt).getInput());
        type(R.id.mobileEdt, "812345678");
        // With "09812345678" entered, focus has moved on to the description field.
        assertTrue(field(R.id.descEdt).hasFocus());
        main.findViewById(R.id.confirmImgBtn).performClick();
        // "ali@mail" is refused as an email, and "09812345678" is refused as a mobile number.
        assertEquals(main.getString(R.string.invalidEmailError), error(R.id.emailEdt));
        assertEquals(main.getString(R.string.invalidMobileError), error(R.id.mobileEdt));
        assertEquals(main.getString(R.string.enterDescError), error(R.id.descEdt));
        assertEquals("", error(R.id.fullNameEdt));
        waitUntil(() -> true);
        // No alert is expected because a form with errors sends nothing.
        assertNull(alertText(main));
    }
}
