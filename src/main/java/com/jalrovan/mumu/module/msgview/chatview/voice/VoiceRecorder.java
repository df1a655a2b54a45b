package com.jalrovan.mumu.module.msgview.chatview.voice;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.util.DirType;
import com.jalrovan.mumu.bean.util.DirUtils;

/**
 * Records one voice message at a time into the voice cache folder. A recording ends when its time
 * is up or stop() is called (status 2), or when it cannot start (status 0); cancel() drops it
 * without a status.
 */
public class VoiceRecorder {
    private static final VoiceRecorder instance = new VoiceRecorder();

    public static VoiceRecorder getInstance() {
        return instance;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private VoiceRecordListener listener;
    private String filePath;
    private long startTime;
    private long maxTime;
    private int duration;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) return;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed >= maxTime) {
                stop();
                return;
            }
            listener.onProgress(elapsed);
            try {
                listener.onVolume(recorder.getMaxAmplitude());
            } catch (Exception e) {
                LogUtils.logThrowable(e);
            }
            handler.postDelayed(this, 200);
        }
    };

    /**
     * maxTime is in milliseconds; 0 or less allows 60 s. A recording still running is cancelled.
     */
    public synchronized void startRecord(long maxTime, VoiceRecordListener listener) {
        cancel();
        this.listener = listener;
        this.maxTime = maxTime > 0 ? maxTime : 60000;
        filePath = DirUtils.getDirPath(DirType.DT_SD_EXT_Cache_Voice) + System.currentTimeMillis() + ".amr";
        duration = 0;
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            LogUtils.logThrowable(e);
            release();
            listener.onStatus(0);
            return;
        }
        startTime = System.currentTimeMillis();
        handler.postDelayed(ticker, 200);
    }

    /** Ends the recording and hands the file on: status 2. */
    public synchronized void stop() {
        if (recorder == null) return;
        duration = (int) (System.currentTimeMillis() - startTime);
        VoiceRecordListener l = listener;
        release();
        l.onStatus(2);
    }

    public synchronized void cancel() {
        release();
    }

    private void release() {
        handler.removeCallbacks(ticker);
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception e) {
                LogUtils.logThrowable(e);
            }
            recorder.release();
            recorder = null;
        }
        listener = null;
    }

    public boolean isRecording() {
        return recorder != null;
    }

    public String getFilePath() {
        return filePath;
    }

    /** The last recording's length in milliseconds. */
    public int getDuration() {
        return duration;
    }
}
