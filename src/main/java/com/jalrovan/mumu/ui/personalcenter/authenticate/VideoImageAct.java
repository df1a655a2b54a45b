/*
 * Takes a comparison photo and submits it for certification. Tapping the frame always opens the
 * camera. The submit button also opens the camera while photoPath is empty; once it holds a path,
 * the button submits with a loading dialog and a 200 ms repeat guard.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.data.DataManager;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.ui.utils.ImagePicker;

import java.util.LinkedHashMap;

public class VideoImageAct extends BaseActivity implements View.OnClickListener {
    ImageView photoView = null;
    TextView submitButton = null;
    String photoPath = null;

    private long lastClickTime = 0;

    /**
     * Public and static: VideoRecordAct replaces it with a new empty map on every press of its
     * record button.
     */
    public static LinkedHashMap pickedImages = new LinkedHashMap();

    private void submitPhoto() {
        LoadingDialog.show(this, "正在提交");
        DataManager.getUserCenter().submitCertify(photoPath, new UploadResultCallback(this));
    }

    public void initViews() {
        submitButton = (TextView) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
        photoView = (ImageView) findViewById(R.id.photo_frame);
        photoView.setOnClickListener(this);
        submitButton.setText("上传一张对比照");
    }

    public void pickPhoto() {
        ImagePicker.takePhoto(this, new PhotoPickCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.photo_frame:
                pickPhoto();
                break;
            case R.id.btn_submit:
                if (TextUtils.isEmpty(photoPath)) {
                    pickPhoto();
                } else if (System.currentTimeMillis() - lastClickTime > 200) {
                    // 防止重复点击提交
                    lastClickTime = System.currentTimeMillis();
                    submitPhoto();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_video_photo_upload);
        setTitleText("拍摄对比照");
        initBack(R.id.title);
        initViews();
    }
}
