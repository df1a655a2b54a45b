package com.jalrovan.mumu.module.msgview.chatview.voice;

/**
 * Hears the playing of a voice message. The game session names the end of a playing removeSender.
 */
public interface VoicePlayListener {

    default void onPlayStart(String url) {
    }

    default void onPlayStop(String url) {
        removeSender(url);
    }

    default void removeSender(String url) {
    }

    default void onError(String error) {
    }
}
