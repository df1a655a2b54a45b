/*
 * Runs the account registration form. The title bar has a back button and a "注册" button whose
 * RegSubmitListener is given this activity. That listener's request ends in onResult, which closes
 * the loading dialog and checks the "idexists" entry in LoginManager.cache. A value of 1 opens
 * UserCompleteAct with the username, password and fromtype 5; a value of 2 shows a "taken" tip. A
 * failed request shows the ErrorTips message for its error code.
 */
package com.jalrovan.mumu.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusTipView;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.login.LoginManager;
import com.jalrovan.mumu.ui.utils.ErrorTips;

/**
 * 注册信息
 */
public class UserRegInfoAct extends BaseActivity implements ResultListener {
	EditText usernameEdit, passwordEdit, confirmEdit;
	/**
	 * onResult forwards username and password as they stand when the reply arrives, so they must
	 * be filled in before the request goes out.
	 */
	String username, password, confirmPassword;

	CustomStatusTipView tipView;

	private void initViews() {
		usernameEdit = (EditText) findViewById(R.id.reg_username_edit);
		passwordEdit = (EditText) findViewById(R.id.reg_password_edit);
		confirmEdit = (EditText) findViewById(R.id.reg_confirm_edit);
		tipView = (CustomStatusTipView) findViewById(R.id.status_tips_id);
	}

	private void initTitleAndButtons() {
		setBackButton(R.drawable.titlebar_back);
		setTitleText("注册慕慕账号");
		setActivityAnim(R.anim.flight_tip_out, R.anim.floating_top_in);

		// 注册按钮
		setRightButton("注册",
				new RegSubmitListener(this));
	}

	@Override
	public void onResult(Response result) {
		// Closed before any branch, so the dialog goes away on success and on failure alike.
		LoadingDialog.close();
		if (result.isSuccess()) {
			// The success reply is read from LoginManager.cache under "idexists"; a missing entry would
			// throw on unboxing. 1 means the name is free, 2 means it is taken.
			int exists = (Integer) LoginManager.cache.get("idexists");
			// Any value other than 1 or 2 does nothing, and the form stays open with no tip.
			if (exists == 1) {
				Intent intent = new Intent();
				intent.putExtra("uname", username);
				intent.putExtra("upwd", password);
				intent.putExtra("fromtype", 5);
				intent.setClass(UserRegInfoAct.this, UserCompleteAct.class);
				startActivity(intent);
				finish();
			} else if (exists == 2) {
				tipView.setTip("该账号已被注册！");
				tipView.show();
			}
		} else {
			tipView.setTip(ErrorTips.getMessage(result.getErrorCode()));
			tipView.show();
		}
	}

	@Override
	public void onTitleBack() {
		super.onTitleBack();
		// After the base back handling, the user is sent on to UserLoginExtAct.
		startActivity(new Intent(this, UserLoginExtAct.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_reginfo_act);

		initTitleAndButtons();
		initViews();
	}

	
}
