/*
 * Second registration step, which sets the avatar and, for non-phone sources, completes
 * registration. A tap on the avatar opens PhotoSelectDialog; the chosen image reaches
 * onImageSelected, is uploaded, and its URL is loaded back as a bitmap by loadAvatar. The next
 * button then either moves to step three or submits registration. onResult chains the registration
 * reply into loading the user's info, and UserRegTwoFinishCallback then leaves the flow.
 */
package com.jalrovan.mumu.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.module.api.ResourceType;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusTipView;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.config.FromType;
import com.jalrovan.mumu.module.stats.EventTracker;
import com.jalrovan.mumu.module.stats.EventType;
import com.jalrovan.mumu.third.photoutils.ImageCallback;
import com.jalrovan.mumu.third.photoutils.PhotoPicker;
import com.jalrovan.mumu.ui.utils.InputValidator;

/**
 * 上传头像2/4
 */
public class UserRegTwo extends BaseActivity implements ResultListener, ImageCallback {
    CustomStatusTipView statusTip;
    ImageView avatarView;
    ImageView avatarMark;
    TextView nextButton;
    boolean avatarSelected;
    FromType fromType;

    /**
     * avatarUrl is the uploaded file's HTTP path. avatarPath receives that same URL only after its
     * bitmap loads, and the next button checks avatarPath, so an upload whose preview fails does
     * not count.
     */
    String avatarUrl, avatarPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_reg_two);
        // loadFromType sets fromType here, so it must run before initTitleBar, which branches on
        // it.
        loadFromType();
        initViews();
        initTitleBar();
    }

    private void uploadAvatar(String path) {
        LoadingDialog.show(this, "上传中");
        ModuleHub.getDiscoverModule().uploadPublicFile(ResourceType.avatar.toString(), path, null, new UserRegTwoUploadCallback(this));
    }

    private void loadFromType() {
        fromType = ModuleHub.getAccountModule().getFromType();
        if (FromType.FROM_TYPE_PHONE == fromType) {
            submitEvent(5012);
        } else if (FromType.FROM_TYPE_AUTO == fromType) {
            submitEvent(5013);
        } else {
            submitEvent(5011);
        }
    }

    private void initViews() {
        statusTip = (CustomStatusTipView) findViewById(R.id.ctv_status_reg);
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        avatarMark = (ImageView) findViewById(R.id.avatar_mark);
        avatarView.setOnClickListener(new UserRegTwoAvatarListener(this));
    }

    private void initTitleBar() {
        setRightButton("上一步", getResources().getColor(R.color.purple), new UserRegTwoBackListener(this));
        setLeftButton(FromType.FROM_TYPE_PHONE == fromType ? "下一步" : "完成", new UserRegTwoNextListener(this));
        // Kept so the flow can disable the button during registration and re-enable it after a
        // failure; it is read after setLeftButton so it refers to the button just set.
        nextButton = getLeftButton();
        setTransitionAnims(R.anim.left_in, R.anim.left_out);
        if (FromType.FROM_TYPE_PHONE == fromType) {
            setTitleText("上传头像2/4");
            avatarView.setImageDrawable(getResources().getDrawable(R.drawable.reg_avatar_default));
        } else if (FromType.FROM_TYPE_AUTO == fromType) {
            setTitleText("个人资料");
            avatarView.setImageDrawable(getResources().getDrawable(R.drawable.reg_avatar_default));
        } else {
            setTitleText("登录");
            avatarView.setImageDrawable(getResources().getDrawable(R.drawable.reg_avatar_login));
        }
    }

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            // One listener serves two calls: the registration reply starts loading the user's info
            // with this activity again as listener, and that second reply finishes the flow after
            // a one-second delay.
            if (response.getApi() == ServerApi.appReg) {
                // 记录注册成功的事件
                EventTracker.reportPage(EventType.Reg_success);
                if (FromType.FROM_TYPE_PHONE == fromType) {
                    submitEvent(5042);
                } else if (FromType.FROM_TYPE_AUTO == fromType) {
                    submitEvent(5043);
                } else {
                    submitEvent(5041);
                }
                LoadingDialog.show(this, "正在加载个人信息");
                ModuleHub.getCenterModule().loadUserInfo(this);
            } else if (response.getApi() == ServerApi.getMyInfo) {
                LoadingDialog.runAfter(1000, new UserRegTwoFinishCallback(this));
            }
        } else {
            // Failure events are sent only for registration replies from non-phone sources: 5053
            // for auto and 5051 otherwise. Every failure closes the loading dialog, shows the
            // message and re-enables nextButton.
            if (response.getApi() == ServerApi.appReg && FromType.FROM_TYPE_PHONE != fromType) {
                if (FromType.FROM_TYPE_AUTO == fromType) {
                    submitEvent(5053);
                } else {
                    submitEvent(5051);
                }
            }
            LoadingDialog.dismiss();
            statusTip.setError(InputValidator.textOrNetworkError(response.getErrorMessage()));
            statusTip.show();
            nextButton.setEnabled(true);
        }
    }

    @Override
    public void onImageSelected(String... selectedImages) {
        // Only the first selected image is uploaded.
        String path = selectedImages[0];
        uploadAvatar(path);
    }

    /**
     * 打点进行统计
     */
    public void submitEvent(int eventId) {
        ModuleHub.getMessageModule().sendRequest(eventId, null);
    }

    public void loadAvatar(String avatarUrl) {
        // The URL is handed to the callback, which stores it as avatarPath only once the bitmap
        // arrives.
        ModuleHub.getZoneModule().loadBitmap(avatarUrl, 150, null, new UserRegTwoAvatarCallback(this, avatarUrl));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Forwards every activity result to PhotoPicker, passing this activity as the
        // ImageCallback for the picked image.
        PhotoPicker.getInstance().onPickerResult(requestCode, resultCode, intent, false, this);
    }

}
