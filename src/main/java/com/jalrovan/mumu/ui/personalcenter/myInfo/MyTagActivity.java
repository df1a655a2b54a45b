/*
 * Self-tag editor. A tag panel offers preset tags picked by the user's sex plus a shared list;
 * selections are joined into a 10-character text field, and 完成 submits it. A successful reply
 * stores the field in the local user detail, shows a toast and closes the screen half a second
 * later through TagSaveCallback. A failed reply leaves the screen open.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.os.Bundle;
import android.text.InputFilter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.ProfileOptions;
import com.jalrovan.mumu.share.DelayUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 贴个标签
 */
public class MyTagActivity extends BaseActivity implements ResultListener,
		TagSelectionListener {

	TextView tagText;
	private LinearLayout container;
	private ThoughtTagPanel tagSelector;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_myinfo_mytag_activity);

		showBackButton(R.id.back_view);
		setTitleText("贴个标签");
		setLeftButton("完成", new SaveTagListener(this));
		
		initViews();
		loadTags();
	}

	/**
	 * 初始化基本控件
	 */
	private void initViews() {
		// add Tag string view
		tagText = (TextView)findViewById(R.id.tagText);
		container = (LinearLayout)findViewById(R.id.tagContainer);

		// Caps the tag text at 10 characters, including text set from selections.
		tagText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(10)});
		
		// add Tag selectionView into container
		tagSelector = new ThoughtTagPanel(this);
		tagSelector.setSelectionListener(this);
		tagSelector.bindInputWatcher(tagText);
		container.addView(tagSelector.getContentView());
	}

	/**
	 * 初始化标签信息
	 */
	private void loadTags() {
		ArrayList<String> items = new ArrayList<String>();

		String tag = ModuleHub.getCenterModule().getUserDetail().getTag();

		// Sex 1 gets maleSelfTags and any other value gets femaleSelfTags; both are followed by
		// selfTags, so the sex-specific tags come first.
		if (ModuleHub.getCenterModule().getUserDetail().getSex() == 1) {
			items.addAll(Arrays.asList(ProfileOptions.maleSelfTags));
			items.addAll(Arrays.asList(ProfileOptions.selfTags));
		} else {
			items.addAll(Arrays.asList(ProfileOptions.femaleSelfTags));
			items.addAll(Arrays.asList(ProfileOptions.selfTags));
		}

		tagSelector.mergeInputTag(items, tag);
		// The field starts with the saved tag exactly as stored.
		tagText.setText(tag);
	}

	@Override
	public void onSelectionFull() {
	}

	@Override
	public void onResult(Response response) {
		if (response.isSuccess()) {
			// Read when the reply arrives, not when the request was sent.
			String tag = tagText.getText().toString();
			ModuleHub.getCenterModule().getUserDetail().setTag(tag);
			ToastUtils.showText("修改成功");
			LoadingDialog.dismiss();
			
			// Unlike the other editors here, closing waits 500 ms instead of happening at once.
			DelayUtil.runDelayed(new TagSaveCallback(this), 500);
		} else {
			LoadingDialog.dismiss();
			ToastUtils.showText("修改失败,请重试");
		}
	}

	@Override
	public void onSelectionChanged(ArrayList<String> selected) {
		// Joins picks with commas, e.g. ["a", "b"] gives "a,b".
		String content = "";
		for (int i = 0; i < selected.size(); i++) {
			if (i != 0)
				content += ",";
			content += selected.get(i);
		}
		tagText.setText(content);
	}

	
}
