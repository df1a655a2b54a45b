/*
 * Handles each page of coin records loaded for MyCoinLogActivity, writing straight into that
 * activity's PagedList, adapter, list and status view. A non-empty page is appended, and the whole
 * accumulated list is passed to the adapter again. Load-more stays enabled while the store reports
 * more pages. A failed request shows the error state even when rows were already loaded.
 */
package com.jalrovan.mumu.ui.personalcenter.mywallet;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.center.coin.CoinRecordPage;

class CoinLogCallback implements ResultListener {
	final MyCoinLogActivity activity;

	CoinLogCallback(MyCoinLogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Response response) {
		if (response.isSuccess()) {
			CoinRecordPage page = (CoinRecordPage) response.getData();
			// An empty page ends load-more; the empty state shows only when no rows are loaded.
			if (page.getItems().size() > 0) {
				activity.coinLogModel.addPage(page);
				activity.adapter.setList(activity.coinLogModel.getAll());
				activity.listView.setPullLoadEnable(activity.coinLogModel.hasMore());
				activity.statusListView.showContent();
			} else {
				activity.listView.setPullLoadEnable(false);
				if (!activity.coinLogModel.getAll().isEmpty()) {
					activity.statusListView.showContent();
				} else {
					activity.statusListView.showEmpty("没有收支明细记录");
				}
			}
		} else {
			activity.statusListView.showError();
		}
	}
}
