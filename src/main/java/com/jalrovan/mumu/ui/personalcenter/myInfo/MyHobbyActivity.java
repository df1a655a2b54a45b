/*
 * Lets the user pick up to five hobbies from ProfileOptions.hobbies in a ThoughtTagPanel. The
 * stored interest string is split on 、 to preselect tags, and each selection change joins the
 * chosen tags back with 、 into hobbyView, whose text is saved to the cached user info when a save
 * reply succeeds. onSelectionFull shows a five-hobby toast, and onLimitReached opens a HobbyPicker
 * prompt for typing a new hobby.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.HobbyPicker;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.ProfileOptions;

import java.util.ArrayList;
import java.util.Arrays;

public class MyHobbyActivity extends BaseActivity implements ResultListener, TagLimitCallback, TagSelectionListener{

	ThoughtTagPanel hobbySelector;
	TextView hobbyView;
	private LinearLayout container;
	
	private void setupViews() {
		hobbyView = (TextView) findViewById(R.id.tv_personal_age);
		container = (LinearLayout) findViewById(R.id.ll_hobby_edit);
		hobbySelector = new ThoughtTagPanel(this);
		hobbySelector.setFirstTag("+添加", this);
		hobbySelector.setSelectionListener(this);
		hobbySelector.setMaxSelectCount(5);
		hobbySelector.bindInputWatcher(hobbyView);
		container.addView(hobbySelector.getContentView());
		
		// Runs only after the panel is configured and added, since loadHobbies rebuilds its tags.
		loadHobbies();
	}

	private void loadHobbies() {
		String tmp =  ModuleHub.getCenterModule().getUserInfo().getInterest();
		ArrayList selected = new ArrayList();
		// A null or empty interest preselects nothing; a、b preselects a and b.
		if (tmp != null && !"".equals(tmp))
			selected.addAll(Arrays.asList(tmp.split("、")));
		
		ArrayList all = new ArrayList();
		all.addAll(Arrays.asList(ProfileOptions.hobbies));

		hobbySelector.rebuildTags(all, selected);

		hobbyView.setText(tmp);
	}
	
	@Override
	public void onResult(Response resp) {
		if(resp.isSuccess()){
    		// Saves the joined text shown in hobbyView at reply time, not the panel's selection
    		// list.
    		String tmp = hobbyView.getText().toString();
    		ModuleHub.getCenterModule().getUserInfo().setInterest(tmp);
    		ToastUtils.showText("修改成功");
    		LoadingDialog.dismiss();
    		closeActivity();
    	}else{
    		LoadingDialog.dismiss();
    		ToastUtils.showText("修改失败,请重试");
    	}
	}

	@Override
	public void onSelectionChanged(ArrayList selected) {
		// Joins in selection order with 、 between items: [a, b, c] gives a、b、c, and an empty list
		// clears the text.
		String text = "";

		for (int i = 0; i < selected.size(); i++) {
			if (i != 0){
				text += "、";
			}
			text += (String) selected.get(i);
		}
		hobbyView.setText(text);
	}

	@Override
	public void onSelectionFull() {
		ToastUtils.showText("最多选择5个爱好");
	}

	@Override
	public void onLimitReached() {
		HobbyPicker dialog = new HobbyPicker(this);
		dialog.setInput("", 10);
		dialog.setTitle("添加爱好");
		dialog.setNegativeButton("取消", new HobbyCancelClickListener(this, dialog));
		dialog.setPositiveButton("确定", new HobbyConfirmClickListener(this, dialog));
		dialog.show(-1.0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_hobby_activity);
		
		showBackButton(R.id.common_titlebar_back);
		setTitleText("爱好");
		setLeftButton("完成", new HobbySaveClickListener(this));
		setupViews();
	}
}
