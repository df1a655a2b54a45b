package com.jalrovan.mumu.bean.net;

/**
 * Hears a FileDownloader on the main thread; id is the downloader's id.
 */
public interface DownloadListener {
    void onFileLength(int id, long length);

    /** progress in percent. */
    void onProgress(int id, long progress);

    void onPaused(int id);

    void onResume(int id, long pos);

    void onComplete(int id, String fileName);

    void onCancelled(int id);

    void onError(int id);
}
