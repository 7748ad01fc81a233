/*
 * Wraps video playback in a view. The constructor inflates the controls and adds a TextureView
 * whose surface the MediaPlayer held by PlayerManager draws into. setState keeps the thumbnail,
 * play icons, loading spinner, progress polling and control bars in step with currentState. The
 * package-private onPrepared, onCompletion, onError, onInfo, onBufferingUpdate and onStopped are
 * the hooks for playback events, and getSurface hands out the current surface. A Handler runs two
 * timers: a once-a-second progress update while playing, and a three-second auto-hide of shown
 * controls. Full screen moves the view into the activity's content view and records where to put
 * it back.
 */
package ir.bridatix.naslno.PKVideoPlayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.SeekBar;

import java.io.IOException;
import java.util.Locale;

import ir.bridatix.naslno.R;
import ir.bridatix.naslno.Utils.log.Logger;
import ir.bridatix.naslno.databinding.ViewMediaPlayerBinding;

/**
 * The app's video player: a TextureView under the view_media_player controls. Playback runs on
 * PlayerManager's MediaPlayer. setUp gives it a video, the start button plays and pauses it, and
 * full screen moves this view over the whole window.
 */
public class PKVideoPlayerSimple extends FrameLayout implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, TextureView.SurfaceTextureListener {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSE = 5;
    public static final int STATE_COMPLETE = 6;
    public static final int STATE_ERROR = 7;

    public static final int SCREEN_NORMAL = 0;
    public static final int SCREEN_FULLSCREEN = 1;

    /**
     * The progress poll period, in ms.
     */
    private static final int PROGRESS_INTERVAL = 1000;
    /**
     * The delay, in ms, before shown controls hide while a video plays.
     */
    private static final int CONTROLS_TIMEOUT = 3000;

    /**
     * Set through setState in this class, which also updates the controls to match; writing the
     * field directly skips those updates.
     */
    public int currentState = STATE_NORMAL;
    /**
     * Becomes SCREEN_FULLSCREEN only in enterFullScreen and returns to SCREEN_NORMAL in
     * leaveFullScreen. setUp may also set it, but only when the player is not in full screen.
     */
    public int currentScreen = SCREEN_NORMAL;
    public ViewMediaPlayerBinding controls;

    private String url;
    /**
     * A position in the item_quality popup menu, checked when the menu opens.
     */
    private int qualityIndex;
    private PlayerCallback callback;
    /**
     * Null until the texture is available, and null again after the texture is destroyed.
     */
    private Surface surface;
    /**
     * True while the user drags the seek bar, so the progress updates leave it alone.
     */
    private boolean seeking = false;
    /**
     * Bound to the looper of the thread that builds the view, so both timers run on that thread.
     */
    private final Handler handler = new Handler();

    /**
     * Where this view sat before full screen, to put it back there.
     */
    private ViewGroup normalParent;
    /**
     * This view's position among normalParent's children, so it returns to the same slot.
     */
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;
    /**
     * The activity's requested orientation before full screen, restored when full screen ends.
     */
    private int normalOrientation;

    public PKVideoPlayerSimple(Context context) {
        this(context, null);
    }

    public PKVideoPlayerSimple(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PKVideoPlayerSimple(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        // attachToRoot true makes the inflated controls a child of this view; controls is their
        // binding.
        controls = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_media_player, this, true);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        // The TextureView is added in code inside surfaceContainer at full size, and this view
        // listens for its surface.
        controls.surfaceContainer.addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controls.surfaceContainer.setOnClickListener(this);
        controls.startImgBtn.setOnClickListener(this);
        controls.playerControllerImgBtn.setOnClickListener(this);
        controls.fullScreenImgBtn.setOnClickListener(this);
        controls.backImgBtn.setOnClickListener(this);
        controls.qualityInsideImgBtn.setOnClickListener(this);
        controls.seekBar.setOnSeekBarChangeListener(this);
        // Hidden outright before setState, which only calls smoothToHide on the spinner.
        controls.progressBarLoading.hide();
        setState(STATE_NORMAL);
    }

