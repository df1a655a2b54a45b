/*
 * Handles the response to an invite request after UserItemView.onResult schedules it. On success,
 * it switches the row to the join-room button and caches the invited uid in the status module
 * state. UserItemView.bind reads that cache to keep showing the join-room button for that user. On
 * failure, result codes "5005" and "5006" each open a dialog with a purchase button, and any other
 * code shows the server message as a toast.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage;

import android.support.v4.app.FragmentActivity;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.HomeCommonDialog;

class UserItemInviteCallback implements TaskCallback {
    final UserItemView itemView;

    UserItemInviteCallback(UserItemView itemView, Response result) {
        this.itemView = itemView;
        this.result = result;
    }

    private final Response result;

    @Override
    public void execute() {
        if (result.isSuccess()) {
            // Switches this row immediately; the cache entry below keeps the same button when the
            // row is bound again later.
            itemView.stateLayout.showChild(R.id.view_join_room_button);
            ModuleHub.getStatusModule().getState().cache.put(itemView.info.uid, true);
        } else {
            if ("5005".equals(result.getCode())) {

                HomeCommonDialog dialog = new HomeCommonDialog();
                dialog.setTexts("飞行点不足", "你已经没有飞行点了", "无法进行邀请或游戏");
                // The confirm button has no listener, and the cancel slot carries the purchase
                // action that opens the buy dialog.
                dialog.setConfirmAction("关闭", null);

                dialog.setCancelAction("点击购买", new BuyTimeDialogListener(this));
                dialog.showIn((FragmentActivity) itemView.getContext());

            } else if ("5006".equals(result.getCode())) {
                HomeCommonDialog dialog = new HomeCommonDialog();
                dialog.setTexts("飞行点不足2点", "无法邀请没有游戏点的用户", "");
                // Same layout as the "5005" dialog, but the purchase button uses the separate
                // listener class.
                dialog.setConfirmAction("确定", null);

                dialog.setCancelAction("点击购买", new BuyTimeDialogListenerAlt(this));
                dialog.showIn((FragmentActivity) itemView.getContext());
            } else {
                // Every failure code except the two above ends here.
                ToastUtils.showText(result.getMessage());
            }

        }

    }
}
