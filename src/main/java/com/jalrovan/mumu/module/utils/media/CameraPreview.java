/*
 * Runs a camera preview on a SurfaceView and, while a session is active, captures about one
 * preview frame per second as a rotated JPEG, reporting each step to a RecordListener. The surface
 * callbacks drive the camera: surfaceCreated opens and configures it, surfaceChanged starts the
 * preview with this object as frame callback, and surfaceDestroyed releases it. startRecording
 * only sets the file prefix and timing fields. onPreviewFrame does the capture and ends the
 * session itself after seven seconds, while stopRecording ends it early. bindSurface and
 * switchCamera do nothing while recording.
 */
package com.jalrovan.mumu.module.utils.media;

import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.util.BitmapUtils;
import com.jalrovan.mumu.bean.util.DirType;
import com.jalrovan.mumu.bean.util.DirUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class CameraPreview implements Camera.PreviewCallback, SurfaceHolder.Callback {

    private File outputFile = null;

    private Camera camera = null;
    private SurfaceView surfaceView = null;
    private SurfaceHolder surfaceHolder = null;
    /**
     * Set by startRecording and cleared only in finishRecording; it gates capture in
     * onPreviewFrame.
     */
    private boolean recording = false;
    /**
     * Caches the chosen size until releaseCamera clears it.
     */
    private Camera.Size previewSize = null;
    private boolean useFrontCamera = true;

    /**
     * Starts at zero for each session, so the first frame passes the one second gate at once.
     */
    private long lastFrameTime = 0;
    /**
     * Elapsed whole seconds since this time give each frame's index.
     */
    private long recordStartTime = 0;
    /**
     * Holds the video directory path plus a file stem; saveFrame appends the index and ".jpg".
     */
    private String outputPrefix = "";

    private RecordListener listener = null;

    /**
     * Prefers supported sizes whose width/height ratio is within 0.01 of the target, taking the
     * one with the nearest height; failing that, it takes the nearest height of all sizes. For
     * 640x480 (ratio 1.333) with 800x600 and 640x480 offered, both match and 640x480 wins with a
     * height difference of 0. It returns null for null parameters, a non-positive target or no
     * size list.
     */
    private Camera.Size choosePreviewSize(Camera.Parameters parameters, int width, int height) {
        // A cached size is returned without consulting the parameters.
        if (previewSize != null) {
            return previewSize;
        }
        Camera.Size result = null;
        // The do/while(false) lets each failed check break out to the single return.
        do {
            if (parameters == null || width <= 0 || height <= 0) {
                break;
            }
            List<Camera.Size> supportedVideoSizes = parameters.getSupportedPreviewSizes();
            if (supportedVideoSizes == null) {
                break;
            }
            double targetRatio = (double) width / height;
            LogUtils.logObject(supportedVideoSizes);
            double minHeightDiff = Double.MAX_VALUE;
            for (Camera.Size size : supportedVideoSizes) {
                double ratio = (double) size.width / size.height;
                if (Math.abs(ratio - targetRatio) <= 0.01) {
                    // Strict less-than keeps the first size listed when heights tie.
                    if (Math.abs(size.height - height) < minHeightDiff) {
                        result = size;
                        minHeightDiff = Math.abs(size.height - height);
                    }
                }
            }
            // This fallback covers a list whose shapes are all off, such as only 16:9 sizes for a
            // 4:3 target.
            if (result == null) {
                minHeightDiff = Double.MAX_VALUE;
                for (Camera.Size size : supportedVideoSizes) {
                    if (Math.abs(size.height - height) < minHeightDiff) {
                        result = size;
                        minHeightDiff = Math.abs(size.height - height);
                    }
                }
            }
            // A null result leaves the cache empty, so the next call searches again.
            previewSize = result;
            LogUtils.logObject(previewSize);
        }
        while (false);
        return result;
    }

    /**
     * Applies the size chosen for a 640x480 target, 25 fps and a 90 degree display rotation, then
     * writes the parameters back; a null camera is ignored.
     */
    private void configureCamera(Camera cam) {
        if (cam != null) {
            Camera.Parameters param = cam.getParameters();
            Camera.Size previewSize = choosePreviewSize(param, 640, 480);
            if (previewSize != null) {
                param.setPreviewSize(previewSize.width, previewSize.height);
            }
            param.setPreviewFrameRate(25);
            // This rotates only the on-screen preview; the buffers given to onPreviewFrame stay
            // unrotated, and saveFrame rotates each JPEG on its own.
            cam.setDisplayOrientation(90);
            cam.setParameters(param);
        }
    }

    /**
     * Ends an active session once: it clears the flag and then tells the listener true for the
     * seven second limit or false for stopRecording. It returns false and skips the listener when
     * nothing was recording.
     */
    private boolean finishRecording(boolean finished) {
        if (recording) {
            LogUtils.logAuto("" + recording);
            recording = false;
            if (listener != null) {
                listener.onRecordFinished(finished);
            }
            return true;
        }
        return false;
    }

    private void releaseCamera() {
        if (camera != null) {
            try {
                // The frame callback is removed before stopping, so onPreviewFrame gets no frames
                // from the camera being released.
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            } catch (Exception e) {
                LogUtils.logThrowable(e);
            }
            // The size chosen fits the camera released; the next camera opened chooses its own.
            previewSize = null;
        }
    }

    /**
     * Returns the index of the first camera facing the requested way, or -1 if none does; one
     * CameraInfo is reused for each query.
     */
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
     * @param frameIndex 帧序号，0表示第一秒
     * @param data       解析得到的Data数据
     * @param camera     相机
     */
    public void saveFrame(int frameIndex, byte[] data, Camera camera) {
        // Encodes the raw buffer in the current preview format and size as a quality 90 JPEG named
        // prefix plus index, so index 3 gives "video_record_3.jpg" in the video directory. The
        // file is then rotated in place by 270 degrees and reported. An IOException skips the
        // rotation and the callback, but the index is still logged.
        try {
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = parameters.getPreviewSize();
            YuvImage image = new YuvImage(data, parameters.getPreviewFormat(), size.width, size.height, null);
            String fileName = outputPrefix + frameIndex + ".jpg";
            FileOutputStream outputStream = new FileOutputStream(fileName);
            image.compressToJpeg(new Rect(0, 0, image.getWidth(), image.getHeight()), 90, outputStream);
            outputStream.close();
            BitmapUtils.rotateImage(fileName, fileName, 270);
            if (listener != null) {
                listener.onFrameSaved(frameIndex, fileName);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogUtils.logAuto("" + frameIndex);
    }

    /**
     * Releases any open camera and stores the new surface; surfaceCreated reopens the camera only
     * if this object is registered as the holder's callback. A null surfaceView leaves both
     * surface fields null and keeps the previous lens choice.
     */
    public void bindSurface(SurfaceView surfaceView, boolean autoAddCallback, boolean useFrontCamera) {
        if (isRecording()) {
            return;
        }
        releaseCamera();
        this.surfaceView = surfaceView;
        this.surfaceHolder = null;
        if (surfaceView != null) {
            this.useFrontCamera = useFrontCamera;
            this.surfaceHolder = surfaceView.getHolder();
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            surfaceHolder.setKeepScreenOn(true);
            if (autoAddCallback) {
                surfaceHolder.addCallback(this);
            }
        }
    }

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Acts only when not recording, with a surface bound and a camera open. It releases the
     * current camera, then opens, configures and previews the other lens on the same holder.
     */
    public void switchCamera() {
        if (isRecording()) {
            return;
        }
        if (surfaceView == null) {
            return;
        }
        if (camera != null) {
            releaseCamera();
        } else {
            return;
        }
        int backCameraId = findCameraId(!useFrontCamera);
        // With no other lens, this returns with no camera open, since the old one was released
        // above.
        if (backCameraId == -1) {
            return;
        }
        // The flag flips before the open; if the open throws, the method returns with camera null.
        useFrontCamera = !useFrontCamera;
        try {
            camera = Camera.open(backCameraId);
        } catch (Throwable tr) {
            return;
        }
        configureCamera(camera);
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
            // If preview setup fails, the newly opened camera is released and the field cleared.
            camera.release();
            camera = null;
        }
    }

    /**
     * Returns false if a session is already running. The listener hears onRecordStarted before the
     * flag is set.
     */
    public boolean startRecording() {
        if (recording) {
            return false;
        }
        if (listener != null) {
            listener.onRecordStarted();
        }
        outputPrefix = DirUtils.getDirPath(DirType.DT_SD_EXT_APP_Video) + "video_record_";
        recordStartTime = System.currentTimeMillis();
        lastFrameTime = 0;
        recording = true;
        LogUtils.logAuto(recording + "");
        return true;
    }

    public boolean stopRecording() {
        return finishRecording(false);
    }

    /**
     * Reuses an open camera; otherwise it prefers the front lens, then Camera.open() for the
     * default back one. Any error is swallowed, so the result can be null.
     */
    public Camera openCamera() {
        if (camera != null) {
            return camera;
        }
        try {
            if (hasFrontCamera()) {
                useFrontCamera = true;
                camera = Camera.open(findCameraId(true));
            } else if (hasBackCamera()) {
                useFrontCamera = false;
                camera = Camera.open();
            }
        } catch (Throwable ignored) {
        }
        return camera;
    }

    public boolean hasFrontCamera() {
        return findCameraId(true) != -1;
    }

    public boolean hasBackCamera() {
        return findCameraId(false) != -1;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames within 1000 ms of the last capture are dropped. Captures are therefore over a
        // second apart, so an index can be skipped but never repeated. A frame 2.4 s in gets index
        // 2. Indices 0 to 6 are saved; the first frame at 7 s or later ends the session with true
        // instead.
        if (recording) {
            long now = System.currentTimeMillis();
            if ((now - lastFrameTime) <= 1000) {//1秒一张
                return;
            }
            lastFrameTime = now;
            long elapsed = (now - recordStartTime) / 1000;
            if (elapsed < 7) {
                if (listener != null) {
                    listener.onRecordProgress(elapsed);
                }
                saveFrame((int) elapsed, data, camera);
            } else {
                finishRecording(true);
            }
        }
    }

    // surfaceView 改变就会调用
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Registers this object for frames and starts the preview on each surface change;
        // autoFocus with a null callback only starts a focus pass.
        if (camera != null) {
            camera.setPreviewCallback(this);
            camera.startPreview();
            camera.autoFocus(null);
        }
    }

    // surfaceView一创建就会调用
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Opens a camera only when none is held; the preview starts later in surfaceChanged. If
        // setPreviewDisplay fails, the camera is released and cleared.
        if (camera == null) {
            openCamera();
            if (camera != null) {
                try {
                    configureCamera(camera);
                    camera.setPreviewDisplay(surfaceHolder);
                } catch (IOException e) {
                    LogUtils.logThrowable(e);
                    camera.setPreviewCallback(null);
                    camera.release();
                    camera = null;
                }
            }
        }
    }

    // surfaceView一销毁就会调用
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Frees the camera with its surface; the next surfaceCreated opens it again.
        releaseCamera();
    }
}
