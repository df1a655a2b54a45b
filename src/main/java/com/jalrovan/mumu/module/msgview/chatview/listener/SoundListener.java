package com.jalrovan.mumu.module.msgview.chatview.listener;

/**
 * Hears a push-to-talk button: each touch (action, y) and the release, with the channel and the
 * user the voice goes to.
 */
public interface SoundListener {
    void onSoundTouch(int action, float y);

    void onSoundRelease(int action, float y, String channelId, String whisperId);
}
