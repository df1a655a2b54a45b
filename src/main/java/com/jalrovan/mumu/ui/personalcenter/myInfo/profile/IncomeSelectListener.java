/*
 * Receives an income choice for MyInfoView and sends the matching amount to the server as the
 * income field. IncomeUpdateCallback applies the change locally once the server accepts it.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.profile;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.center.ProfileOptions;
import com.jalrovan.mumu.ui.utils.ResultCallback;

import java.util.HashMap;

class IncomeSelectListener implements ResultCallback {
	final MyInfoView owner;

	IncomeSelectListener(MyInfoView owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int position, String value) {
		HashMap<String, String> params = new HashMap<String, String>();
		// position indexes ProfileOptions.incomeAmounts, so it has to be within that array.
		params.put("income", String.valueOf(ProfileOptions.incomeAmounts[position]));

		ModuleHub.getCenterModule().updateUserInfo(
				params,
				new IncomeUpdateCallback(this, position, value));
	}
}
