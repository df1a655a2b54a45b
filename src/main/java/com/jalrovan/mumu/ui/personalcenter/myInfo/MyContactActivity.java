/*
 * Lets the user edit the contact text, built like the self-introduction screen. The editor is
 * filled from the cached user info, input is capped at 40 characters, and the done button is
 * handled by ContactSaveClickListener. onResult copies the editor text into the cached user info
 * and closes on success, or dismisses the loading dialog and shows a retry toast on failure.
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

public class MyContactActivity extends BaseActivity implements ResultListener {
	LinearLayout contentLayout;
	EditText editText;

	private void initViews() {
		contentLayout = (LinearLayout) findViewById(R.id.ll_edit_content);
		editText = (EditText) findViewById(R.id.et_about_me);
	}

	private void setupTitleBar() {

		showBackButton(R.id.common_titlebar_back);
		setTitleText("联系方式");
		setLeftButton("完成", new ContactSaveClickListener(this));
	}

	private void loadContact() {
		String contact = ModuleHub.getCenterModule().getUserInfo().getContact();
		// Null or empty contact leaves the field blank; otherwise the cursor goes to the end of
		// the text.
		if (contact != null && !contact.equals("")) {
			editText.setText(contact);
			editText.setSelection(contact.length());
		}

		TextLimitUtils.limitInputWithCounter(this, editText, 40, contentLayout);// 最多40个字符
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Asks for the soft keyboard to show when the screen opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		
		setContentView(R.layout.center_edit_contact_activity);
		initViews();
		setupTitleBar();
		loadContact();
	}
	@Override
	public void onResult(Response resp) {
		if(resp.isSuccess()){
    		ModuleHub.getCenterModule().getUserInfo().setContact(editText.getText().toString());
    		ToastUtils.showText("修改成功");
    		LoadingDialog.dismiss();
    		closeActivity();
    	}else{
    		LoadingDialog.dismiss();
    		ToastUtils.showText("修改失败,请重试");
    	}
	}

}
