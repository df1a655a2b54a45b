/*
 * Records a certification video under a countdown. initViews wires the buttons, a touch listener
 * on the scroll view and a VideoRecorder drawing into the surface view, with this activity as its
 * RecordCallback. The recorder reports saved fragments, ticks and completion back to this
 * activity. The record button toggles recording, and the recorder is stopped when the screen is
 * destroyed.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate;

import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.data.DataManager;
import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomFrameLayout;
import com.jalrovan.mumu.module.utils.media.RecordCallback;
import com.jalrovan.mumu.module.utils.media.VideoRecorder;
import com.jalrovan.mumu.ui.utils.DialogHelper;

import java.util.LinkedHashMap;

public class VideoRecordAct extends BaseActivity implements View.OnClickListener, RecordCallback {

    SurfaceView surfaceView = null;
    ScrollView scrollView = null;
    private CustomFrameLayout controlLayout = null;
    private TextView countdownText = null;
    private VideoRecorder recorder = null;

    private void startRecording() {
        recorder.startRecord();
    }

    private void stopRecording() {
        recorder.stopRecord();
    }

    public void initViews() {
        setViewClick(R.id.btn_close, this);
        setViewClick(R.id.btn_record, this);
        setViewClick(R.id.btn_rotate, this);

        scrollView = (ScrollView) findViewById(R.id.scroll_layout);
        scrollView.setOnTouchListener(new RecordTouchListener(this));
        controlLayout = (CustomFrameLayout) findViewById(R.id.control_layout);
        countdownText = (TextView) findViewById(R.id.text_countdown);
        // The control layout starts at index 0; starting a recording switches it to index 1.
        controlLayout.show(0);

        surfaceView = (SurfaceView) findViewById(R.id.surface_view);
        recorder = new VideoRecorder();
        recorder.init(surfaceView, true, true);
        recorder.setRecordCallback(this);

        // The first countdown tick is posted one second after setup through the app's event bus.
        EventBus.getInstance().postDelayed(new CountdownTick(this), 1000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                closeActivity();
                break;
            case R.id.btn_record:
                // Earlier comparison images are dropped on every press, whether the press starts
                // or stops recording.
                VideoImageAct.pickedImages = new LinkedHashMap();
                if (recorder.isRecording()) {
                    stopRecording();
                } else {
                    startRecording();
                    controlLayout.show(1);
                }
                break;
            case R.id.btn_rotate:
                recorder.switchCamera();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_video_record);
        initViews();
    }

    // 只上传奇数序号的片段
    @Override
    public void onFragmentSaved(int step, String file) {
        // Example: fragments with steps 1 and 3 are submitted, and 0 and 2 are skipped. The null
        // callback means no result comes back here.
        if (step % 2 == 1) {
            DataManager.getUserCenter().submitCertify(file, null);
        }
    }

    @Override
    public void onRecordStart() {
    }

    // 显示剩余秒数
    @Override
    public void onTick(long tick) {
        // Counts down from 5: tick 0 shows 5, and tick 3 shows 2.
        countdownText.setText("" + (5L - tick));
    }

    @Override
    public void onComplete(boolean completed) {
        // A false result leaves the screen open with no message.
        if (completed) {
            DialogHelper.showTip(this, "认证完成", "审核将在一个工作日内完成");
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The recorder is stopped before the base class tears the activity down.
        stopRecording();
        super.onDestroy();
    }
}
