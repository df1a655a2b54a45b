/*
 * Privacy setting screen. A non-scrolling list shows the preset privacy options as single choices,
 * starting from the user's current private status. The 完成 button submits, and a successful reply
 * copies the adapter's selected value into the local user detail before closing.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.os.Bundle;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.baseui.NoScrollListView;
import com.jalrovan.mumu.module.center.ProfileOptions;

import java.util.Arrays;

public class MySecretActivity extends BaseActivity implements ResultListener {

	NoScrollListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_myinfo_mysecret_activity);

		initViews();
		initTitleBar();
	}

	private void initViews() {
		listView = (NoScrollListView) findViewById(R.id.myinfo_privacy);

		adapter = new SingleChoiceAdapter(this, this, Arrays
				.asList(ProfileOptions.privacyOptions), ModuleHub
				.getCenterModule().getUserDetail().getPrivateStatus());
		listView.setAdapter(adapter);
	}

	/**
	 * Assigned in initViews; onResult reads its selected field, so it must exist before any reply.
	 */
	SingleChoiceAdapter adapter;

	private void initTitleBar() {
		showBackButton(R.id.back_view);
		setTitleText("设置权限");
		setLeftButton("完成", new SecretSaveClickListener(this));
	}

	@Override
	public void onResult(Response response) {
		if (response.isSuccess()) {
			ModuleHub.getCenterModule().getUserDetail()
					.setPrivateStatus(adapter.selected);
			ToastUtils.showText("修改成功");
			LoadingDialog.dismiss();
			closeActivity();
		} else {
			LoadingDialog.dismiss();
			ToastUtils.showText("修改失败,请重试");
		}
	}
}
