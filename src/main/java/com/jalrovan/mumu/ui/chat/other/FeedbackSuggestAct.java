/*
 * Collects a suggestion with up to three photos and sends it, following the same flow as the
 * problem report but with suggestion-specific listeners and callbacks. onCreate wires up the
 * layout, the Send button's SuggestSubmitListener and the photo grid directly. uploadImage walks
 * photoPicList by index, handing each upload a SuggestUploadCallback with the index and list, and
 * calls submit once the index reaches the list size.
 */
package com.jalrovan.mumu.ui.chat.other;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.baseui.buttom.PublishOption;
import com.jalrovan.mumu.module.baseui.buttom.PublishPopup;
import com.jalrovan.mumu.module.api.ResourceType;
import com.jalrovan.mumu.module.utils.photos.PhotoSettings;
import com.jalrovan.mumu.ui.utils.ImagePicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交建议.
 */
public class FeedbackSuggestAct extends BaseActivity implements AdapterView.OnItemClickListener, PhotoFeedback {

    EditText contentEdit;
    SuggestPhotoAdapter photoAdapter;
    List photos = new ArrayList();
    List imagePaths = new ArrayList(); // cache images' paths, use this when submitting.
    String feedbackType;

    private GridView photoGrid;

    private void submit() {
        // Shows no loading dialog of its own and relies on the one uploadImage shows just before
        // calling it.
        DataManager.getApi().submitSuggest(feedbackType, toImagePathArray(), new SuggestSubmitCallback(this));
    }

    /**
     * @return paths array.
     */
    private String[] toImagePathArray() {
        // Each imagePaths element is cast to String, so any other type throws ClassCastException;
        // an empty list gives an empty array.
        String[] array = new String[imagePaths.size()];
        StringBuffer pips = new StringBuffer();
        for (int k = 0; k < imagePaths.size(); k++) {
            pips.append(imagePaths.get(k));
            array[k] = (String) imagePaths.get(k);
        }
        return array;
    }

    /**
     * Uploads the photo at the given index; submits once every photo is done.
     */
    public void uploadImage(int num, List photoPicList) {
        // An empty list submits at once. For one photo, index 0 shows 0/1 and uploads it, and
        // index 1 submits.
        if (num >= photoPicList.size()) {
            LoadingDialog.show(this, "正在提交问题");
            submit();
        } else {
            LoadingDialog.show(this, "正在上传图片" + num + "/" + photoPicList.size());
            DataManager.getUploader().uploadPublicFile(ResourceType.photo.toString(), (String) photoPicList.get(num),
                    null, new SuggestUploadCallback(this, num, photoPicList));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setContentView(R.layout.p_feedback_suggest);
        setBackTitle(R.drawable.titlebar_back, "提交建议");
        setRightText("发送", new SuggestSubmitListener(this));
        contentEdit = (EditText) findViewById(R.id.et_feedback_content);
        photoGrid = (GridView) findViewById(R.id.photo_gd);
        // photos is handed to the adapter, and onItemClick reads the count back through
        // photoAdapter.getList().
        photoAdapter = new SuggestPhotoAdapter(this, this, photos);
        photoGrid.setAdapter(photoAdapter);
        photoGrid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A position equal to the photo count lies past the last photo and starts a pick. The
        // static PhotoSettings values are set first, so with one photo remainCount is 2.
        if (position == photoAdapter.getList().size()) {
            PhotoSettings.maxCount = 3;
            PhotoSettings.remainCount = 3 - photoAdapter.getList().size();
            if (PhotoSettings.remainCount == 0) {
                ToastUtils.showText("最多上传" + PhotoSettings.maxCount + "张图片，若要更换，请点击图片删除");
            } else {
                ImagePicker.pickPhoto(this, new SuggestPickListener(this));
            }
        } else {
            // Tapping an existing photo offers only deletion, passing its position to
            // SuggestPhotoDeleteListener.
            List<PublishOption> options = new ArrayList<PublishOption>();
            options.add(new PublishOption(0, "删除图片", Color.RED));
            PublishPopup popup = new PublishPopup(this);
            popup.setListener(new SuggestPhotoDeleteListener(this, position));
            popup.setOptions(options, true);
            popup.show();
        }
    }
}
