/*
 * Records camera video to a file with MediaRecorder while previewing on a bound SurfaceView.
 * Outside recording, the surface callbacks keep a camera open for preview: surfaceCreated opens
 * and configures it, surfaceChanged starts the preview, and surfaceDestroyed releases it.
 * startRecording reopens the camera, unlocks it and hands it to a new MediaRecorder. stopRecorder
 * stops and releases the recorder and locks the camera back. The recording flag is set only after
 * start succeeds and is cleared by every stop or failure.
 */
package com.jalrovan.mumu.module.utils.media;

import android.hardware.Camera;
import android.media.MediaRecorder;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.util.DirType;
import com.jalrovan.mumu.bean.util.DirUtils;
import com.jalrovan.mumu.ui.utils.DateUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class VideoRecorder implements SurfaceHolder.Callback {

    private File outputFile = null;

    private Camera camera = null;
    private MediaRecorder recorder = null;
    private SurfaceView surfaceView = null;
    private SurfaceHolder surfaceHolder = null;
    private boolean recording = false;
    /**
     * configureRecorder reads this size, so configureCamera must have chosen it first.
     */
    private Camera.Size videoSize = null;
    /**
     * 1024 * 1024 * 10 = 10,485,760 bytes, applied on each start.
     */
    private long maxFileSize = 1024 * 1024 * 10;

    /**
     * Uses the same search as CameraPreview but with a 0.1 ratio tolerance. For a 176x144 target
     * (ratio 1.222), 176x144 and 352x288 both match and 176x144 wins with a height difference of
     * 0. 320x240 (1.333) is 0.11 off and counts only in the fallback.
     */
    private Camera.Size choosePreviewSize(Camera.Parameters parameters, int width, int height) {
        if (videoSize != null) {
            return videoSize;
        }
        Camera.Size result = null;
        do {
            if (parameters == null || width <= 0 || height <= 0) {
                break;
            }
            List<Camera.Size> supportedVideoSizes = parameters.getSupportedPreviewSizes();
            if (supportedVideoSizes == null) {
                break;
            }
            double targetRatio = (double) width / height;
            double minHeightDiff = Double.MAX_VALUE;
            for (Camera.Size size : supportedVideoSizes) {
                double ratio = (double) size.width / size.height;
                if (Math.abs(ratio - targetRatio) <= 0.1) {
                    if (Math.abs(size.height - height) < minHeightDiff) {
                        result = size;
                        minHeightDiff = Math.abs(size.height - height);
                    }
                }
            }
            if (result == null) {
                minHeightDiff = Double.MAX_VALUE;
                for (Camera.Size size : supportedVideoSizes) {
                    if (Math.abs(size.height - height) < minHeightDiff) {
                        result = size;
                        minHeightDiff = Math.abs(size.height - height);
                    }
                }
            }
            videoSize = result;
            LogUtils.logObject(videoSize);
        }
        while (false);
        return result;
    }

    /**
     * Picks the size for a 176x144 target, which also fixes videoSize for the recorder, and
     * rotates the display by 90 degrees.
     */
    private void configureCamera(Camera cam) {
        if (cam != null) {
            Camera.Parameters param = cam.getParameters();
            Camera.Size previewSize = choosePreviewSize(param, 176, 144);
            if (previewSize != null) {
                param.setPreviewSize(previewSize.width, previewSize.height);
            }
            param.setPreviewFrameRate(100);
            cam.setDisplayOrientation(90);
        }
    }

    /**
     * MediaRecorder needs the output format set before size, rate and encoders, and the sources
     * set before the format, which startRecording does first. Recording is capped at 20000 ms.
     */
    private void configureRecorder(MediaRecorder recorder) {
        if (recorder != null) {
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            // A null videoSize throws here, and startRecording turns that into a false return.
            recorder.setVideoSize(videoSize.width, videoSize.height);
            recorder.setVideoFrameRate(100);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.MPEG_4_SP);
            recorder.setMaxDuration(20000);
        }
    }

    /**
     * Stop and release are tried separately, so a failing stop still lets the recorder be released
     * and the camera locked back. The flag is cleared even when no recorder exists.
     */
    private void stopRecorder() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception e) {
                LogUtils.logThrowable(e);
            }
            try {
                recorder.release();
                recorder = null;
                if (camera != null) {
                    camera.lock();
                }
            } catch (Exception e) {
                LogUtils.logThrowable(e);
            }
        }
        recording = false;
    }

    /**
     * Unlike CameraPreview's version, this keeps videoSize, so a camera opened later reuses the
     * first chosen size.
     */
    private void releaseCamera() {
        if (camera != null) {
            try {
                camera.stopPreview();
                camera.release();
                camera = null;
            } catch (Exception e) {
                LogUtils.logThrowable(e);
            }
        }
    }

    public int findCameraId(boolean findFront) {
        Camera.CameraInfo ci = new Camera.CameraInfo();
        int num = Camera.getNumberOfCameras();
        int desired = findFront ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        for (int i = 0; i < num; ++i) {
            Camera.getCameraInfo(i, ci);
            if (ci.facing == desired) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Unlike CameraPreview's version, this keeps any open camera. Surface events reach this object
     * only when autoAddCallback is true.
     */
    public void bindSurface(SurfaceView surfaceView, boolean autoAddCallback) {
        this.surfaceView = surfaceView;
        this.surfaceHolder = null;
        if (surfaceView != null) {
            this.surfaceHolder = surfaceView.getHolder();
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            surfaceHolder.setKeepScreenOn(true);
            if (autoAddCallback) {
                surfaceHolder.addCallback(this);
            }
        }
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Returns false for an empty or null name, when already recording, or if any setup step
     * throws; a failure goes through stopRecorder first.
     */
    public boolean startRecording(String fileName) {
        LogUtils.logAuto(fileName);
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }
        if (recording) {
            return false;
        }
        try {
            // Each start works on a freshly opened camera in place of the preview one.
            releaseCamera();
            openCamera();
            configureCamera(camera);
            outputFile = new File(fileName);
            recorder = new MediaRecorder();
            recorder.reset();
            // The camera must be unlocked before setCamera so MediaRecorder can use it;
            // stopRecorder locks it again.
            camera.unlock();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            configureRecorder(recorder);
            recorder.setMaxFileSize(maxFileSize);
            recorder.setOutputFile(outputFile.getAbsolutePath());
            recorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
            // prepare must succeed before start, and recording turns true only after start
            // returns.
            recorder.prepare();
            recorder.start();
            recording = true;
        } catch (Exception e) {
            stopRecorder();
            return false;
        }
        LogUtils.logAuto(recording + "");
        return true;
    }

    public boolean startRecordingAuto() {
        // The path is the video directory plus the current time string, with no extension
        // appended.
        return startRecording(DirUtils.getDirPath(DirType.DT_SD_EXT_APP_Video) + DateUtils.getNowString() + "");
    }

    public boolean stopRecording() {
        LogUtils.logAuto(recording + "");
        stopRecorder();
        return true;
    }

    /**
     * Reuses an open camera; otherwise it prefers the front lens, else Camera.open() for the
     * default one. Exceptions from opening reach the caller.
     */
    public Camera openCamera() {
        if (camera != null) {
            return camera;
        }
        if (hasFrontCamera()) {
            camera = Camera.open(findCameraId(true));
        } else {
            camera = Camera.open();
        }
        return camera;
    }

    public boolean hasFrontCamera() {
        return findCameraId(true) != -1;
    }

    // surfaceView 改变就会调用
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera != null) {
            // Preview starts only if surfaceCreated managed to open a camera.
            camera.startPreview();
        }
    }

    // surfaceView一创建就会调用
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Opens and configures a camera only when none is held; an IOException from
        // setPreviewDisplay releases and clears it.
        if (camera == null) {
            openCamera();
            try {
                configureCamera(camera);
                camera.setPreviewDisplay(surfaceHolder);
            } catch (IOException e) {
                LogUtils.logThrowable(e);
                camera.release();
                camera = null;
            }
        }
    }

    // surfaceView一销毁就会调用
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }
}
