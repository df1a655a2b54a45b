/*
 * Previews the camera on a SurfaceView and records video to a file, with one button toggling
 * VideoRecorder between start and stop. onCreate builds the recorder and binds it with its surface
 * callback registered, and any recording stops when the screen pauses.
 */
package com.jalrovan.mumu.module.utils.media;

import android.os.Bundle;
import android.view.SurfaceView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseActivity;

public class VideoRecordActivtiy extends BaseActivity {

    private SurfaceView surfaceView = null;
    /**
     * Package-private so RecordButtonListener can read the recording state.
     */
    VideoRecorder recorder = null;

    final void startRecording() {
        recorder.startRecordingAuto();
    }

    final void stopRecording() {
        recorder.stopRecording();
    }

    public void initViews() {
        surfaceView = (SurfaceView) findViewById(R.id.surface_view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_video);
        recorder = new VideoRecorder();
        initViews();
        recorder.bindSurface(surfaceView, true);
        findViewById(R.id.btn_camera_ok).setOnClickListener(new RecordButtonListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This is called even when idle; VideoRecorder then just clears its flag.
        recorder.stopRecording();
    }
}
