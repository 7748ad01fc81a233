package ir.bridatix.naslno.PKVideoPlayer;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Holds the one MediaPlayer the app plays on and the player view it plays for, and passes the
 * MediaPlayer's events on to that view. Starting a video in one view stops the one before.
 */
public class PlayerManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener {

    private static PlayerManager instance = null;

    public MediaPlayer mediaPlayer;
    /**
     * The view mediaPlayer plays for, or null.
     */
    PKVideoPlayerSimple currentPlayer;
    /**
     * The view now shown full screen, or null.
     */
    PKVideoPlayerSimple fullScreenPlayer;

    private PlayerManager() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
    }

    public static PlayerManager instance() {
        if (instance == null) {
            instance = new PlayerManager();
        }
        return instance;
    }

    /**
     * Stops what plays now, then prepares url for player; onPrepared starts it.
     */
    void play(PKVideoPlayerSimple player, String url) throws IOException {
        stop();
        currentPlayer = player;
        mediaPlayer.setDataSource(url);
        mediaPlayer.setSurface(player.getSurface());
        mediaPlayer.prepareAsync();
    }

    /**
     * Stops playback; the view that played goes back to its first state.
     */
    void stop() {
        if (currentPlayer != null) {
            currentPlayer.onStopped();
            currentPlayer = null;
        }
        mediaPlayer.reset();
    }

    /**
     * Stops playback and frees the MediaPlayer; the next instance() makes a new one.
     */
    static void release() {
        if (instance != null) {
            instance.stop();
            instance.mediaPlayer.release();
            instance = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (currentPlayer != null) {
            currentPlayer.onPrepared();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (currentPlayer != null) {
            currentPlayer.onCompletion();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (currentPlayer != null) {
            currentPlayer.onError();
        }
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (currentPlayer != null) {
            currentPlayer.onInfo(what);
        }
        return false;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (currentPlayer != null) {
            currentPlayer.onBufferingUpdate(percent);
        }
    }
}
