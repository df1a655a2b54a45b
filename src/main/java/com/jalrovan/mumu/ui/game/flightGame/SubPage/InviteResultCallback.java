/*
 * Acts on the result of an invite request sent from FlightMemberView. On success it switches the
 * member's action area to the waiting button and records the invitee's uid as invited in the
 * status cache. Two error codes each open a dialog offering a purchase, and any other error shows
 * the server message as a toast.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage;

import android.support.v4.app.FragmentActivity;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.HomeCommonDialog;

class InviteResultCallback implements TaskCallback {
    final FlightMemberView parent;
	private final Response invitation;

    InviteResultCallback(final FlightMemberView parent, Response invitation) {
        this.parent = parent;
		this.invitation = invitation;
    }

    @Override
    public void execute() {
        // Marking the uid true in the cache lets later code see this user as already invited.
        if (invitation.isSuccess()) {
            parent.actionFrame.showChild(
                    R.id.team_button_wait);
            ModuleHub.getStatusModule().getState().cache.
                    put(parent.invite.uid, true);
        } else {
            // The code is compared with the string on the left, so a null error code falls through
            // to the toast.
            if ("5005".equals(invitation.getErrorCode())) {
                HomeCommonDialog highsDialog = new HomeCommonDialog();
                highsDialog.setTexts("飞行点不足", "你已经没有飞行点了", "无法进行邀请或游戏");
                // The close button gets a null action, so it only dismisses. The buy option sits
                // on the cancel button.
                highsDialog.setConfirmAction("关闭", null);
                highsDialog.setCancelAction("点击购买", new InsufficientPointsBuyListener(this));
                highsDialog.showIn((FragmentActivity) parent.getContext());
            } else if ("5006".equals(invitation.getErrorCode())) {
                HomeCommonDialog haloDialog = new HomeCommonDialog();
                haloDialog.setTexts("飞行点不足2点", "无法邀请没有游戏点的用户", "");
                haloDialog.setConfirmAction("确定", null);
                // The same purchase dialog is opened as for 5005, through a separate listener
                // class.
                haloDialog.setCancelAction("点击购买", new MinPointsBuyListener(this));
                haloDialog.showIn((FragmentActivity) parent.getContext());
            } else {
                // Any other failure shows the server's message text.
                ToastUtils.showText(invitation.getMessage());
            }
        }
    }
}
