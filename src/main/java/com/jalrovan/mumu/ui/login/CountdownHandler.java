/*
 * Updates the verification-code resend button from countdown messages: a positive count is shown
 * in the label, and zero or below restores the label and re-enables the button.
 */
package com.jalrovan.mumu.ui.login;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler
{
	final UserRegFour owner;

	CountdownHandler(UserRegFour owner)
	{
		this.owner = owner;
	}

	public final void handleMessage(Message msg)
	{
		// A message whose what is 3 shows the label with (3); the button stays disabled until a
		// message with what of 0 or less arrives.
		if (msg.what > 0)
		{
			this.owner.nextButton.setText("重新发送(" + msg.what + ")");
		}
		else
		{
			this.owner.nextButton.setText("发送验证码");
			this.owner.nextButton.setEnabled(true);
		}
	}
}
