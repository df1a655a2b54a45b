/*
 * Routes the choice a user makes from a member's profile action menu to a screen or dialog for the
 * member captured at construction. CHAT, INFO and SENDGIFT open a private chat, the profile page
 * or the gift dialog, and AT closes the user card and mentions the member in the chat input.
 * Context, member, gift source and chat view are all fixed when the handler is created, so one
 * instance serves one member.
 */
package com.jalrovan.mumu.ui.zone.room;

import android.content.Context;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.module.center.profile.UserInfo;
import com.jalrovan.mumu.module.msgview.chatview.ChatViewLayout;
import com.jalrovan.mumu.ui.personalcenter.action.OnProfileActionListener;
import com.jalrovan.mumu.ui.personalcenter.action.ProfileAction;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;
import com.jalrovan.mumu.ui.utils.GiftDialog;
import com.jalrovan.mumu.ui.utils.UserCardDialog;

class MemberActionHandler implements OnProfileActionListener {

    private final Context context;
    private final UserInfo item;
    /**
     * Passed unchanged to GiftDialog.showFrom.
     */
    private final String source;
    private final ChatViewLayout chatView;

    MemberActionHandler(Context context, UserInfo item, String source, ChatViewLayout chatView) {
        this.context = context;
        this.item = item;
        this.source = source;
        this.chatView = chatView;
    }

    @Override
    public void onActionSelected(ProfileAction action) {
        switch (action) {
            case CHAT:
                ActivityNavigator.openPrivateChat(context, item.getuId(), item.getNickName());
                break;
            case INFO:
                ActivityNavigator.openUserInfo(context, item.getuId());
                break;
            case SENDGIFT:
                GiftDialog.showFrom(context, item, source);
                break;
            case AT:
                UserCardDialog.dismiss();
                // Example: a nickname of Lily inserts "@Lily " with a trailing space so typing
                // continues after the mention; any exception on the way to the chat adapter,
                // including a null chatView, is only logged.
                try {
                    chatView.getChatAdapter().insertText("@" + item.getNickName() + " ");
                } catch (Exception e) {
                    LogUtils.logThrowable(e);
                }
                break;
        }
    }

}
