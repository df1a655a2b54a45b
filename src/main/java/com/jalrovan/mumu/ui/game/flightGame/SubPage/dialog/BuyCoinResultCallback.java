/*
 * Handles the goods-list response for the coin-purchase dialog. On success it fills the owner's
 * list view with a GoodsListAdapter over the goods, then passes the same list to
 * BuyCoinRefreshTask through DelayUtil with a zero delay, and that task picks which frame child is
 * shown.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.share.DelayUtil;
import com.jalrovan.mumu.module.pay.GoodsListBean;
import com.jalrovan.mumu.ui.game.flightGame.Adapter.GoodsListAdapter;

import java.util.List;

class BuyCoinResultCallback implements ResultListener {

	final HomeBuyCoinDialog owner;

	BuyCoinResultCallback(HomeBuyCoinDialog homebuycoindialog) {
		owner = homebuycoindialog;
	}

	@Override
	public void onResult(Response response) {
		// A failed response changes nothing, so the frame keeps whichever child it already showed.
		if (response.isSuccess()) {
			GoodsListBean bean = (GoodsListBean) response.getData();
			List list = bean.getGoods();
			owner.listView.setAdapter(new GoodsListAdapter(owner.getActivity(), list));
			DelayUtil.runDelayed(new BuyCoinRefreshTask(this, list), 0);
		}
	}
}
