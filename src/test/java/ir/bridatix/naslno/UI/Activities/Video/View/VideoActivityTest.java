/*
 * Exercises the video screen against the stub backend through its data binding. open builds
 * VideoActivity with an idVideo extra and waits until the detail call has filled the title.
 * binding recovers the generated binding from the content view, so tests reach each view by name.
 * Other helpers tap a rating bar at a given fraction of its width, read texts out of list rows and
 * read which drawable resource an icon was made from. The bookmark and rating tests end with the
 * backend as they found it, since one stub serves every test in the sandbox.
 */
package ir.bridatix.naslno.UI.Activities.Video.View;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import ir.bridatix.naslno.R;
import ir.bridatix.naslno.databinding.ActivityVideoBindingBase;
import ir.bridatix.naslno.databinding.ActivityVideoLandBindingImpl;
import ir.bridatix.naslno.navigation.AppConfig;
import ir.bridatix.naslno.navigation.Navigator;

import static ir.bridatix.naslno.TestHost.alertText;
import static ir.bridatix.naslno.TestHost.backend;
import static ir.bridatix.naslno.TestHost.noBackend;
import static ir.bridatix.naslno.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    /**
     * idService is left empty so the screen goes by the video id; the comment test does the
     * reverse.
     */
    public static Intent video(String id) {
        return new Intent().putExtra("idVideo", id).putExtra("idService", "");
    }

    /**
     * Opens the video screen with the intent and waits until the backend's detail fills it.
     */
    public static ActivityController<VideoActivity> open(Intent intent) {
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        // An empty title means the detail call has not come back yet.
        waitUntil(() -> binding(controller.get()).videoPlayerLayout.titleTv.length() > 0);
        return controller;
    }

    public static ActivityVideoBindingBase binding(Activity activity) {
        // The layout root is the content frame's first child. getBinding returns whichever binding
        // inflated it, portrait or landscape, and both are typed as ActivityVideoBindingBase.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * A finger put down and lifted at that fraction of the bar's width.
     */
    public static void touch(View bar, float fraction) {
        // x is measured across the track inside the padding: width 200 with 10 padding each side
        // and fraction 0.15 gives 10 + 0.15 × 180 = 37.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        // A down and an up at the same point, halfway down the bar, make one tap.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, bar.getHeight() / 2f, 0));
    }

    private static String text(RecyclerView list, int position, int id) {
        // This only works for rows already laid out; findViewHolderForAdapterPosition returns null
        // for the rest.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static int icon(ImageView view) {
        // The shadow records the resource id the drawable was inflated from, so icon changes can
        // be compared by R.drawable id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void videoIdFillsTheScreenFromTheBackend() {
        backend();
        ActivityVideoBindingBase binding = binding(open(video("1002")).get());
        assertEquals("ورزش صبحگاهی", binding.toolbarVideo.serviceTitleTv.getText().toString());
        assertEquals("پیاده‌روی تند", binding.videoPlayerLayout.titleTv.getText().toString());
        assertEquals("پیاده‌روی درست و ضربان مناسب", binding.videoPlayerLayout.descTv.getText().toString());
        assertEquals(Navigator.PREFIX + "7:00 دقیقه", binding.videoPlayerLayout.timeTv.getText().toString());
        // 3.5 rounded to whole stars
        assertEquals(4f, binding.videoPlayerLayout.videoRateRb.getRating(), 0);
        // the service's other videos, without this one
        assertEquals(2, binding.relatedContentRv.getAdapter().getItemCount());
        assertEquals("کشش صبحگاهی", text(binding.relatedContentRv, 0, R.id.subTitleTv));
        assertEquals("برنامه کامل هفتگی", text(binding.relatedContentRv, 1, R.id.subTitleTv));
        // Video 1002 has no comments, so both comment views are GONE.
        assertEquals(View.GONE, binding.commentRv.getVisibility());
        assertEquals(View.GONE, binding.yourCommentTv.getVisibility());
        // free: the player with its thumbnail, no lock
        assertEquals(View.VISIBLE, binding.videoPlayerLayout.videoPlayer.getVisibility());
        assertEquals(View.VISIBLE, binding.videoPlayerLayout.videoPlayer.controls.thumbImgv.getVisibility());
        assertEquals(View.GONE, binding.videoPlayerLayout.lockImgv.getVisibility());
    }

    @Test
    public void paidVideoStaysLocked() {
        backend();
        VideoActivity activity = open(video("1003")).get();
        ActivityVideoBindingBase binding = binding(activity);
        // A paid video hides the player and shows the lock.
        assertEquals(View.GONE, binding.videoPlayerLayout.videoPlayer.getVisibility());
        assertEquals(View.VISIBLE, binding.videoPlayerLayout.lockImgv.getVisibility());
        binding.videoPlayerLayout.videoFl.performClick();
        assertEquals("در حال حاضر مشاهده این ویدیو امکان پذیر نمی\u200cباشد", alertText(activity));
        // Switching quality leaves the lock in place.
        shadowOf(activity).clickMenuItem(R.id.highQuality);
        assertEquals(View.GONE, binding.videoPlayerLayout.videoPlayer.getVisibility());
        assertEquals(View.VISIBLE, binding.videoPlayerLayout.lockImgv.getVisibility());
    }

    @Test
    public void bookmarkTogglesIconAndBackend() {
        backend();
        ImageView mark = binding(open(video("1001")).get()).videoPlayerLayout.bookMarkImgBtn;
        // The icon changes only after the backend answers, hence the wait.
        mark.performClick();
        waitUntil(() -> icon(mark) == R.drawable.ic_bookmark_selected);
        // A fresh screen for 1001 shows the selected mark too, so the change outlived the first
        // screen. The second click sets it back for later tests.
        assertEquals(R.drawable.ic_bookmark_selected, icon(binding(open(video("1001")).get()).videoPlayerLayout.bookMarkImgBtn));
        mark.performClick();
        waitUntil(() -> icon(mark) == R.drawable.ic_bookmark);
        assertEquals(R.drawable.ic_bookmark, icon(binding(open(video("1001")).get()).videoPlayerLayout.bookMarkImgBtn));
    }

    private static void answer(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    @Test
    public void ratingAsksSendsAndShowsTheAverageOrPutsTheOldRateBack() throws Exception {
        backend();
        // Video 1007 opens at the stub's average of 4.
        RatingBar bar = binding(open(video("1007")).get()).videoPlayerLayout.videoRateRb;
        assertEquals(4f, bar.getRating(), 0);
        // A tap at 0.15 of the bar sets one star and asks for confirmation; secondBtn declines,
        // and the old 4 comes back.
        touch(bar, 0.15f);
        assertEquals(1f, bar.getRating(), 0);
        answer(R.id.secondBtn);
        assertEquals(4f, bar.getRating(), 0);

        // With nothing listening the confirmed send fails, and the bar returns to 4 once the
        // failure arrives.
        noBackend();
        touch(bar, 0.15f);
        answer(R.id.firstBtn);
        waitUntil(() -> bar.getRating() == 4f);

        // Pointing back at the stub lets the next confirmed rating go through.
        backend();
        touch(bar, 0.15f);
        answer(R.id.firstBtn);
        // the average of the catalogue's 4 and this 1 is 2.5, shown as 3 stars
        waitUntil(() -> bar.getRating() == 3f);
        // rating 4 leaves the backend's average as it was for other tests
        touch(bar, 0.75f);
        answer(R.id.firstBtn);
        waitUntil(() -> bar.getRating() == 4f);
    }

    @Test
    public void commentIsRefusedWhenEmptyAndOnceSentShowsInTheService() {
        backend();
        // The video id is empty and service 107 is given.
        VideoActivity activity = open(new Intent().putExtra("idVideo", "").putExtra("idService", "107")).get();
        ActivityVideoBindingBase binding = binding(activity);
        // a service id opens its first video
        assertEquals("برق انداختن سینک", binding.videoPlayerLayout.titleTv.getText().toString());
        binding.confirmCommentBtn.performClick();
        // An empty comment is refused with an alert at once, with no wait.
        assertEquals("\u0644\u0637\u0641\u0627 \u0627\u0628\u062a\u062f\u0627 \u0646\u0638\u0631 \u062e\u0648\u062f\u0631\u0627 \u0628\u0646\u0648\u06cc\u0633\u06cc\u062f", alertText(activity));
        binding.commentEdt.getEditText().setText("خیلی به کارم آمد");
        binding.confirmCommentBtn.performClick();
        // The field empties when the send succeeds, which is the cue to check the success alert.
        waitUntil(() -> binding.commentEdt.getInput().isEmpty());
        assertEquals("\u0646\u0638\u0631 \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f", alertText(activity));

        // A new screen for video 1015 lists the sent comment first.
        ActivityVideoBindingBase again = binding(open(video("1015")).get());
        assertEquals(View.VISIBLE, again.commentRv.getVisibility());
        assertEquals("خیلی به کارم آمد", text(again.commentRv, 0, R.id.commentTv));
    }

    @Test
    public void sharedLinkOpensTheSameVideo() {
        backend();
        VideoActivity activity = open(video("1010")).get();
        binding(activity).videoPlayerLayout.shareImgBtn.performClick();
        // The share button starts a chooser whose wrapped send intent carries the text; the link
        // is everything from http on.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(text.substring(text.indexOf("http"))));
        // The package manager resolves the link to VideoActivity, and opening it loads the same
        // video again.
        assertEquals(VideoActivity.class.getName(), activity.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        assertEquals("شستن درست مو", binding(open(link).get()).videoPlayerLayout.titleTv.getText().toString());
    }

    @Test
    public void qualityWithoutContentAndALinkOfAnotherTypeLeaveTheScreenUp() throws Exception {
        noBackend();
        // With no backend the screen never fills, so open() would time out. Choosing high quality
        // with no content must still leave the activity running.
        VideoActivity empty = Robolectric.buildActivity(VideoActivity.class, video("1001")).setup().get();
        shadowOf(empty).clickMenuItem(R.id.highQuality);
        backend();
        // A view link of this other form ends in the same alert as an unknown category on the
        // service list.
        VideoActivity linked = Robolectric.buildActivity(VideoActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.baseUrl + "/Service/Video/1001/1/name"))).setup().get();
        waitUntil(() -> alertText(linked) != null);
        assertEquals("سرویس مورد نظر پبدا نشد مجدد تلاش کنید", alertText(linked));
    }

    @Test
    public void closeEndsEveryVideoScreen() {
        backend();
        VideoActivity first = open(video("1001")).get();
        VideoActivity second = open(video("1002")).get();
        // Closing from the second screen also finishes the first.
        binding(second).toolbarVideo.closeImgBtn.performClick();
        waitUntil(() -> first.isFinishing() && second.isFinishing());
    }

    @Test
    public void toolbarTurnsOpaquePastThePlayer() {
        backend();
        ActivityVideoBindingBase binding = binding(open(video("1001")).get());
        View page = binding.pageScroll;
        // This is one pixel past the point where the toolbar would overlap the player's bottom: a
        // 600 player and a 100 toolbar give 501.
        int past = binding.videoPlayerLayout.videoFl.getHeight() - binding.toolbarVideo.rootToolbar.getHeight() + 1;
        page.scrollTo(0, past);
        // a drawn frame reports the scroll; Robolectric draws none
        ReflectionHelpers.callInstanceMethod(page.getViewTreeObserver(), "dispatchOnScrollChanged");
        assertEquals(255, binding.toolbarVideo.rootToolbar.getBackground().getAlpha());
        assertEquals(View.VISIBLE, binding.toolbarVideo.serviceTitleTv.getVisibility());
        // At 500 the toolbar turns fully transparent again and the service title hides, so the
        // switch sits exactly at that boundary.
        page.scrollTo(0, past - 1);
        ReflectionHelpers.callInstanceMethod(page.getViewTreeObserver(), "dispatchOnScrollChanged");
        assertEquals(0, binding.toolbarVideo.rootToolbar.getBackground().getAlpha());
        assertEquals(View.INVISIBLE, binding.toolbarVideo.serviceTitleTv.getVisibility());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeUsesItsOwnLayout() {
        backend();
        ActivityVideoBindingBase binding = binding(open(video("1001")).get());
        // The land qualifier makes the activity inflate the landscape layout, and its toolbar
        // still gets the service title.
        assertTrue(binding instanceof ActivityVideoLandBindingImpl);
        assertEquals("ورزش صبحگاهی", binding.toolbarVideo.serviceTitleTv.getText().toString());
    }
}
