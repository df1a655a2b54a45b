/*
 * Applies an income change after the server accepts it. It stores the amount at index in the
 * cached user info, puts the picker's text into the owning MyInfoView's incomeView and broadcasts
 * MT_MyInfo_Change with no value. A failed reply shows only a toast and leaves the local state
 * unchanged.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.profile;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.center.ProfileOptions;

class IncomeUpdateCallback implements ResultListener {
	final IncomeSelectListener owner;
	private final int index;
	private final String text;

	IncomeUpdateCallback(IncomeSelectListener incomeSelectListener,
			int position, String value) {
		this.owner = incomeSelectListener;
		this.index = position;
		this.text = value;
	}

	@Override
	public void onResult(Response response) {
		if (response.isSuccess()) {
			ModuleHub.getCenterModule().getMyInfo()
					.setIncome(ProfileOptions.incomeAmounts[this.index]);
			
			this.owner.owner.incomeView.setText(this.text);
			
			// The event carries null, so listeners get no payload with it.
			EventBus.getInstance().dispatch(EventType.MT_MyInfo_Change, (ValueHolder) null);
			return;
		}

		ToastUtils.showText("修改失败");
	}
}
