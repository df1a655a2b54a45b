package com.jalrovan.mumu.bean.net;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.util.DirType;
import com.jalrovan.mumu.bean.util.DirUtils;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file into the APK cache folder on its own thread; it can be paused and resumed
 * (an HTTP range request goes on from the bytes already saved).
 */
public class FileDownloader {
    private final int id;
    private final String url;
    private final String fileName;
    private DownloadListener listener;
    private volatile boolean paused;
    private Thread worker;

    public FileDownloader(int id, String url) {
        this.id = id;
        this.url = url;
        this.fileName = DirUtils.getDirPath(DirType.DT_SD_EXT_Cache_APK) + id + "_" + Math.abs(String.valueOf(url).hashCode()) + ".apk";
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the download; resume keeps the bytes of an earlier run, otherwise it starts over.
     */
    public synchronized void start(boolean resume) {
        if (!resume) {
            new File(fileName).delete();
        }
        paused = false;
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }, "file-downloader");
        worker.start();
    }

    /**
     * Pauses (true) or resumes (false) the download; returns the paused state.
     */
    public synchronized boolean setPaused(boolean pause) {
        if (pause && !paused) {
            paused = true;
        } else if (!pause && paused) {
            start(true);
            notify(6, new File(fileName).length());
        }
        return paused;
    }

    private void download() {
        try {
            long pos = new File(fileName).length();
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            if (pos > 0) {
                conn.setRequestProperty("Range", "bytes=" + pos + "-");
            }
            int code = conn.getResponseCode();
            if (code != 200 && code != 206) {
                notify(5, 0);
                return;
            }
            if (code == 200) {
                pos = 0;
            }
            long total = pos + conn.getContentLength();
            notify(0, total);
            InputStream in = conn.getInputStream();
            RandomAccessFile out = new RandomAccessFile(fileName, "rw");
            try {
                out.seek(pos);
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    pos += n;
                    if (total > 0) {
                        notify(1, 100 * pos / total);
                    }
                    if (paused) {
                        notify(2, pos);
                        return;
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            notify(3, 0);
        } catch (Exception e) {
            LogUtils.logThrowable(e);
            notify(5, 0);
        }
    }

    /** Hands one event to the listener on the main thread. */
    private void notify(final int what, final long value) {
        final DownloadListener l = listener;
        if (l == null) {
            return;
        }
        EventBus.getInstance().post(new Runnable() {
            @Override
            public void run() {
                switch (what) {
                    case 0: l.onFileLength(id, value); break;
                    case 1: l.onProgress(id, value); break;
                    case 2: l.onPaused(id); break;
                    case 3: l.onComplete(id, fileName); break;
                    case 5: l.onError(id); break;
                    case 6: l.onResume(id, value); break;
                }
            }
        });
    }
}
