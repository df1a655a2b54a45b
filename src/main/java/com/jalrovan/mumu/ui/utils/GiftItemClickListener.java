/*
 * Handles a tap on one gift cell. It compares the cached gold coin balance with the gift's price
 * and shows a warning tip in the dialog when the balance is short. Otherwise it reports the
 * selection and asks the discover module to send the gift, and GiftSendCallback handles the
 * result.
 */
package com.jalrovan.mumu.ui.utils;

import android.view.View;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.center.gift.GiftGoods;
import com.jalrovan.mumu.module.stats.EventTracker;
import com.jalrovan.mumu.module.stats.EventType;

class GiftItemClickListener implements View.OnClickListener {

    final GiftAdapter adapter;

    GiftItemClickListener(GiftAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    private final int position;


    @Override
    public void onClick(View v) {
        GiftGoods gift = (GiftGoods) adapter.getItem(position);

        // The test is a strict less-than, so an exact balance passes: with 100 coins a 100-coin
        // gift is sent, while a 101-coin gift shows the tip and sends nothing.
        if (ModuleHub.getCenterModule().getMyInfo().getGoldcoin() < gift.getPrice()) {

            adapter.dialog.statusTip.setBackgroundResource(R.color.com_jalrovan_im_ui_utils_status_bad);
            adapter.dialog.statusTip.setIcon(R.drawable.com_jalrovan_chat_warn);
            adapter.dialog.statusTip.setTipText("金币不足，请充值！");
            adapter.dialog.statusTip.show();
            return;
        }


        String senderName = ModuleHub.getCenterModule().getMyInfo().getNickName();
        String receiverName = adapter.dialog.targetUser.getNickName();
        EventTracker.reportWithType(EventType.Gift_select_gift, gift.getGid() + "");


        // sourceId may be null here, and the target's uid is sent as a string.
        ModuleHub.getDiscoverModule().openChannel(0, adapter.dialog.sourceId, String.valueOf(adapter.dialog.targetUser.getuId()),
                senderName, receiverName, gift.getGid(), gift.getName(), gift.getInfo(), gift.getImg(), new GiftSendCallback(this, gift));
    }
}
