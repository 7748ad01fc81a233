/*
 * Plays the stub's video 1001 in VideoActivity under Robolectric's MediaPlayer shadow and checks
 * the player's controls, quality switching, full screen and release. Each test starts the backend,
 * registers the media info of every quality URL the player may request, opens the activity and
 * starts playback, then moves simulated time with idle so the one-second time updates and the
 * preparation delay run.
 */
package ir.bridatix.naslno.PKVideoPlayer;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import ir.bridatix.naslno.R;
import ir.bridatix.naslno.UI.Activities.Video.View.VideoActivity;
import ir.bridatix.naslno.databinding.ActivityVideoBindingBase;
import ir.bridatix.naslno.navigation.AppConfig;

import static ir.bridatix.naslno.TestHost.backend;
import static ir.bridatix.naslno.TestHost.waitUntil;
import static ir.bridatix.naslno.UI.Activities.Video.View.VideoActivityTest.binding;
import static ir.bridatix.naslno.UI.Activities.Video.View.VideoActivityTest.open;
import static ir.bridatix.naslno.UI.Activities.Video.View.VideoActivityTest.touch;
import static ir.bridatix.naslno.UI.Activities.Video.View.VideoActivityTest.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * The stub's video 1001 in one quality, as the decoder stand-in knows it: one minute long.
     */
    private static DataSource source(String quality) {
        // The URL the player is expected to request for that quality; MediaInfo gives it a
        // duration of 60000 ms and a preparation delay of 100 ms.
        DataSource source = DataSource.toDataSource(AppConfig.baseUrl + "/files/video/1001.mp4?quality=" + quality);
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(60000, 100));
        return source;
    }

    /**
     * Starts the screen's video; returns its player once it plays.
     */
    private static PKVideoPlayerSimple play(ActivityController<VideoActivity> controller) {
        PKVideoPlayerSimple player = binding(controller.get()).videoPlayerLayout.videoPlayer;
        player.controls.startImgBtn.performClick();
        // Polled because prepareAsync finishes only after the preparation delay.
        waitUntil(() -> player.currentState == PKVideoPlayerSimple.STATE_PLAYING);
        return player;
    }

    private static void idle(long millis) {
        // Advances the main looper's clock, running the tasks posted within that span, which also
        // moves the shadow MediaPlayer's position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void playsTheMediumPathShowsTimesSeeksPausesAndReleases() {
        backend();
        DataSource medium = source("medium");
        ActivityController<VideoActivity> controller = open(video("1001"));
        PKVideoPlayerSimple player = binding(controller.get()).videoPlayerLayout.videoPlayer;
        player.controls.startImgBtn.performClick();
        // The loading bar shows at once, before the 100 ms preparation ends.
        assertEquals(View.VISIBLE, player.controls.progressBarLoading.getVisibility());
        waitUntil(() -> player.currentState == PKVideoPlayerSimple.STATE_PLAYING);
        MediaPlayer mediaPlayer = PlayerManager.instance().mediaPlayer;
        assertEquals(medium, shadowOf(mediaPlayer).getDataSource());
        assertEquals(View.GONE, player.controls.progressBarLoading.getVisibility());
        assertEquals(View.GONE, player.controls.thumbImgv.getVisibility());
        assertEquals("01:00", player.controls.fullTimeTv.getText().toString());
        // the time updates once a second
        idle(5500);
        // 5500 ms of playing reads 00:05, the half second not rounding up.
        assertEquals("00:05", player.controls.currentTimeTv.getText().toString());

        touch(player.controls.seekBar, 0.5f);
        // Half of the bar is 30000 of 60000 ms; the time label changes at once, while the seek
        // reaches MediaPlayer only once the looper runs.
        assertEquals("00:30", player.controls.currentTimeTv.getText().toString());
        idle(0);
        assertTrue(mediaPlayer.getCurrentPosition() >= 30000);

        // Pausing the activity pauses the video and resuming plays it again, without the user
        // pressing start.
        controller.pause();
        assertEquals(PKVideoPlayerSimple.STATE_PAUSE, player.currentState);
        assertFalse(mediaPlayer.isPlaying());
        controller.resume();
        assertEquals(PKVideoPlayerSimple.STATE_PLAYING, player.currentState);
        assertTrue(mediaPlayer.isPlaying());

        controller.pause().stop().destroy();
        // Destroying the activity releases the MediaPlayer, leaving the shadow in END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mediaPlayer).getState());
    }

    @Test
    public void qualityMenuSwitchesThePathAndKeepsThePosition() {
        backend();
        // Registered too because playback starts in medium before the menu switches to high.
        source("medium");
        DataSource high = source("high");
        ActivityController<VideoActivity> controller = open(video("1001"));
        play(controller);
        idle(5000);
        MediaPlayer mediaPlayer = PlayerManager.instance().mediaPlayer;
        int position = mediaPlayer.getCurrentPosition();
        shadowOf(controller.get()).clickMenuItem(R.id.highQuality);
        // 1100 ms covers the 100 ms preparation of the high URL with room for the seek back.
        idle(1100);
        assertEquals(high, shadowOf(mediaPlayer).getDataSource());
        assertTrue(mediaPlayer.isPlaying());
        int now = mediaPlayer.getCurrentPosition();
        // The new source resumes within a second of where the old one stopped.
        assertTrue(now >= position && now < position + 1000);
    }

    @Test
    public void fullScreenHidesTheToolbarAndBackLeavesItThenReleases() {
        backend();
        source("medium");
        ActivityController<VideoActivity> controller = open(video("1001"));
        ActivityVideoBindingBase binding = binding(controller.get());
        PKVideoPlayerSimple player = play(controller);
        View toolbar = binding.toolbarVideo.rootToolbar;

        player.controls.fullScreenImgBtn.performClick();
        assertEquals(View.GONE, toolbar.getVisibility());
        // Full screen shows controls of its own: a back button and a quality button inside the
        // player.
        assertTrue(player.controls.backImgBtn.isShown());
        assertTrue(player.controls.qualityInsideImgBtn.isShown());
        player.controls.backImgBtn.performClick();
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        // Leaving full screen puts the player back into its frame in the layout.
        assertEquals(binding.videoPlayerLayout.videoFl, player.getParent());

        player.controls.fullScreenImgBtn.performClick();
        // The first back press only leaves full screen, so the activity keeps running; the second
        // finishes it.
        controller.get().onBackPressed();
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertFalse(controller.get().isFinishing());
        // Taken before the second back press, since release drops the instance and a later
        // instance() would make a new MediaPlayer.
        MediaPlayer mediaPlayer = PlayerManager.instance().mediaPlayer;
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mediaPlayer).getState());
    }

    private static void hold(SensorManager sensors, float x, float y) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(
                sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[]{x, y, 0}).build());
    }

    @Test
    public void turningTheDeviceWhilePlayingEntersAndLeavesFullScreen() {
        backend();
        source("medium");
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Added before the activity opens, so an accelerometer exists when the screen looks for
        // one.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ActivityController<VideoActivity> controller = open(video("1001"));
        View toolbar = binding(controller.get()).toolbarVideo.rootToolbar;
        PKVideoPlayerSimple player = play(controller);

        // The first reading only sets the starting position from unknown; 9.8 exceeds the 7 m/s²
        // tilt, so it counts as portrait.
        hold(sensors, 0, 9.8f);
        // A turn to landscape while playing enters full screen.
        hold(sensors, 9.8f, 0);
        assertEquals(PKVideoPlayerSimple.SCREEN_FULLSCREEN, player.currentScreen);
        assertEquals(View.GONE, toolbar.getVisibility());
        // Upright again leaves full screen and brings the toolbar back.
        hold(sensors, 0, 9.8f);
        assertEquals(PKVideoPlayerSimple.SCREEN_NORMAL, player.currentScreen);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
    }
}
