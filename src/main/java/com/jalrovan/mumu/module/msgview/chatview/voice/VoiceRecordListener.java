package com.jalrovan.mumu.module.msgview.chatview.voice;

/**
 * Hears a voice recording: its progress in milliseconds, its volume, and its end (status 2 when
 * the file is ready, 0 when recording failed).
 */
public interface VoiceRecordListener {
    void onProgress(long progress);

    void onVolume(int volume);

    void onStatus(int result);
}
