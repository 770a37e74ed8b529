/*
 * Keeps at most one MediaPlayer, the url it was given, and the last status it posted; playOrPause
 * picks a branch by comparing the url, then the status. A new url releases the old player, then
 * prepares a fresh one asynchronously and posts LOADING. onPrepared starts it and posts PLAYING,
 * while an exception from setDataSource or a player error releases it and posts ERROR. Every
 * status change goes through post, so the status field and EventBus subscribers get the same
 * value.
 */
package mk.radiobubamara.player;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import org.greenrobot.eventbus.EventBus;

/**
 * Plays one stream url at a time with MediaPlayer and posts each PlaybackStatus on EventBus.
 */
public class RadioService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    private final IBinder binder = new LocalBinder();
    private MediaPlayer player;
    /**
     * Null whenever no player is held, so a call after a release or an error starts over through
     * the first branch, even with the same url.
     */
    private String streamUrl;
    private String status = PlaybackStatus.IDLE;

    public class LocalBinder extends Binder {
        RadioService getService() {
            return RadioService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        stop();
        super.onDestroy();
    }

    public void playOrPause(String url) {
        if (!url.equals(streamUrl)) {
            stop();
            play(url);
        } else if (status.equals(PlaybackStatus.PLAYING)) {
            player.pause();
            post(PlaybackStatus.PAUSED);
        } else if (status.equals(PlaybackStatus.PAUSED)) {
            player.start();
            post(PlaybackStatus.PLAYING);
        } else {
            // paused while it still loads: drop the stream, the next call loads it again
            stop();
        }
    }

    private void play(String url) {
        streamUrl = url;
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnErrorListener(this);
        try {
            player.setDataSource(url);
            player.prepareAsync();
            post(PlaybackStatus.LOADING);
        } catch (Exception e) {
            release();
            post(PlaybackStatus.ERROR);
        }
    }

    /**
     * Posts STOPPED only when a player existed, so stopping while idle posts nothing.
     */
    private void stop() {
        if (player != null) {
            release();
            post(PlaybackStatus.STOPPED);
        }
    }

    private void release() {
        player.release();
        player = null;
        streamUrl = null;
    }

    /**
     * Sets the field before posting, so a subscriber that calls playOrPause from its handler
     * already sees the new status.
     */
    private void post(String status) {
        this.status = status;
        EventBus.getDefault().post(status);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        post(PlaybackStatus.PLAYING);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        release();
        post(PlaybackStatus.ERROR);
        // Returning true marks the error as handled, so MediaPlayer does not go on to call an
        // OnCompletionListener.
        return true;
    }
}
