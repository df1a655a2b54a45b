package com.jalrovan.mumu.module.msgview.chatview.voice;

import android.media.MediaPlayer;

import com.jalrovan.mumu.bean.log.LogUtils;

/**
 * Plays one voice message at a time; starting another stops the one playing.
 */
public class VoicePlayer {

    private static final VoicePlayer instance = new VoicePlayer();

    private MediaPlayer player;
    private String url;
    private VoicePlayListener listener;

    public static VoicePlayer getInstance() {
        return instance;
    }

    public void play(String url, VoicePlayListener listener) {
        play(url, false, listener);
    }

    public synchronized void play(final String url, boolean mute, final VoicePlayListener listener) {
        stop();
        this.url = url;
        this.listener = listener;
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            mp.setDataSource(url);
            if (mute) {
                mp.setVolume(0, 0);
            }
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer p) {
                    p.start();
                    listener.onPlayStart(url);
                }
            });
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer p) {
                    finish(mp);
                }
            });
            mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer p, int what, int extra) {
                    listener.onError("voice error " + what);
                    finish(mp);
                    return true;
                }
            });
            mp.prepareAsync();
        } catch (Exception e) {
            LogUtils.logThrowable(e);
            listener.onError(String.valueOf(e));
            finish(mp);
        }
    }

    public synchronized void stop() {
        if (player != null) {
            finish(player);
        }
    }

    private synchronized void finish(MediaPlayer mp) {
        if (mp != player) {
            return;
        }
        player = null;
        try {
            mp.stop();
        } catch (Exception e) {
            // not started yet
        }
        mp.release();
        listener.onPlayStop(url);
    }
}
