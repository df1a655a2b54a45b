/*
 * Shows the user's avatar and video-certification status, and lets them upload a photo or start
 * the recording flow. Status is redrawn from the user center's own info on create, on resume and
 * on my-info change events through UserInfoListener. A static field keeps only one copy of this
 * screen alive.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.data.DataManager;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.upload.UploadKind;
import com.jalrovan.mumu.third.photoutils.PhotoPickListener;
import com.jalrovan.mumu.ui.utils.DialogHelper;
import com.jalrovan.mumu.ui.utils.ImagePicker;
import com.jalrovan.mumu.ui.utils.PickMode;

public class VideoAuthenticateAct extends com.jalrovan.mumu.module.baseui.BaseActivity implements View.OnClickListener, PhotoPickListener {

    /**
     * Shared by all instances: finishPrevious finishes the instance stored here and then stores
     * the new one.
     */
    private static BaseActivity currentInstance = null;

    ImageView avatarView;
    private TextView statusText;
    private View certifyButton;

    final void refreshStatus() {
        DataManager.imageLoader.displayAvatar(avatarView, DataManager.getUserCenter().getMyInfo().getIcon());
        // A certify_video flag of 1 wins over the submission status: the text shows certified and
        // the certify button is hidden.
        if (DataManager.getUserCenter().getMyInfo().getCertify_video() == 1) {
            statusText.setText("已认证");
            certifyButton.setVisibility(View.GONE);
        } else {
            certifyButton.setVisibility(View.VISIBLE);
            updateVideoStatus();
        }
    }

    private void updateVideoStatus() {
        if (DataManager.getUserCenter().getMyInfo().getVideoStatus().isSubmitted()) {
            // Only -1 (rejected), 0 (in review) and 1 (certified) set the text. Any other status
            // code leaves the previous text in place.
            switch (DataManager.getUserCenter().getMyInfo().getVideoStatus().getStatus()) {
                case -1:
                    statusText.setText("审核未通过");
                    break;
                case 0:
                    statusText.setText("正在审核中");
                    break;
                case 1:
                    statusText.setText("已认证");
                    break;
            }
        } else {
            statusText.setText("形象照未认证");
        }
    }

    // 同一时间只保留一个认证页面
    private void finishPrevious() {
        if (currentInstance != null) {
            try {
                // An exception while finishing the old screen is only logged, so the new screen
                // still registers itself.
                currentInstance.finish();
            } catch (Exception e) {
                LogUtils.logThrowable(e);
            }
        }
        currentInstance = this;
    }

    public void initViews() {
        avatarView = (ImageView) findViewById(R.id.avatar);
        statusText = (TextView) findViewById(R.id.video_status);
        certifyButton = findViewById(R.id.btn_certify);

        setViewClick(R.id.btn_pickphoto, this);
        setViewClick(R.id.btn_certify, this);
    }

    @Override
    public void onPhotoPicked(String... images) {
        // Only the first path is used. A null or empty array, or an empty first entry, makes the
        // pick do nothing.
        if (images == null || images.length == 0 || TextUtils.isEmpty(images[0])) return;

        LoadingDialog.show(this, "正在上传形象照");
        // The upload kind is the name of UploadKind.photo, and the result goes to an
        // UploadCallback bound to this screen.
        DataManager.getUploadCenter().upload(UploadKind.photo.toString(), images[0], null, new UploadCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pickphoto:
                ImagePicker.pickPhoto(this, PickMode.singlepick, this);
                break;
            case R.id.btn_certify:
                DialogHelper.toVideoRecord(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs first, so any earlier copy of this screen is finished before this one builds its
        // views.
        finishPrevious();
        setContentView(R.layout.act_video_authenticate);
        initTitle(R.id.title, "成为认证用户");
        initViews();
        refreshStatus();

        addEventListener(EventType.MT_MyInfo_Change, new UserInfoListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate on first launch and again each time the screen returns to the
        // foreground.
        refreshStatus();
    }
}
