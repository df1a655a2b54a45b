/*
 * Lets the user see and change age and birthday. onCreate finds the views, wires the age row and
 * the done button, loads age, star index and birthday from the cached user info, then shows the
 * age text. Tapping the age row opens a date picker seeded from the stored birthday, with
 * BirthdayPickListener as its callback. On a successful save reply, onResult writes the current
 * age, starIndex and birthday fields back to the cached user info and closes the screen.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.ProfileOptions;
import com.jalrovan.mumu.ui.utils.MyDatePickerDialog;

import java.util.Calendar;

public class MyAgeActivity extends BaseActivity implements View.OnClickListener, ResultListener{
	RelativeLayout ageLayout;
	TextView ageView;

	int age;
	int starIndex;
	String zodiac;
	String birthday;

	private void initViews() {
		ageLayout = (RelativeLayout) findViewById(R.id.rl_center_age);
		ageView = (TextView) findViewById(R.id.tv_personal_age);
	}

	private void setupTitleBar() {
		showBackButton(R.id.common_titlebar_back);
		setTitleText("年龄");
		setLeftButton("完成", new AgeSaveClickListener(this));
	}

	private void setupListeners() {
		ageLayout.setOnClickListener(this);
	}

	/**
	 * An age of 0 shows the not-filled text; age 25 with zodiac Z shows 25岁、Z.
	 */
	final void refreshAgeText() {
		ageView.setText(age == 0 ? "未填写" 
				: age + "岁" + "、" + zodiac);
	}

	private void loadProfile() {
		age = ModuleHub.getCenterModule().getUserInfo().getAge();
		starIndex = ModuleHub.getCenterModule().getUserInfo().getStar();
		// starIndex must be a valid index into ProfileOptions.zodiacSigns, or this throws.
		zodiac = ProfileOptions.zodiacSigns[starIndex];
		birthday = ModuleHub.getCenterModule().getUserInfo().getBirthday();
	}
	@Override
	public void onResult(Response resp) {
		if(resp.isSuccess()){
    		ModuleHub.getCenterModule().getUserInfo().setAge(age);
    		ModuleHub.getCenterModule().getUserInfo().setStar(starIndex);
    		ModuleHub.getCenterModule().getUserInfo().setBirthday(birthday);
    		ToastUtils.showText("修改成功");
    		LoadingDialog.dismiss();
    		closeActivity();
    	}else{
    		LoadingDialog.dismiss();
    		ToastUtils.showText("修改失败,请重试");
    	}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_center_age: // 年龄
			Calendar c = Calendar.getInstance();
			// Expects birthday laid out like 1990-05-21, with year at 0-4, month at 5-7 and day at
			// 8-10, giving 1990, 5, 21; a shorter or null string throws.
			MyDatePickerDialog.show(this,
					Integer.parseInt(birthday.substring(0, 4)), Integer
							.parseInt(birthday.substring(5, 7)), Integer
							.parseInt(birthday.substring(8, 10)),
					new BirthdayPickListener(this,c));
			break;
		default:
			break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_age_activity);

		initViews();
		setupListeners();
		setupTitleBar();
		// loadProfile must run before refreshAgeText, which reads age and zodiac.
		loadProfile();
		refreshAgeText();
	}
	
}
