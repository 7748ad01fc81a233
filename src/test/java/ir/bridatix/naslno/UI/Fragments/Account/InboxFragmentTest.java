/*
 * Robolectric tests of the inbox, reached as the profile menu's second row (index 1). Each test
 * sets up a stub backend and signs a device in first, because the messages are stored against the
 * device that signIn returns. The messages are added before launch so that the screen's first load
 * finds them. The first test checks each row's text, colour strip and image height, then clicks
 * each row to check its action. The second test checks the empty state.
 */
package ir.bridatix.naslno.UI.Fragments.Account;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.bridatix.naslno.R;
import ir.bridatix.naslno.UI.Fragments.View.MainActivity;
import ir.bridatix.naslno.Utils.ScreenMetrics;
import ir.bridatix.naslno.stub.StubServer;

import static ir.bridatix.naslno.TestHost.alertText;
import static ir.bridatix.naslno.TestHost.backend;
import static ir.bridatix.naslno.TestHost.signIn;
import static ir.bridatix.naslno.TestHost.waitUntil;
import static ir.bridatix.naslno.UI.Fragments.Profile.view.ProfileFragmentTest.launch;
import static ir.bridatix.naslno.UI.Fragments.Profile.view.ProfileFragmentTest.layout;
import static ir.bridatix.naslno.UI.Fragments.Profile.view.ProfileFragmentTest.openRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InboxFragmentTest {

    @Test
    public void showsMessagesAndDoesEachTypesAction() throws Exception {
        StubServer server = backend();
        String device = signIn("09121230021");
        // The fifth argument travels as the SMS body (checked as sms_body below) and the sixth as
        // the link (checked as the intent data); the numeric fourth argument is only varied, never
        // checked.
        server.addMessage(device, "اعتبار", "درخواست اعتبار", 7, "", "");
        server.addMessage(device, "پیامک", "ارسال پیامک", 5, "on1", "");
        server.addMessage(device, "سایت", "دیدن سایت", 2, "", "http://site.example/a");
        MainActivity main = launch();
        Fragment inbox = openRow(main, 1);
        RecyclerView list = inbox.getView().findViewById(R.id.inboxRv);
        // Messages arrive asynchronously, so the adapter is set only after the stub answers.
        waitUntil(() -> list.getAdapter() != null);
        // Without a measured and laid-out view the RecyclerView makes no children, and getChildAt
        // would return null.
        layout(inbox.getView());
        // The test expects the message added last to be first, so row 0 is the site message and
        // row 1 the SMS one.
        View site = list.getChildAt(0);
        View sms = list.getChildAt(1);
        assertEquals("سایت", ((TextView) site.findViewById(R.id.titleTv)).getText().toString());
        assertEquals("دیدن سایت", ((TextView) site.findViewById(R.id.bodyTv)).getText().toString());
        assertEquals(ContextCompat.getColor(main, R.color.blue), ((ColorDrawable) site.findViewById(R.id.colorCode).getBackground()).getColor());
        assertEquals(ContextCompat.getColor(main, R.color.green), ((ColorDrawable) sms.findViewById(R.id.colorCode).getBackground()).getColor());
        // The image area is 16:9 of the screen's width.
        assertEquals((int) (ScreenMetrics.getInstance().getWidth() * 0.5625), site.findViewById(R.id.inboxImgv).getLayoutParams().height);

        site.performClick();
        // getNextStartedActivity removes the intent it returns, so each click's intent is read
        // exactly once and in click order.
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://site.example/a", view.getDataString());
        sms.performClick();
        Intent text = shadowOf(main).getNextStartedActivity();
        // The number is the one the home test reads as AppConfig.sendNumber from the stub's
        // settings.
        assertEquals("sms:555100", text.getDataString());
        assertEquals("on1", text.getStringExtra("sms_body"));
        // The third row starts no activity: it sends a request and shows an alert once the answer
        // comes, hence the wait.
        list.getChildAt(2).performClick();
        waitUntil(() -> alertText(main) != null);
        assertEquals("درخواست اعتبار شما ثبت شد", alertText(main));
    }

    @Test
    public void withNoMessagesShowsEmptyText() throws Exception {
        backend();
        signIn("09121230022");
        MainActivity main = launch();
        Fragment inbox = openRow(main, 1);
        View empty = inbox.getView().findViewById(R.id.noValueTv);
        // The empty text appears only after the (empty) load finishes, so it is awaited rather
        // than read at once.
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, inbox.getView().findViewById(R.id.inboxRv).getVisibility());
    }
}
