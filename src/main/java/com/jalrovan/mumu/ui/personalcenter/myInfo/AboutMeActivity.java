/*
 * Lets the user edit the self-introduction. onCreate finds the views, sets up the title bar with a
 * done button handled by AboutMeSaveListener, and fills the editor from the cached user info. When
 * a save reply reaches onResult, success copies the editor text into the cached user info, shows a
 * toast and closes the screen, while failure only dismisses the loading dialog and shows a retry
 * toast.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.ui.utils.TextLimitUtils;

public class AboutMeActivity extends BaseActivity implements ResultListener {
	LinearLayout contentLayout;
	EditText editText;

	private void initViews() {
		contentLayout = (LinearLayout) findViewById(R.id.ll_edit_content);
		editText = (EditText) findViewById(R.id.et_about_me);
	}

	private void setupTitleBar() {

		showBackButton(R.id.common_titlebar_back);
		setTitleText("自我介绍");
		setLeftButton("完成", new AboutMeSaveListener(this));
	}

	private void loadContent() {
		String aboutMe = ModuleHub.getCenterModule().getUserInfo().getAboutMe();
		if (aboutMe != null && !aboutMe.equals("")) {
			editText.setText(aboutMe);
			// Moves the cursor to the end of the loaded text; null or empty text is skipped and
			// the field stays blank.
			editText.setSelection(aboutMe.length());
		}

		TextLimitUtils.limitInputWithCounter(this, editText, 80, contentLayout);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Asks for the soft keyboard to show as soon as the screen opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		
		setContentView(R.layout.center_edit_aboutme_activity);
		initViews();
		setupTitleBar();
		loadContent();
	}

	@Override
	public void onResult(Response resp) {
		if(resp.isSuccess()){
    		ModuleHub.getCenterModule().getUserInfo().setAboutMe(editText.getText().toString());
    		ToastUtils.showText("修改成功");
    		LoadingDialog.dismiss();
    		closeActivity();
    	}else{
    		LoadingDialog.dismiss();
    		ToastUtils.showText("修改失败,请重试");
    	}
	}

}
