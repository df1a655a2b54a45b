/*
 * Fills the wallet list from the commodity response. It shows the list and refreshes the balance
 * only when at least one goods item came back.
 */
package com.jalrovan.mumu.ui.personalcenter.mywallet;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.pay.GoodsListBean;

 class WalletListCallback implements ResultListener {
	final MyWalletActivity activity;
	WalletListCallback(MyWalletActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onResult(Response response) {
		if (response.isSuccess()) {
			GoodsListBean bean = (GoodsListBean) response.getData();
			if (bean != null && bean.getGoods() != null
					&& bean.getGoods().size() > 0) {
				activity.adapter.setList(bean.getGoods());
				activity.stateLayout.showChild(R.id.wallet_listview);
				activity.updateBalance();
				return;
			}
		}
		// A failure, a null bean, null goods or an empty list all reach the no-data view, and the
		// balance is not refreshed here in that case.
		activity.stateLayout.showChild(R.id.common_nodata);
	}
}
