/*
 * Carries out the action picked on a pursuer's user card for the row at the stored position in
 * MyWoorActivity's adapter. Chat, profile and gift open the matching screen or dialog with that
 * row's data; remove builds a confirmation dialog whose cancel and confirm buttons are
 * CancelUnfollowListener and ConfirmUnfollowListener.
 */
package com.jalrovan.mumu.ui.personalcenter.mywoor;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.module.center.follow.FollowItem;
import com.jalrovan.mumu.module.center.profile.UserInfo;
import com.jalrovan.mumu.ui.personalcenter.action.OnProfileActionListener;
import com.jalrovan.mumu.ui.personalcenter.action.ProfileAction;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;
import com.jalrovan.mumu.ui.utils.GiftDialog;

class WoorMenuActionListener implements OnProfileActionListener {

    final MyWoorItemClickListener activityListener; //外部类的引用。
    private final int position;

    WoorMenuActionListener(MyWoorItemClickListener activityListener, int position) {
        this.activityListener = activityListener;
        this.position = position;
    }

    @Override
    public void onActionSelected(ProfileAction action) {
        switch (action) {
            case CHAT:
                // The same adapter item supplies both the user id and the nickname for the chat
                // screen.
                ActivityNavigator.openChat(activityListener.activity, ((FollowItem) activityListener.activity.adapter.getItem(position)).getuId(),
                        ((FollowItem) activityListener.activity.adapter.getItem(position)).getNickName());
                break;
            case REMOVE:
                View.OnClickListener cancel = new CancelUnfollowListener(this);
                View.OnClickListener sure = new ConfirmUnfollowListener(this, position);
                // Nothing is sent here; the unfollow request waits for the confirm button, which
                // gets the same position.
                DialogHelper.create(activityListener.activity, 0.3).setTitle("解除追求关系").setMessage("确定要解除追求关系吗").setFirstButton("取消", cancel).setSecondButton("确定", sure);
                break;
            case INFO:
                ActivityNavigator.openUserInfo(activityListener.activity, ((FollowItem) activityListener.activity.adapter.getItem(position)).getuId());
                break;
            case SENDGIFT:
                // The gift dialog takes the row as a UserInfo, while chat and profile read it as a
                // FollowItem.
                GiftDialog.show(activityListener.activity, (UserInfo)activityListener.activity.adapter.getItem(position));
                break;
        }
    }
}
