package com.jalrovan.mumu.bean.net;

/**
 * Hears one file download: onComplete(url, file) when it starts writing the file, onProgress in
 * percent with the total size, then onStatusChanged with 0 (done), 1 (cancelled) or 2 (failed).
 */
public interface DownloadCallback {
    void onComplete(String url, String filepath);

    void onProgress(String url, int progress, long size);

    void onStatusChanged(String url, String filepath, int status);
}
