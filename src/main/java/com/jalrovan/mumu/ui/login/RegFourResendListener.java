/*
 * Forwards a tap on the resend control to the registration screen's resendCode.
 */
package com.jalrovan.mumu.ui.login;

import android.view.View;

class RegFourResendListener implements View.OnClickListener
{
	final UserRegFour owner;

	RegFourResendListener(UserRegFour owner)
	{
		this.owner = owner;
	}

	public void onClick(View view)
	{
		this.owner.resendCode();
	}
}
