package com.jalrovan.mumu.module.msgview.chatview.voice;

import android.media.MediaPlayer;

import com.jalrovan.mumu.bean.log.LogUtils;

/**
 * Plays one voice message at a time; starting another stops the one playing.
 */
public class VoicePlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {
    private static final VoicePlayer instance = new VoicePlayer();

    public static VoicePlayer getInstance() {
        return instance;
    }

    private MediaPlayer player;
    private String url;
    private VoicePlayListener listener;

    public void play(String url, VoicePlayListener listener) {
        play(url, false, listener);
    }

    /** A muted voice plays silently, so a queue of voices still advances. */
    public synchronized void play(String url, boolean mute, VoicePlayListener listener) {
        stop();
        this.url = url;
        this.listener = listener;
        player = new MediaPlayer();
        try {
            player.setDataSource(url);
            if (mute) player.setVolume(0, 0);
            player.setOnPreparedListener(this);
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
            player.prepareAsync();
        } catch (Exception e) {
            LogUtils.logThrowable(e);
            onError(player, 0, 0);
        }
    }

    public synchronized boolean isPlaying(String url) {
        return player != null && url != null && url.equals(this.url);
    }

    public synchronized void stop() {
        if (player == null) return;
        MediaPlayer p = player;
        VoicePlayListener l = listener;
        player = null;
        listener = null;
        p.release();
        if (l != null) l.onPlayStop(url);
    }

    @Override
    public synchronized void onPrepared(MediaPlayer mp) {
        if (mp != player) return;
        mp.start();
        if (listener != null) listener.onPlayStart(url);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mp == player) stop();
    }

    @Override
    public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
        if (mp != player) return true;
        VoicePlayListener l = listener;
        if (l != null) l.onError("voice " + url + " failed: " + what);
        stop();
        return true;
    }
}
