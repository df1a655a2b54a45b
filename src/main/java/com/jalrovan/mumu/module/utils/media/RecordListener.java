/*
 * Callbacks from CameraPreview for start, each elapsed second, each saved frame file and the end
 * of a session.
 */
package com.jalrovan.mumu.module.utils.media;

public interface RecordListener {

    public void onRecordStarted();

    public void onRecordProgress(long elapsedSeconds);

    public void onFrameSaved(int frameIndex, String fileName);

    public void onRecordFinished(boolean invokedByTimeout);

}
