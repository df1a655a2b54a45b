package com.jalrovan.mumu.ui.personalcenter.authenticate;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Lets the ID card field take the digits and the check letter X.
 */
class IdInputKeyListener extends NumberKeyListener {

	final IDAuthenticateNowAct activity;

	IdInputKeyListener(IDAuthenticateNowAct activity) {
		this.activity = activity;
	}

	@Override
	protected char[] getAcceptedChars() {
		return "0123456789xX".toCharArray();
	}

	@Override
	public int getInputType() {
		return InputType.TYPE_CLASS_TEXT;
	}
}