    /**
     * Gives the player a video; it shows the thumbnail and start button until started. A player
     * in full screen stays there.
     */
    public void setUp(String url, int screen, String title, int qualityIndex, PlayerCallback callback) {
        // If this view owns the shared player, its current playback is stopped before the new url
        // replaces it.
        if (PlayerManager.instance().currentPlayer == this) {
            PlayerManager.instance().stop();
        }
        this.url = url;
        this.qualityIndex = qualityIndex;
        this.callback = callback;
        // A full-screen player keeps SCREEN_FULLSCREEN. Without this, leaveFullScreen would return
        // early and the view would stay in the content view.
        if (currentScreen != SCREEN_FULLSCREEN) {
            currentScreen = screen;
        }
        controls.titleVideoTv.setText(title);
        controls.currentTimeTv.setText(formatTime(0));
        controls.fullTimeTv.setText(formatTime(0));
        setState(STATE_NORMAL);
    }

    /**
     * Hands this view and the url to PlayerManager, then waits in STATE_PREPARING until onPrepared
     * moves it to playing. With no url set it does nothing.
     */
    public void startVideo() {
        if (url == null) {
            return;
        }
        try {
            PlayerManager.instance().play(this, url);
            // Set only after play returns; if play throws, the state goes to STATE_ERROR instead.
            setState(STATE_PREPARING);
        } catch (IOException | IllegalArgumentException e) {
            Logger.logError("PKVideoPlayerSimple", e.getMessage());
            setState(STATE_ERROR);
        }
    }

