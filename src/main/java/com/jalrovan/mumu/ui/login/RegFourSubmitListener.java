/*
 * Handles the submit tap on the fourth registration step. It reads the verification code and shows
 * a tip if the code is empty; otherwise it records the code, step and source on the account module
 * and starts registration.
 */
package com.jalrovan.mumu.ui.login;

import android.text.TextUtils;
import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.stats.EventTracker;
import com.jalrovan.mumu.module.stats.EventType;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

class RegFourSubmitListener implements View.OnClickListener
{
	final UserRegFour owner;

	RegFourSubmitListener(UserRegFour owner)
	{
		this.owner = owner;
	}

	public void onClick(View view)
	{
		this.owner.code = this.owner.codeEdit.getText().toString();
		// An empty code stops here; nothing is sent and the next button stays enabled.
		if (TextUtils.isEmpty(this.owner.code))
		{
			this.owner.statusTipView.setTipText("请输入验证码");
			this.owner.statusTipView.showTip();
		}
		else
		{
			// The code, step 4 and source are set before register is called, so the request is
			// built from this screen's values. The screen is passed as the result listener.
			ModuleHub.getAccountModule().setVerifyCode(this.owner.code);
			ModuleHub.getAccountModule().setRegStep(4);
			ModuleHub.getAccountModule().setRegSource("RegFour");
			EventTracker.reportPage(EventType.Reg_profile);
			ModuleHub.getAccountModule().register(this.owner);
			LoadingDialog.show(this.owner, "正在进入慕慕...");
			// Disabling next after the request goes out blocks a duplicate registration while the
			// loading dialog is shown.
			this.owner.setNextEnabled(false);
		}
	}
}
