/*
 * Occupation editor. A tag panel offers the preset occupations along with the user's current job,
 * and picked tags are joined into a text field that the 完成 button submits. On a successful server
 * reply the text in that field is copied into the local user detail and the screen closes; on
 * failure the screen stays open for a retry.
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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 职业
 */
public class MyJobActivity extends BaseActivity implements ResultListener,
		TagSelectionListener {

	TextView jobText;
	private LinearLayout container;
	private ThoughtTagPanel jobSelector;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_myinfo_myjob_activity);

		showBackButton(R.id.back_view);
		setTitleText("职业");
		setLeftButton("完成", new JobSaveClickListener(this));
		
		initViews();
		loadJob();
	}

	/**
	 * 初始化基本控件
	 */
	private void initViews() {
		// add job string view
		jobText = (TextView)findViewById(R.id.tagText);
		container = (LinearLayout)findViewById(R.id.tagContainer);

		// Caps the field at 10 characters, which also cuts text set from selections.
		jobText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(10)});
		
		// add job selectionView into container
		jobSelector = new ThoughtTagPanel(this);
		jobSelector.setSelectionListener(this);
		// Lets the panel follow edits typed straight into the field.
		jobSelector.bindInputWatcher(jobText);
		container.addView(jobSelector.getContentView());
	}

	/**
	 * 初始化当前职业信息
	 */
	private void loadJob() {
		String job = ModuleHub.getCenterModule().getUserDetail().getJob();
		
		ArrayList<String> items = new ArrayList<String>();
		items.addAll(Arrays.asList(ProfileOptions.occupations));
		// Presets are copied into a new modifiable list before being handed to the panel together
		// with the saved job.
		jobSelector.mergeInputTag(items, job);
		jobText.setText(job);
	}

	@Override
	public void onSelectionFull() {
	}

	@Override
	public void onResult(Response response) {
		if (response.isSuccess()) {
			// Reads the field when the reply arrives, so the stored job is whatever the field
			// shows at that moment.
			String job = jobText.getText().toString();
			ModuleHub.getCenterModule().getUserDetail().setJob(job);
			ToastUtils.showText("修改成功");
			LoadingDialog.dismiss();
			closeActivity();
		} else {
			LoadingDialog.dismiss();
			ToastUtils.showText("修改失败,请重试");
		}
	}

	@Override
	public void onSelectionChanged(ArrayList<String> selected) {
		// Joins picks with commas and no spaces, e.g. ["teacher", "doctor"] becomes
		// "teacher,doctor"; an empty list clears the field.
		String content = "";
		for (int i = 0; i < selected.size(); i++) {
			if (i != 0)
				content += ",";
			content += selected.get(i);
		}
		jobText.setText(content);
	}
}