    /**
     * @return the position in ms, or 0 when no video is playing or paused here
     */
    public int getCurrentPositionWhenPlaying() {
        // The shared MediaPlayer is read only in these two states. Every other state answers 0,
        // including STATE_COMPLETE even though the video reached its end.
        if (currentState == STATE_PLAYING || currentState == STATE_PAUSE) {
            return PlayerManager.instance().mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Needs a view with a parent inside an Activity. It saves the parent, the slot, the layout
     * params and the requested orientation. It then moves the view into android.R.id.content at
     * full size, makes the window full screen and asks for sensor landscape.
     */
    public void enterFullScreen() {
        if (currentScreen == SCREEN_FULLSCREEN) {
            return;
        }
        Activity activity = getActivity();
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalOrientation = activity.getRequestedOrientation();
        // Removed first because a view can have only one parent.
        normalParent.removeView(this);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        currentScreen = SCREEN_FULLSCREEN;
        // PlayerManager holds this reference until leaveFullScreen clears it.
        PlayerManager.instance().fullScreenPlayer = this;
        // Called after currentScreen changes, so the full-screen top bar is shown.
        showControls(true);
        if (callback != null) {
            callback.onPlayerStateChanged(PlayerCallback.FULL_SCREEN_ENTERED, url, currentScreen);
        }
    }

    public void leaveFullScreen() {
        if (currentScreen != SCREEN_FULLSCREEN) {
            return;
        }
        Activity activity = getActivity();
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, normalIndex, normalParams);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.setRequestedOrientation(normalOrientation);
        currentScreen = SCREEN_NORMAL;
        PlayerManager.instance().fullScreenPlayer = null;
        // Called after currentScreen returns to normal, so topContainerRly is hidden again.
        showControls(true);
        if (callback != null) {
            callback.onPlayerStateChanged(PlayerCallback.FULL_SCREEN_LEFT, url, currentScreen);
        }
    }

    Surface getSurface() {
        return surface;
    }

    /**
     * Starts playback at once and sets both bars' max to the duration in ms, so their progress
     * values are positions in ms. Entering PLAYING then starts the polling.
     */
    void onPrepared() {
        MediaPlayer mediaPlayer = PlayerManager.instance().mediaPlayer;
        mediaPlayer.start();
        controls.seekBar.setMax(mediaPlayer.getDuration());
        controls.progressBarBottom.setMax(mediaPlayer.getDuration());
        controls.fullTimeTv.setText(formatTime(mediaPlayer.getDuration()));
        setState(STATE_PLAYING);
    }

    /**
     * Fills both bars and copies the total time into the current time before setting COMPLETE. A
     * later tap calls start on the MediaPlayer through togglePlay.
     */
    void onCompletion() {
        controls.seekBar.setProgress(controls.seekBar.getMax());
        controls.progressBarBottom.setProgress(controls.progressBarBottom.getMax());
        controls.currentTimeTv.setText(controls.fullTimeTv.getText());
        setState(STATE_COMPLETE);
    }

    void onError() {
        setState(STATE_ERROR);
    }

    /**
     * Buffering start shows the spinner and buffering end hides it; other info codes are ignored.
     */
    void onInfo(int what) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            controls.progressBarLoading.smoothToShow();
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            controls.progressBarLoading.smoothToHide();
        }
    }

    void onBufferingUpdate(int percent) {
        // Scales the percent to the bar's ms range: with max 200000 and 30 percent, the result is
        // 60000. The long cast keeps max × 100 from overflowing an int for long videos.
        controls.seekBar.setSecondaryProgress((int) ((long) controls.seekBar.getMax() * percent / 100));
    }

    /**
     * Another video took the MediaPlayer, or the player was released.
     */
    void onStopped() {
        controls.seekBar.setProgress(0);
        controls.seekBar.setSecondaryProgress(0);
        controls.progressBarBottom.setProgress(0);
        controls.currentTimeTv.setText(formatTime(0));
        setState(STATE_NORMAL);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.startImgBtn:
            case R.id.playerControllerImgBtn:
                togglePlay();
                break;
            case R.id.fullScreenImgBtn:
                if (currentScreen == SCREEN_FULLSCREEN)
                    leaveFullScreen();
                else
                    enterFullScreen();
                break;
            case R.id.backImgBtn:
                // Does nothing outside full screen, since leaveFullScreen returns early there.
                leaveFullScreen();
                break;
            case R.id.qualityInsideImgBtn:
                showQualityMenu();
                break;
            case R.id.surfaceContainer:
                // Tapping the video flips the controls between shown and hidden.
                showControls(controls.controllerRly.getVisibility() != VISIBLE);
                break;
        }
    }

    /**
     * STATE_PREPARING has no case, so a tap while preparing does nothing.
     */
    private void togglePlay() {
        switch (currentState) {
            case STATE_NORMAL:
            case STATE_ERROR:
                startVideo();
                break;
            case STATE_PLAYING:
                PlayerManager.instance().mediaPlayer.pause();
                setState(STATE_PAUSE);
                break;
            case STATE_PAUSE:
            case STATE_COMPLETE:
                PlayerManager.instance().mediaPlayer.start();
                setState(STATE_PLAYING);
                break;
        }
    }

    /**
     * The activity's item_quality menu, low, medium and high, with the current one checked; a
     * choice goes to the activity's onOptionsItemSelected, as from its own menu.
     */
    private void showQualityMenu() {
        final Activity activity = getActivity();
        PopupMenu menu = new PopupMenu(getContext(), controls.qualityInsideImgBtn);
        menu.inflate(R.menu.item_quality);
        // The current quality is checked. A choice is forwarded to the activity, which must handle
        // the item ids.
        menu.getMenu().getItem(qualityIndex).setChecked(true);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return activity.onOptionsItemSelected(item);
            }
        });
        menu.show();
    }

    private void setState(int state) {
        currentState = state;
        // The thumbnail shows until playback begins, and comes back on an error.
        controls.thumbImgv.setVisibility(state == STATE_NORMAL || state == STATE_PREPARING || state == STATE_ERROR ? VISIBLE : GONE);
        // The pause icon shows only while playing; every other state shows the play icon.
        int icon = state == STATE_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play;
        controls.startImgBtn.setImageResource(icon);
        controls.playerControllerImgBtn.setImageResource(icon);
        if (state == STATE_PREPARING)
            controls.progressBarLoading.smoothToShow();
        else
            controls.progressBarLoading.smoothToHide();
        // Any pending poll is removed first, so re-entering PLAYING never runs two pollers and any
        // other state stops polling.
        handler.removeCallbacks(progressUpdater);
        if (state == STATE_PLAYING)
            handler.post(progressUpdater);
        // Every state change shows the controls, which also restarts the auto-hide while playing.
        showControls(true);
    }

    /**
     * Shows or hides the control bars; while a video plays, shown controls hide again after
     * CONTROLS_TIMEOUT ms, and the thin bottom progress bar shows instead.
     */
    private void showControls(boolean show) {
        // INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift when it
        // toggles.
        controls.controllerRly.setVisibility(show ? VISIBLE : INVISIBLE);
        controls.progressBarBottom.setVisibility(show ? INVISIBLE : VISIBLE);
        // The start button stays hidden while preparing, so only the spinner shows.
        controls.startImgBtn.setVisibility(show && currentState != STATE_PREPARING ? VISIBLE : INVISIBLE);
        controls.topContainerRly.setVisibility(show && currentScreen == SCREEN_FULLSCREEN ? VISIBLE : GONE);
        // The pending hide is removed first, so each call restarts the three-second countdown.
        // Hiding the controls, or a state other than PLAYING, leaves no hide pending.
        handler.removeCallbacks(hideControls);
        if (show && currentState == STATE_PLAYING)
            handler.postDelayed(hideControls, CONTROLS_TIMEOUT);
    }

    private final Runnable hideControls = new Runnable() {
        @Override
        public void run() {
            showControls(false);
        }
    };

    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            int position = PlayerManager.instance().mediaPlayer.getCurrentPosition();
            // Skipped while the user drags, so the thumb does not jump back under their finger.
            if (!seeking)
                controls.seekBar.setProgress(position);
            controls.progressBarBottom.setProgress(position);
            controls.currentTimeTv.setText(formatTime(position));
            // Reschedules itself every second; only setState's removeCallbacks stops it.
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user changes update the text, because polling sets the time text itself.
        if (fromUser)
            controls.currentTimeTv.setText(formatTime(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seeking = true;
        // Cancels the auto-hide, so the controls stay up during a drag.
        handler.removeCallbacks(hideControls);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seeking = false;
        // Seeks only in states where the player holds this video's media. In NORMAL, PREPARING or
        // ERROR, a drop only moves the bar.
        if (currentState == STATE_PLAYING || currentState == STATE_PAUSE || currentState == STATE_COMPLETE)
            PlayerManager.instance().mediaPlayer.seekTo(seekBar.getProgress());
        showControls(true);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // A new Surface is made for each texture. If this view owns the player, the video is
        // pointed at the surface at once; otherwise the surface waits in the field for getSurface.
        surface = new Surface(texture);
        if (PlayerManager.instance().currentPlayer == this)
            PlayerManager.instance().mediaPlayer.setSurface(surface);
    }

    /**
     * The texture goes when the view leaves the window, as it does on entering and leaving full
     * screen; playback goes on and shows again on the next texture.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (PlayerManager.instance().currentPlayer == this)
            PlayerManager.instance().mediaPlayer.setSurface(null);
        surface.release();
        surface = null;
        // Returning true lets the TextureView release the SurfaceTexture now that nothing renders
        // to it.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    /**
     * Unwraps ContextWrapper layers until it reaches an Activity, so the view must sit in an
     * Activity's context chain.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (!(context instanceof Activity))
            context = ((ContextWrapper) context).getBaseContext();
        return (Activity) context;
    }

    /**
     * mm:ss, or h:mm:ss from an hour up.
     */
    private static String formatTime(int millis) {
        // For example, 75000 ms is 75 s and gives "01:15", while 3725000 ms is 3725 s and gives
        // "1:02:05".
        int seconds = millis / 1000;
        if (seconds >= 3600)
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
