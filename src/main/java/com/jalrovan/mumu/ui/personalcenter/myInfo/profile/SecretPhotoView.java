/*
 * Shows the user's private photos in a grid with an add cell at the end. Tapping the add cell
 * opens a multi-photo picker. The chosen paths upload one at a time through PhotoUploadCallback
 * and then PhotoSaveCallback, each calling uploadPhoto with the next index until the loading
 * dialog closes after the last path. Tapping a photo opens a menu handled by PhotoMenuListener. As
 * a ResultListener, the view reloads the grid from the cached user info on a fresh successful
 * reply.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.profile;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.jalrovan.mumu.module.center.album.Album;
import com.jalrovan.mumu.module.utils.photos.PhotoSettings;
import com.jalrovan.mumu.third.photoutils.ImageCallback;
import com.jalrovan.mumu.ui.personalcenter.myInfo.adapter.PhotoGridAdapter;
import com.jalrovan.mumu.ui.utils.PhotoPicker;
import com.jalrovan.mumu.ui.utils.PickMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecretPhotoView extends BaseView implements AdapterView.OnItemClickListener,
		ResultListener, ImageCallback {

	public GridView gridView;
	public PhotoGridAdapter photoAdapter;
	private TextView emptyView;
	/**
	 * Maps each local path to its uploaded URL; PhotoUploadCallback fills it.
	 */
	Map<String, String> uploadedUrls = new HashMap<String, String>();

	/**
	 * Assigned before initViews runs, so the first empty-hint check sees the list passed to the
	 * constructor.
	 */
	private List photos;

	public SecretPhotoView(Context context, List photos) {
		super(context);

		this.photos = photos;

		setLayout(R.layout.layout_secretphoto);

		initViews();

		initListeners();

		setPhotos(photos);
	}

	private void initViews() {
		gridView = (GridView) findViewById(R.id.secretphotos);
		// The adapter starts without a list, and setPhotos fills it at the end of the constructor.
		// Type 1 selects the second add-photo drawable.
		photoAdapter = new PhotoGridAdapter(getContext(), null, 1);
		gridView.setAdapter(photoAdapter);

		emptyView = (TextView) findViewById(R.id.secretphotoempty);
		// The left margin comes from screen width through ViewUtils, and the top margin is one
		// eighth of it; for example, a padding of 80 gives a top margin of 10.
		int padding = ViewUtils.getWidthRatioOffset(0.25, 10.0);
		RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lps.setMargins(padding, padding / 8, 0, 0);
		emptyView.setLayoutParams(lps);

		updateEmptyView(photos);
	}

	private void initListeners() {
		gridView.setOnItemClickListener(this);
	}
	
	void updateEmptyView(List photo) {
		if (photo == null || photo.isEmpty()) {
			emptyView.setVisibility(View.VISIBLE);
			emptyView.setText("私密照\n只有身份证认证用户才能查看");
		} else
			emptyView.setVisibility(View.GONE);
	}
	
	// uploads the photos one after another, starting at index
	public void uploadPhoto(int index, String... photos) {
		// End of the chain: once index passes the last path, the dialog closes. An empty array
		// closes it at once.
		if (index >= photos.length) {

			LoadingDialog.dismiss();
		} else {

			// The counter shows the zero-based index, so 3 photos show 0/3, 1/3 and then 2/3.
			LoadingDialog.show(getContext(), "正在上传图片" + index + "/" + photos.length);

			ModuleHub.getDiscoverModule().uploadPublicFile(ResourceType.photo.toString(), photos[index], null, new PhotoUploadCallback(this, photos, index));

		}
	}

	@Override
	public void onResult(Response response) {
		// Cached replies are ignored, so the grid reloads only on fresh data from the server.
		if (response.isSuccess() && !response.isFromCache()) {
			setPhotos(ModuleHub.getCenterModule().getMyInfo().getPhotos());
		}
	}

	public void setPhotos(List photos) {
		refreshAdapter(photos);
	}

	@Override
	public void onImageSelected(String... paths) {
		// A null or empty selection shows a toast and starts no upload.
		if (paths != null && paths.length > 0) {
			uploadPhoto(0, paths);
		} else {
			ToastUtils.showLongText("请选择图片");
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The add cell sits at the index equal to the list size, matching PhotoGridAdapter's extra
		// cell.
		if (position == photoAdapter.getList().size()) {
			// Sets the picker's static limit to 10 just before opening it.
			PhotoSettings.maxCount = 10;			
			PhotoPicker.pickWithMode(getContext(), PickMode.multipick, this);
		} else {
			List menus = new ArrayList<BottomMenuItem>();
			menus.add(new BottomMenuItem(1, "查看大图"));
			menus.add(new BottomMenuItem(2, "设为头像"));
			menus.add(new BottomMenuItem(3, "删除"));

			ListDialog dialog = new ListDialog(getContext());
			// The listener keeps this grid position, and its menu actions use it to find the photo
			// in the adapter list.
			dialog.dismissOwner(new PhotoMenuListener(this,position));
			dialog.showList(menus, true);
			dialog.show();
		}

	}

	public void refreshAdapter(List<Album> blogList) {
		// Replaces the adapter's list, which is the same list the upload and delete callbacks
		// modify.
		this.photoAdapter.setList(blogList);
	}

}
