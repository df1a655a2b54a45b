/*
 * Records the authentication video through CameraPreview and serves as its RecordListener. Each
 * press of the record button replaces VideoImageAct.uploadResults and toggles recording. While
 * recording, saved frames with odd ids are uploaded into that map, and progress drives a
 * countdown. A successful finish opens VideoImageAct and closes this screen.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate.video;

import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomFrameLayout;
import com.jalrovan.mumu.module.utils.media.CameraPreview;
import com.jalrovan.mumu.module.utils.media.RecordListener;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

import java.util.LinkedHashMap;

/**
 * 视频拍摄.
 */
public class VideoRecordAct extends BaseActivity implements View.OnClickListener, RecordListener {
    SurfaceView preview = null;
    ScrollView scrollView = null;
    private CustomFrameLayout container = null;
    private TextView countdownText = null;
    private CameraPreview recorder = null;

    private void startRecording() {
        recorder.startRecording();
    }

    private void stopRecording() {
        recorder.stopRecording();
    }

    @Override
    public void onFrameSaved(int id, String path) {
        // Only odd ids upload, for example 1, 3 and 5; a negative odd id gives remainder -1 in
        // Java and is skipped. No result listener is passed.
        if (id % 2 == 1) {
            ModuleHub.getCenterModule().uploadVideo(path, VideoImageAct.uploadResults, null);
        }
    }

    @Override
    public void onRecordStarted() {

    }

    @Override
    public void onRecordProgress(long progress) {
        // Counts down from 7: progress 3 shows 4, and progress past 7 would show negative numbers.
        countdownText.setText("" + (7 - progress));
    }

    @Override
    public void onRecordFinished(boolean ok) {
        // A failed finish keeps the screen open and does nothing else.
        if (ok) {
            ActivityNavigator.openVideoImage(this);
            finish();
        }
    }

    public void initViews() {
        setViewClickListener(R.id.record_close_btn, this);
        setViewClickListener(R.id.record_btn, this);
        setViewClickListener(R.id.switch_camera_btn, this);

        scrollView = (ScrollView) findViewById(R.id.view_scroller);
        scrollView.setOnTouchListener(new RecordTouchListener(this));
        container = (CustomFrameLayout) findViewById(R.id.record_state_layout);
        countdownText = (TextView) findViewById(R.id.countdown_text);

        // Child 0 of the state layout is shown first; pressing record to start switches to child
        // 1.
        container.showChildAt(0);

        preview = (SurfaceView) findViewById(R.id.video_preview);
        recorder = new CameraPreview();
        recorder.bindSurface(preview, true, true);
        recorder.setListener(this);

        // getHeight returns 0 before layout, so the runnable reads the sizes one second later.
        EventBus.getInstance().postDelayed(new CenterPreviewRunnable(this), 1000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.switch_camera_btn:
                recorder.switchCamera();
                break;
            case R.id.record_btn:
                // A new map replaces the shared one on every press, whether starting or stopping,
                // so frames saved after this press go into the new map.
                VideoImageAct.uploadResults = new LinkedHashMap();
                if (recorder.isRecording()) {
                    stopRecording();
                } else {
                    startRecording();
                    // The state layout is switched only on start; stopping leaves it as it is.
                    container.showChildAt(1);
                }
                break;
            case R.id.record_close_btn:
                closeActivity();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moumouai_activity_video_record);
        initViews();
    }

    @Override
    public void onDestroy() {
        // Recording is stopped before the base teardown, including when the screen closes
        // mid-recording.
        stopRecording();
        super.onDestroy();
    }
}
