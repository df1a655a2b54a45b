/*
 * First stage of loading the gift grid. A failed goods-list response shows the load-failed state.
 * Otherwise it keeps only goods whose type is 3 or equals the user's sex value, then requests the
 * user's own gifts with GiftMergeCallback, which merges their counts into this filtered list.
 */
package com.jalrovan.mumu.ui.personalcenter.mygift;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.center.gift.GiftGoods;
import com.jalrovan.mumu.module.center.gift.GoodsList;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取单纯的礼物列表
 */
class GiftListCallback implements ResultListener {
	final MyGiftFragment fragment;

	GiftListCallback(MyGiftFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(Response data) {
		if (!data.isSuccess()) {
			fragment.gridView.showLoadFailed();
			return;
		}
		GoodsList goodsList = (GoodsList) data.getData();

		List<GiftGoods> list = new ArrayList<GiftGoods>();

		for (int i = 0; i < goodsList.getGoods().size(); i++) {
			// Type 3 goods are kept for every user, and other types only when they equal getSex().
			// For example, with sex 1, types 1 and 3 pass and type 2 is dropped.
			if (goodsList.getGoods().get(i).getType() == 3 || goodsList.getGoods().get(i).getType() == ModuleHub.getCenterModule().getMyInfo().getSex() ) {
				list.add(goodsList.getGoods().get(i));
			}
		}

		ModuleHub.getCenterModule().loadMyGifts(new GiftMergeCallback(this, list));
	}
}
