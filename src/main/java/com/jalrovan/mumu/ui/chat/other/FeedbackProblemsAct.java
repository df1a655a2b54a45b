/*
 * Collects a problem report with up to three attached photos and sends it. Tapping the grid either
 * adds a photo through ImagePicker or offers to delete the tapped one, and the Send button's
 * ProblemSubmitListener starts the flow. uploadImage uploads photoPicList one index at a time,
 * giving each upload a PhotoUploadCallback with the list and index. Once the index reaches the
 * list size, submit sends feedbackType and the imagePaths array.
 */
package com.jalrovan.mumu.ui.chat.other;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.baseui.NonScrollGridView;
import com.jalrovan.mumu.module.baseui.buttom.PublishOption;
import com.jalrovan.mumu.module.baseui.buttom.PublishPopup;
import com.jalrovan.mumu.module.api.ResourceType;
import com.jalrovan.mumu.module.utils.photos.PhotoSettings;
import com.jalrovan.mumu.ui.utils.ImagePicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 提交问题反馈.
 */
public class FeedbackProblemsAct extends BaseActivity implements AdapterView.OnItemClickListener, PhotoFeedback {

    EditText contentEdit;
    ProblemPhotoAdapter photoAdapter;
    List photos = new ArrayList(); // cache images in list, with maximum 3.
    List imagePaths = new ArrayList(); // cache images' paths, use this when submitting.
    HashMap extras;
    String feedbackType;

    private NonScrollGridView photoGrid;

    private void initViews() {
        setRightText("发送", new ProblemSubmitListener(this));
        extras = new HashMap();
        contentEdit = (EditText) findViewById(R.id.et_feedback_content);
        photoGrid = (NonScrollGridView) findViewById(R.id.photo_gd);
        photoAdapter = new ProblemPhotoAdapter(this, this, photos);
        photoGrid.setAdapter(photoAdapter);
        photoGrid.setOnItemClickListener(this);
    }

    /**
     * 发送问题反馈.
     */
    private void submit() {
        LoadingDialog.show( this, "正在提交" );
        DataManager.getApi().submitProblem(feedbackType, toImagePathArray(), new FeedbackCallback(this));
    }

    /**
     * @return Path array.
     */
    private String[] toImagePathArray() {
        // Copies imagePaths into a String array of the same size; each element must be a String,
        // or the cast throws ClassCastException.
        String[] photo = new String[imagePaths.size()];
        StringBuffer pips = new StringBuffer();
        for (int k = 0; k < imagePaths.size(); k++) {
            pips.append(imagePaths.get(k));
            photo[k] = (String) imagePaths.get(k);
        }
        return photo;
    }

    /**
     * 上传图片.
     */
    public void uploadImage(int num, List photoPicList) {
        // Also covers an empty list: uploadImage(0, list) with no photos submits straight away.
        // With two photos, index 0 shows 0/2 and uploads the first path, and index 2 submits.
        if (num >= photoPicList.size()) {
            LoadingDialog.show( this, "正在提交问题" );
            submit();
        } else {
            LoadingDialog.show( this, "正在上传图片" + num + "/" + photoPicList.size());
            DataManager.getUploader().uploadPublicFile(ResourceType.photo.toString(), (String) photoPicList.get(num), null, new PhotoUploadCallback(this, photoPicList, num));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opens the soft keyboard when the screen appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setContentView(R.layout.p_feedback_problems);
        setBackTitle(R.drawable.titlebar_back, "反馈问题");
        initViews();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A position equal to the photo count lies past the last photo and is handled as a request
        // to add one; any lower position is an existing photo.
        if (position == photoAdapter.getList().size()) {
            // The PhotoSettings fields are static and shared, so they are set here just before
            // each pick. With two photos remainCount is 1 and the picker opens; with three it is 0
            // and only the toast shows.
            PhotoSettings.maxCount = 3;
            PhotoSettings.remainCount = 3 - photoAdapter.getList().size();
            if (PhotoSettings.remainCount == 0) {
                ToastUtils.showText("最多上传" + PhotoSettings.maxCount + "张图片，若要更换，请点击图片删除");
            } else {
                ImagePicker.pickPhoto(this, new PhotoPickListener(this));
            }
        } else {
            List<PublishOption> options = new ArrayList<PublishOption>();
            options.add(new PublishOption(0, "删除图片", Color.RED));
            PublishPopup popup = new PublishPopup(this);
            popup.setListener(new PhotoDeleteListener(this, position));
            popup.setOptions(options, true);
            popup.show();
        }
    }

}
