/*
 * Second stage of loading the gift grid. It wraps each filtered goods item in a GiftStat with
 * count 0 and copies the count from the first owned gift with the same goods id. It then sorts the
 * result by count, highest first, hands it to the fragment adapter and shows the loaded state. A
 * failed response shows the load-failed state and leaves the adapter untouched.
 */
package com.jalrovan.mumu.ui.personalcenter.mygift;

import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.center.gift.GiftGoods;
import com.jalrovan.mumu.module.center.gift.GiftInfoList;
import com.jalrovan.mumu.module.center.gift.GiftStat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 在礼物列表中合并礼物数量
 */
class GiftMergeCallback implements ResultListener
{
    final GiftListCallback outer;
    private final List selectedGifts;

    GiftMergeCallback(GiftListCallback outer, List selectedGifts) {
        this.outer = outer;
        this.selectedGifts = selectedGifts;
    }

    @Override
    public void onResult(Response data) {
        if (!data.isSuccess()) {
            outer.fragment.gridView.showLoadFailed();
            return;
        }
        List giftList = ((GiftInfoList) data.getData()).getList();
        List temporary = new ArrayList();

        for (int i = 0; i < selectedGifts.size(); ++i) {
            GiftStat gift = new GiftStat((GiftGoods) selectedGifts.get(i), 0);
            // A null owned-gift list leaves every count at 0, so all filtered goods still appear,
            // unowned.
            if (giftList != null) {
                for (int j = 0; j < giftList.size(); ++j) {
                    // Only the first match is used, because the loop breaks there. For example,
                    // goods id 7 owned with count 4 becomes a GiftStat for 7 with count 4.
                    if (((GiftStat) giftList.get(j)).getGoodsId() == gift.getGoodsId()) {
                        gift.setCount(((GiftStat) giftList.get(j)).getCount());
                        break;
                    }
                }
            }
            temporary.add(gift);
        }

        // Sorted before setList, so owned gifts lead the grid. Collections.sort is stable, so
        // gifts with equal counts keep their goods-list order.
        Collections.sort(temporary, new GiftValueComparator(this));

        outer.fragment.adapter.setList(temporary);
        outer.fragment.gridView.showLoadSuccess();
    }
}
