package ir.bridatix.naslno.PKVideoPlayer;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class PlayerHelper {

    /**
     * Stops every video and frees the MediaPlayer.
     */
    public static void releaseAllVideos() {
        PlayerManager.release();
    }

    /**
     * Leaves full screen if a player is in it.
     *
     * @return true when back was used up by leaving full screen
     */
    public static boolean backPress() {
        PKVideoPlayerSimple player = PlayerManager.instance().fullScreenPlayer;
        if (player == null) {
            return false;
        }
        player.leaveFullScreen();
        return true;
    }

    /**
     * Listens to the accelerometer: turning the device on its side while a video plays enters
     * full screen, and turning it upright again leaves it. Only a change of the device's position
     * acts, so the full screen button is not undone while the device is held still.
     */
    public static class SensorOrientationListener implements SensorEventListener {

        /**
         * m/s² of gravity along an axis for the device to count as held along it.
         */
        private static final float TILT = 7f;
        private static final int UNKNOWN = 0;
        private static final int PORTRAIT = 1;
        private static final int LANDSCAPE = 2;

        private int lastPosition = UNKNOWN;

        @Override
        public void onSensorChanged(SensorEvent event) {
            int position = lastPosition;
            if (Math.abs(event.values[0]) > TILT) {
                position = LANDSCAPE;
            } else if (Math.abs(event.values[1]) > TILT) {
                position = PORTRAIT;
            }
            if (position == lastPosition) {
                return;
            }
            boolean turned = lastPosition != UNKNOWN;
            lastPosition = position;
            if (!turned) {
                return;
            }
            PlayerManager manager = PlayerManager.instance();
            if (position == LANDSCAPE && manager.currentPlayer != null
                    && manager.currentPlayer.currentState == PKVideoPlayerSimple.STATE_PLAYING) {
                manager.currentPlayer.enterFullScreen();
            } else if (position == PORTRAIT && manager.fullScreenPlayer != null) {
                manager.fullScreenPlayer.leaveFullScreen();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
