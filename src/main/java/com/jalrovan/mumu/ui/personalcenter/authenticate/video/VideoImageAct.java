/*
 * Lets the user pick one comparison photo and submit it in two requests: uploadImage sends the
 * photo through uploadVideo with UploadResultCallback, and on success uploadAllImages calls
 * certifyVideo with uploadResults and UploadSubmitCallback. The static uploadResults map is shared
 * with VideoRecordAct, which fills it from recorded frames, and with SubmitSuccessListener, which
 * reads the entry for imagePath. One loading dialog spans both requests.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.ui.utils.PhotoPicker;

import java.util.LinkedHashMap;

/**
 * 上传认证对比照片.
 */
public class VideoImageAct extends BaseActivity implements View.OnClickListener {

    /**
     * Public and static so the other screens in the flow can read and replace it; VideoRecordAct
     * assigns a new map on every record button press.
     */
    public static LinkedHashMap uploadResults = new LinkedHashMap();

    ImageView previewImage = null;
    TextView actionButton = null;
    /**
     * Set by PhotoSelectedCallback; null or empty means no photo is chosen yet.
     */
    String imagePath = null;
    private long lastClickTime = 0;

    private void uploadImage() {
        LoadingDialog.show(this, "正在提交");
        ModuleHub.getCenterModule().uploadVideo(imagePath, uploadResults, new UploadResultCallback(this));
    }

    /**
     * When submitVideoAuthenticate returns false no request is sent, so the loading dialog the
     * upload left open is closed and the error dialog is shown here instead of in a callback.
     */
    final void uploadAllImages() {
        // A false return means certifyVideo sent nothing and will call no callback.
        if (!ModuleHub.getCenterModule().certifyVideo(uploadResults, new UploadSubmitCallback(this))) {
            LoadingDialog.dismiss();
            DialogHelper.showDialog(this, 0.3).setMessage("图片上传失败！！！").setFirstButton("确认", new RetryDismissListener(this));
        }
    }

    public void initViews() {
        actionButton = (TextView) findViewById(R.id.center_button);
        actionButton.setOnClickListener(this);
        previewImage = (ImageView) findViewById(R.id.preview_img);
        previewImage.setOnClickListener(this);

        actionButton.setText("上传一张对比照");
    }

    public void pickPhoto() {
        PhotoPicker.pickSingle(this, new PhotoSelectedCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.preview_img:
                pickPhoto();
                break;
            case R.id.center_button:
                if (TextUtils.isEmpty(imagePath)) {
                    pickPhoto();
                } else if (System.currentTimeMillis() - lastClickTime > 200) {
                    lastClickTime = System.currentTimeMillis();
                    uploadImage();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moumouai_activity_video_image);
        setTitleText("拍摄对比照");
        showBackButton(R.id.title_left_button);
        initViews();
    }
}
