package com.jalrovan.mumu.module.msgview.chatview.voice;

/**
 * Hears the voice player: a voice starts, a voice is over (played out or stopped), or it could
 * not be played. A listener that queues voices drops the finished one in removeSender.
 */
public interface VoicePlayListener {
    default void onPlayStart(String url) {
    }

    default void onPlayStop(String url) {
        removeSender(url);
    }

    default void removeSender(String url) {
    }

    default void onError(String errorMsg) {
    }
}
