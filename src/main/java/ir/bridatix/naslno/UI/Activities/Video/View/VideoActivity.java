/*
 * Shows one video with its player, rating, bookmark, share link, related videos and comments.
 * onCreate reads the content or service id from extras or a deep link. setupViews then asks
 * VideoPresenter to load details, and showContent fills the views and ends the loading state. User
 * actions go to the presenter, whose replies come back through the VideoView methods. A
 * finishActivities broadcast ends every open VideoActivity, and the toolbar turns opaque once the
 * page scrolls past the player.
 */
package ir.bridatix.naslno.UI.Activities.Video.View;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RatingBar;

import com.squareup.picasso.Picasso;

import ir.bridatix.naslno.MasterPOJO.ContentM;
import ir.bridatix.naslno.MasterPOJO.ServiceDetailM;
import ir.bridatix.naslno.PKVideoPlayer.PKVideoPlayerSimple;
import ir.bridatix.naslno.PKVideoPlayer.PlayerCallback;
import ir.bridatix.naslno.PKVideoPlayer.PlayerHelper;
import ir.bridatix.naslno.PKVideoPlayer.PlayerManager;
import ir.bridatix.naslno.R;
import ir.bridatix.naslno.UI.Activities.Video.Presenter.VideoPresenter;
import ir.bridatix.naslno.Utils.InputValidator;
import ir.bridatix.naslno.Utils.ValueFormatter;
import ir.bridatix.naslno.adapter.CommentAdapter;
import ir.bridatix.naslno.adapter.ContentAdapter;
import ir.bridatix.naslno.adapter.ItemClickListener;
import ir.bridatix.naslno.base.BaseActivity;
import ir.bridatix.naslno.databinding.ActivityVideoBindingBase;
import ir.bridatix.naslno.navigation.AppConfig;
import ir.elririo.AlertView;
import ir.peldetra.InternetWarningDialog;
import ir.peldetra.MessageDialog;

import java.util.ArrayList;

