/*
 * Receives the gift list response, sizes the dialog's grid and hands the adapter the gifts meant
 * for the target user; on failure it only shows a toast.
 */
package com.jalrovan.mumu.ui.utils;

import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.center.gift.GiftGoods;
import com.jalrovan.mumu.module.center.gift.GoodsList;

import java.util.ArrayList;
import java.util.List;

class GiftListListener implements ResultListener {

    final GiftDialog dialog;

    GiftListListener(GiftDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            GoodsList list = (GoodsList) response.getData();

            // Columns are capped at three and based on the unfiltered count, so 2 gifts give 2
            // columns and 7 give 3.
            if (list.getGoods().size() < 3) {
                dialog.giftGrid.setNumColumns(list.getGoods().size());
            } else {
                dialog.giftGrid.setNumColumns(3);
            }

            List<GiftGoods> goodsList = new ArrayList<GiftGoods>();
            for (int i = 0; i < list.getGoods().size(); i++) {
                // Keeps gifts of type 3 and gifts whose type equals the target user's sex value;
                // all others are dropped.
                if (((GiftGoods) list.getGoods().get(i)).getType() == 3 || ((GiftGoods) list.getGoods().get(i)).getType() == dialog.targetUser.getSex()) {
                    goodsList.add((GiftGoods) list.getGoods().get(i));
                }
            }
            dialog.giftAdapter.setList(goodsList);
        } else {
            ToastUtils.showText("请求失败");
        }
    }
}
