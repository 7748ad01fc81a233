package ir.bridatix.naslno.PKVideoPlayer;

/**
 * Told of the player's events: the type (one of the constants below), the video's url and the
 * screen the player is on (PKVideoPlayerSimple.SCREEN_NORMAL or SCREEN_FULLSCREEN).
 */
public interface PlayerCallback {

    int FULL_SCREEN_ENTERED = 1;
    int FULL_SCREEN_LEFT = 2;

    void onPlayerStateChanged(int type, String url, int screen, Object... objects);
}