public class VideoActivity extends BaseActivity implements RatingBar.OnRatingBarChangeListener,
        PlayerCallback, VideoView, ItemClickListener {

    private ActivityVideoBindingBase binding;
    private VideoPresenter presenter;
    /**
     * Empty means no content id was supplied, so setupViews loads by serviceId instead;
     * showContent later replaces it with the loaded id.
     */
    private String contentId = "";
    private String serviceId;
    /**
     * Scroll offset in pixels past which the toolbar becomes opaque; zero until showContent sets
     * it.
     */
    int scrollThreshold;
    String videoServiceId;
    /**
     * Last confirmed rating; the bar is put back to it when a rating dialog is cancelled or
     * restoreRating is called.
     */
    float currentRating;
    private PlayerHelper.SensorOrientationListener orientationListener;
    private SensorManager sensorManager;
    /**
     * Path segment of share links; onNewIntent reads the id that follows the word Video in links
     * of this form.
     */
    String shareBasePath = "/Service/Video/";
    /**
     * Stream URLs by quality index: 0 for lowQuality, 1 for mediumQuality, 2 for highQuality, as
     * onOptionsItemSelected passes them.
     */
    ArrayList<String> videoPaths = new ArrayList<>();
    /**
     * Flipped on each bookmark click before the presenter call, so it holds the state just
     * requested.
     */
    private boolean bookmarked = false;
    int contentVersion = 0;
    /**
     * True until showContent finishes; onRatingChanged ignores rating changes while it is set.
     */
    private boolean loading = true;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Deep link example: in .../Service/Video/123/2/title, indexOf finds Video, and skipping
        // its five letters and the slash leaves 123/2/title, so the id is 123 and the type is 2;
        // only type 2 sets contentId.
        if (getIntent().getAction() != null) {
            String dataString = getIntent().getDataString();
            if (getIntent().getAction().equals(Intent.ACTION_VIEW) && dataString != null) {
                int videoIndex = dataString.indexOf("Video");
                String content = dataString.substring(videoIndex + 6, dataString.length());
                String[] details = content.split("/");
                String conId = details[0];
                String type = details[1];

                switch (type) {
                    case "2":
                        contentId = conId;
                        break;
                }

            }
        } else {
            // Otherwise the ids come from extras and default to empty strings; an intent without
            // extras leaves both fields as they were.
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                contentId = bundle.getString("idVideo", "");
                serviceId = bundle.getString("idService", "");
            }
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video);

        // Called directly so the ids are set before setupViews picks which detail to load.
        onNewIntent(getIntent());

        setupViews();
        setupToolbarScrollFade();
        IntentFilter filter = new IntentFilter();
        filter.addAction("finishActivities");
        // Registered here and unregistered in onDestroy.
        registerReceiver(finishReceiver, filter);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Registered in onResume and unregistered in onPause, so it only gets accelerometer
        // readings while the screen is in front.
        orientationListener = new PlayerHelper.SensorOrientationListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        context = this;
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(orientationListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        // The start button is clicked only when paused. onPause clicks it only while playing.
        if (binding.videoPlayerLayout.videoPlayer.currentState == PKVideoPlayerSimple.STATE_PAUSE)
            binding.videoPlayerLayout.videoPlayer.controls.startImgBtn.performClick();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(orientationListener);
        if (binding.videoPlayerLayout.videoPlayer.currentState == PKVideoPlayerSimple.STATE_PLAYING)
            binding.videoPlayerLayout.videoPlayer.controls.startImgBtn.performClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the receiver registered in onCreate, then releases all players.
        unregisterReceiver(finishReceiver);
        PlayerHelper.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player took the press; only otherwise are players
        // released and the activity left.
        if (!PlayerHelper.backPress()) {
            PlayerHelper.releaseAllVideos();
            super.onBackPressed();
        }

    }

    /**
     * Each VideoActivity registers its own receiver, so one close broadcast finishes the current
     * screen and every one opened from related items.
     */
    BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PlayerHelper.releaseAllVideos();
            finish();
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is available.
        getMenuInflater().inflate(R.menu.item_quality, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Quality items return true after switching; other items use the default handling.
        boolean handled = true;

        switch (item.getItemId()) {
            case R.id.lowQuality:
                switchQuality(0);
                break;
            case R.id.mediumQuality:
                switchQuality(1);
                break;
            case R.id.highQuality:
                switchQuality(2);
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void showDialog() {
        // Each message callback stops the comment button's loading state, so whichever of them
        // answers a comment submit ends it.
        binding.confirmCommentBtn.stopLoading();
        new InternetWarningDialog(context);
    }

    @Override
    public void showToast(String message) {
        binding.confirmCommentBtn.stopLoading();
        // An empty message only stops the loading state.
        if (!message.isEmpty())
            new AlertView(context, message, 0);
    }

    @Override
    public void showErrorToast(String message) {
        binding.confirmCommentBtn.stopLoading();
        new AlertView(context, message, 2);
        // The comment box is cleared after an error as well.
        binding.commentEdt.setInput("");
    }

    @Override
    public void showContent(ServiceDetailM response) {
        binding.toolbarVideo.serviceTitleTv.setText(response.getContentDetail().getServiceName());
        contentId = response.getContentDetail().getIdContent();
        serviceId = response.getContentDetail().getIdService();
        binding.videoPlayerLayout.titleTv.setText(response.getContentDetail().getContentName());
        binding.videoPlayerLayout.descTv.setText(response.getContentDetail().getContentDesc());
        binding.videoPlayerLayout.timeTv.setText(response.getContentDetail().getDuration());
        // Counts as free when the flag is set or the price string is "0"; a free item is passed on
        // with price "0".
        boolean isFree = response.getContentDetail().isFree() | response.getContentDetail().getContentPrice().equals("0");
        String price = isFree ? "0" : response.getContentDetail().getContentPrice();
        // Buy states 0 and 1 keep the player and load the thumbnail if there is one; state 2 hides
        // the player and shows the lock image.
        switch (InputValidator.getBuyState(response.getContentDetail().isSubscribe(), price)) {
            case 0:
            case 1:
                if (response.getContentDetail().getContentThumb().length() > 0)
                    Picasso.with(context)
                            .load(response.getContentDetail().getContentThumb())
                            .fit()
                            .centerCrop()
                            .into(binding.videoPlayerLayout.videoPlayer.controls.thumbImgv);
                break;
            case 2:
                binding.videoPlayerLayout.videoPlayer.setVisibility(View.GONE);
                binding.videoPlayerLayout.lockImgv.setImageResource(R.drawable.ic_lock);
                binding.videoPlayerLayout.lockImgv.setVisibility(View.VISIBLE);
                break;
        }


        // The rate string is rounded to a whole star count, for example 3.6 becomes 4, and the
        // same value is stored as currentRating.
        binding.videoPlayerLayout.videoRateRb.setRating(Math.round(Double.parseDouble(response.getContentDetail().getContentRate())));
        currentRating = (Math.round(Double.parseDouble(response.getContentDetail().getContentRate())));
        // Lets the user change the rating; those changes reach onRatingChanged.
        binding.videoPlayerLayout.videoRateRb.setIsIndicator(false);
        // Requires at least three qualities, read in index order 0 to 2.
        videoPaths.add(response.getContentDetail().getQualities().get(0).getVideoPath());
        videoPaths.add(response.getContentDetail().getQualities().get(1).getVideoPath());
        videoPaths.add(response.getContentDetail().getQualities().get(2).getVideoPath());
        // Playback is set up in medium quality, index 1.
        binding.videoPlayerLayout.videoPlayer.setUp(videoPaths.get(1),
                PKVideoPlayerSimple.SCREEN_NORMAL,
                binding.videoPlayerLayout.titleTv.getText().toString(),
                1,
                this);
        ArrayList<ContentM> videos = new ArrayList<>();
        // Related videos come only from the first view, leaving out the content being shown.
        for (ContentM item : response.getContentDetail().getViews().get(0).getVideos())
            if (!item.getIdContent().equals(response.getContentDetail().getIdContent()))
                videos.add(item);
        // Item width is 40% of the screen, e.g. 432 px on a screen 1080 px wide.
        binding.relatedContentRv.setAdapter(new ContentAdapter(context, videos, (int) (AppConfig.screenWidth * 0.4), this));
        videoServiceId = response.getServiceInVideo().getServiceId();
        // With no comments, both the list and its heading are hidden.
        if (response.getServiceInVideo().getCommentList().size() > 0) {
            binding.commentRv.setAdapter(new CommentAdapter(response.getServiceInVideo().getCommentList()));
        } else {
            binding.commentRv.setVisibility(View.GONE);
            binding.yourCommentTv.setVisibility(View.GONE);
        }
        bookmarked = response.getContentDetail().isBookmark();
        if (bookmarked)
            binding.videoPlayerLayout.bookMarkImgBtn.setImageResource(R.drawable.ic_bookmark_selected);
        else
            binding.videoPlayerLayout.bookMarkImgBtn.setImageResource(R.drawable.ic_bookmark);
        contentVersion = 0;

        // The threshold is the player frame height less the toolbar height, e.g. 607 - 168 = 439
        // px.
        scrollThreshold = binding.videoPlayerLayout.videoFl.getLayoutParams().height
                - binding.toolbarVideo.rootToolbar.getHeight();
        binding.rootSkeleton.setShowSkeleton(false);
        binding.rootSkeleton.finishAnimation();
        // Cleared last; from here on, user rating changes open the confirm dialog.
        loading = false;
    }

    @Override
    public void switchQuality(int index) {
        // Nothing to switch to before showContent has filled the paths.
        if (videoPaths.isEmpty())
            return;
        // The position is read before setUp replaces the source.
        final int position = binding.videoPlayerLayout.videoPlayer.getCurrentPositionWhenPlaying();
        binding.videoPlayerLayout.videoPlayer.setUp(videoPaths.get(index),
                PKVideoPlayerSimple.SCREEN_NORMAL,
                binding.videoPlayerLayout.titleTv.getText().toString(),
                index,
                this);
        binding.videoPlayerLayout.videoPlayer.startVideo();
        // restore the playback position once the new source has started
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The seek runs 1000 ms after startVideo, on the PlayerManager singleton's media
                // player.
                PlayerManager.instance().mediaPlayer.seekTo(position);
            }
        }, 1000);

    }

    @Override
    public void updateBookmarkIcon() {
        // Redraws from the bookmarked field, which the bookmark click has already flipped.
        if (bookmarked)
            binding.videoPlayerLayout.bookMarkImgBtn.setImageResource(R.drawable.ic_bookmark_selected);
        else
            binding.videoPlayerLayout.bookMarkImgBtn.setImageResource(R.drawable.ic_bookmark);
    }

    @Override
    public void setRatingValue(float newValue) {
        binding.videoPlayerLayout.videoRateRb.setRating(newValue);
        // Also stored, so a later cancel restores this value rather than the older one.
        currentRating = newValue;
    }

    @Override
    public void restoreRating() {
        // Puts the bar back to the last confirmed rating.
        binding.videoPlayerLayout.videoRateRb.setRating(currentRating);
    }

    @Override
    public void onItemClick(String id) {
        // Opens another VideoActivity by content id with an empty service id; the new one also
        // listens for the finish broadcast.
        startActivity(new Intent(context, VideoActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("idVideo", id)
                .putExtra("idService", ""));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.videoFl:
                showErrorToast("در حال حاضر مشاهده این ویدیو امکان پذیر نمی\u200cباشد");
                break;
            case R.id.bookMarkImgBtn:
                // Flipped first, so the presenter receives the new state to store.
                bookmarked = !bookmarked;
                presenter.setBookmark(contentId, bookmarked);
                break;
            case R.id.confirmCommentBtn:
                // Loading stops in whichever of showDialog, showToast or showErrorToast answers.
                binding.confirmCommentBtn.startLoading();
                presenter.submitComment(serviceId,
                        binding.commentEdt.getInput());
                break;
            case R.id.closeImgBtn:
                // Reaches finishReceiver in this and every other open VideoActivity.
                sendBroadcast(new Intent()
                        .setAction("finishActivities"));
                break;
            case R.id.shareImgBtn:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // The link has the form baseUrl + /Service/Video/ + id + /2/ + formatted title,
                // which is the shape onNewIntent parses.
                String share = "ویدیو " +
                        binding.toolbarVideo.serviceTitleTv.getText().toString() +
                        " را ببین : \n" +
                        AppConfig.baseUrl +
                        shareBasePath +
                        contentId +
                        "/2/" +
                        ValueFormatter.getInstance().format(binding.videoPlayerLayout.titleTv.getText().toString(), 2);
                sendIntent.putExtra(Intent.EXTRA_TEXT, share);
                startActivity(Intent.createChooser(sendIntent, getString(R.string.shareVia)));
                break;
        }
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        presenter = new VideoPresenter(context, this);
        setSupportActionBar(binding.toolbarVideo.rootToolbar);
        // The player frame is fixed at 16:9 of the screen width, e.g. 1080 × 9 / 16 = 607.5,
        // truncated to 607 px.
        binding.videoPlayerLayout.videoFl.getLayoutParams().height = (int) (AppConfig.screenWidth *
                9f / 16f);
        binding.relatedContentRv.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL,
                false));
        binding.commentRv.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL,
                false));
        binding.relatedContentRv.setHasFixedSize(true);
        binding.commentRv.setHasFixedSize(true);
        // contentId is empty only when no id came in, and then the service detail is loaded
        // instead.
        if (contentId.isEmpty())
            presenter.loadServiceDetail(serviceId);
        else
            presenter.loadDetail(contentId);
        onViewsReady();
    }

    @Override
    public void onViewsReady() {
        binding.toolbarVideo.closeImgBtn.setOnClickListener(this);
        binding.videoPlayerLayout.videoFl.setOnClickListener(this);
        binding.videoPlayerLayout.bookMarkImgBtn.setOnClickListener(this);
        binding.videoPlayerLayout.shareImgBtn.setOnClickListener(this);
        binding.confirmCommentBtn.setOnClickListener(this);
        binding.videoPlayerLayout.videoRateRb.setOnRatingBarChangeListener(this);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Only user changes after loading ask for confirmation; setRating calls made in code pass
        // fromUser as false.
        if (!loading && fromUser) {
            new MessageDialog(context, getString(R.string.rateQuestion),
                    getString(R.string.yes),
                    getString(R.string.cancel)) {
                @Override
                public void onFirstClick() {
                    // Submits the bar's current value; currentRating changes only when
                    // setRatingValue is called.
                    presenter.submitRating(contentId, binding.videoPlayerLayout.videoRateRb.getRating());
                }

                @Override
                public void onSecondClick() {
                    // Cancel puts the bar back to the last confirmed value.
                    binding.videoPlayerLayout.videoRateRb.setRating(currentRating);
                }
            };
        }
    }

    @Override
    public void onPlayerStateChanged(int i, String s, int i1, Object... objects) {
        // Entering full screen hides the toolbar and leaving it shows it. Other states change
        // nothing.
        switch (i) {
            case PlayerCallback.FULL_SCREEN_ENTERED:
                binding.toolbarVideo.rootToolbar.setVisibility(View.GONE);
                break;
            case PlayerCallback.FULL_SCREEN_LEFT:
                binding.toolbarVideo.rootToolbar.setVisibility(View.VISIBLE);
                break;
            case 3:
                break;
        }
    }

    private void setupToolbarScrollFade() {
        // A separate drawable, starting fully transparent, lets the scroll listener change only
        // the toolbar's alpha.
        final ColorDrawable toolbarBackground = new ColorDrawable(ContextCompat.getColor(context, R.color.primaryColor));
        binding.toolbarVideo.rootToolbar.setBackground(toolbarBackground);
        toolbarBackground.setAlpha(0);
        binding.pageScroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Alpha is all or nothing: with scrollThreshold 439, scrollY 500 gives 255 and
                // scrollY 400 gives 0.
                toolbarBackground.setAlpha(scrollAlpha(binding.pageScroll.getScrollY()));
            }

            private int scrollAlpha(int yScrollOffset) {

                final int alpha;
                // Before showContent the threshold is 0, so any scroll at all makes the toolbar
                // opaque.
                if (yScrollOffset > scrollThreshold) {
                    alpha = 255;
                    // Past the threshold the toolbar is made visible even if it was hidden before;
                    // below it, the toolbar's visibility is left unchanged.
                    binding.toolbarVideo.rootToolbar.setVisibility(View.VISIBLE);
                    binding.toolbarVideo.serviceTitleTv.setVisibility(View.VISIBLE);
                } else {
                    alpha = 0;
                    binding.toolbarVideo.serviceTitleTv.setVisibility(View.INVISIBLE);
                }
                return alpha;
            }

        });
    }
}
