/*
 * Shows the user's album as a grid and handles adding, viewing, setting as avatar and deleting
 * photos. Tapping the cell one past the last photo opens a multi-picker whose files come back to
 * onImageSelected. uploadPhotos then uploads them one at a time, each step passing through
 * PhotoListUploadCallback and PhotoAddCallback, which append to the adapter list and call
 * uploadPhotos with the next index. Tapping a photo opens a three-row menu handled by
 * PhotoListMenuListener. Those callbacks edit the adapter's list and copy it into the current
 * user.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.profile;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.bean.util.ViewUtils;
import com.jalrovan.mumu.module.api.ResourceType;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.baseui.buttom.BottomMenuItem;
import com.jalrovan.mumu.module.baseui.buttom.ListDialog;
import com.jalrovan.mumu.module.utils.photos.PhotoSettings;
import com.jalrovan.mumu.third.photoutils.ImageCallback;
import com.jalrovan.mumu.ui.personalcenter.myInfo.adapter.PhotoGridAdapter;
import com.jalrovan.mumu.ui.utils.PhotoPicker;
import com.jalrovan.mumu.ui.utils.PickMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoListView extends BaseView implements AdapterView.OnItemClickListener, ResultListener, ImageCallback {
    public GridView photoGrid;
    public PhotoGridAdapter photoAdapter;
    /**
     * Maps each local file path to the HTTP path its upload returned; PhotoListUploadCallback
     * fills it.
     */
    Map uploadedUrls = new HashMap();
    private View emptyView;
    private List photos;

    public PhotoListView(Context context, List photos) {
        super(context);
        this.photos = photos;
        setLayout(R.layout.ly_photo_panel);
        initViews();
        bindListeners();
        // initViews creates the adapter with a null list, and refreshPhotos then hands it the
        // given photos.
        refreshPhotos(photos);
    }

    void updateEmptyView(List list) {
        if (list == null || list.isEmpty()) {
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.emptyView.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        emptyView = this.findViewById(R.id.photoEmpty);
        // The empty view is shifted left by a width-based offset and down by an eighth of it, with
        // integer division: an offset of 84 gives margins 84 and 10.
        int offset = ViewUtils.getWidthRatioOffset(0.25d, 10.0d);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(offset, offset / 8, 0, 0);
        emptyView.setLayoutParams(layoutParams);

        photoGrid = (GridView) this.findViewById(R.id.photoGrid);
        photoAdapter = new PhotoGridAdapter(getContext(), null, 0);
        photoGrid.setAdapter(photoAdapter);
        updateEmptyView(photos);
    }

    private void bindListeners() {
        this.photoGrid.setOnItemClickListener(this);
    }

    public void uploadPhotos(int ip, String... filePaths) {

        // End of the chain: once ip reaches the file count, as after the second of two files, the
        // dialog is closed and nothing more is sent. An empty array ends at once.
        if (ip >= filePaths.length) {
            LoadingDialog.dismiss();
            return;
        }

        int pro = ip;
        LoadingDialog.show(getContext(), "正在上传图片" + pro + "/" + filePaths.length);
        // Only one upload is in flight. The callback chain calls back here with ip + 1 whether the
        // upload or the album add succeeds or fails.
        ModuleHub.getDiscoverModule().uploadPublicFile(ResourceType.photo.toString(), filePaths[ip], null, new PhotoListUploadCallback(this, filePaths, ip));
    }

    @Override
    public void onResult(Response response) {
        // Cached responses are ignored; a fresh success reloads the grid from the current user's
        // photos.
        if (response.isSuccess() && !response.isFromCache()) {
            refreshPhotos(ModuleHub.getCenterModule().getCurrentUser().getPhotos());
        }
    }

    public void refreshPhotos(List photos) {
        setPhotoList(photos);
    }

    @Override
    public void onImageSelected(String... imgs) {
        // A null or empty selection uploads nothing and shows a toast instead.
        if (imgs != null && imgs.length > 0) {
            uploadPhotos(0, imgs);
        } else {
            ToastUtils.showLongText("请选择图片");
        }
    }

    public void setPhotoList(List photos) {
        photoAdapter.setList(photos);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        // A position equal to the list size is the cell after the last photo.
        if (pos == this.photoAdapter.getList().size()) {
            // Sets the shared static pick limit to 10 before the multi-pick picker opens.
            PhotoSettings.maxCount = 10;
            PhotoPicker.pickWithMode(getContext(), PickMode.multipick, this);
        } else {
            List menus = new ArrayList();
            // PhotoListMenuListener switches on the row index 0, 1 or 2, not on these ids, so the
            // order of these items must match its cases.
            menus.add(new BottomMenuItem(1, "查看大图"));
            menus.add(new BottomMenuItem(2, "设为头像"));
            menus.add(new BottomMenuItem(3, "删除"));
            ListDialog menuDialog = new ListDialog(this.getContext());
            menuDialog.dismissOwner(new PhotoListMenuListener(this, pos));
            menuDialog.showList(menus, true);
            menuDialog.show();
        }
    }
}
