/*
 * Entry screen for video authentication: it reads a user id and a VideoStatus from the intent,
 * stacks three panels in one frame layout and shows the one that fits the status. Each new
 * instance finishes the one recorded before it, so one stays alive. The abandon button appears
 * only when the status belongs to App.uid, and its confirmation leads to submitAuthentication and
 * AbandonResultCallback.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate.video;

import android.os.Bundle;
import android.view.View;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomFrameLayout;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.Authenticate.VideoStatus;

/**
 * 视频认证入口.
 */
public class VideoAuthenticateAct extends BaseActivity {

    /**
     * Last created instance, shared by all instances; only finishPreviousInstance assigns it.
     */
    private static BaseActivity currentActivity = null;

    private AuthenticateMenuPanel optionsPanel = null;
    private VideoUploadPanel uploadPanel = null;
    private VideoResultPanel resultPanel = null;

    private CustomFrameLayout container = null;

    private long userId = 0;
    private VideoStatus videoStatus = null;

    private View.OnClickListener abandonListener = new AbandonClickListener(this);

    /**
     * Runs first in onCreate; a failure while finishing the old instance is logged and does not
     * stop the new one.
     */
    private void finishPreviousInstance() {
        if (currentActivity != null) {
            try {
                currentActivity.finish();
            } catch (Exception e) {
                LogUtils.logThrowable(e);
            }
        }
        currentActivity = this;
    }

    public void initTitleBar() {
        container = (CustomFrameLayout) findViewById(R.id.frame_layout);
        optionsPanel = new AuthenticateMenuPanel(this);
        uploadPanel = new VideoUploadPanel(this);
        resultPanel = new VideoResultPanel(this);

        // The order of adding fixes the child indexes used below: 0 options, 1 upload, 2 result.
        container.addView(optionsPanel.getContentView());
        container.addView(uploadPanel.getContentView());
        container.addView(resultPanel.getContentView());

        // The intent must carry the status extra, since it is read here without a null check.
        if (videoStatus.isDo()) {
            // userId is 0 when the uid extra is missing.
            if (App.uid == userId) {
                setLeftButton("放弃认证", abandonListener);
            }

            // Status 0, as set by SubmitSuccessListener after a submit, shows the upload panel;
            // any other value shows the result panel.
            if (videoStatus.getStatus() == 0) {
                uploadPanel.setVideoStatus(videoStatus);
                container.showChildAt(1);
            } else {
                resultPanel.setVideoStatus(videoStatus);
                container.showChildAt(2);
            }
        } else {
            setLeftButton("", null);
            container.showChildAt(0);
        }
    }

    public void submitAuthentication() {
        LoadingDialog.show(this, "正在提交");
        ModuleHub.getDiscoverModule().getPrivateVideo(new AbandonResultCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        finishPreviousInstance();
        // Both extras are read before initTitleBar, which depends on them, and setContentView
        // comes first so its lookups find the frame layout.
        userId = getIntent().getLongExtra("uid", 0);
        videoStatus = getIntent().getParcelableExtra("status");

        setContentView(R.layout.moumouai_activity_video_authenticate);
        setTitleText("视频认证");
        showBackButton(R.id.title_left_button);
        initTitleBar();
    }
}
