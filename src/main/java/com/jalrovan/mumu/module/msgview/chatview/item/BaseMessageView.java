/*
 * Base for views that render a message's content, keeping the avatar flag and routing the three
 * action callbacks to the chat instance's adapter. Each callback returns true whatever the adapter
 * answers.
 */
package com.jalrovan.mumu.module.msgview.chatview.item;

import android.content.Context;

import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.chat.profile.UserProfile;
import com.jalrovan.mumu.module.msgview.chatview.ChatAdapter;
import com.jalrovan.mumu.module.msgview.chatview.ChatAdapter.ChatInstance;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

public abstract class BaseMessageView extends ChatBaseView implements MessageActionCallback {

    private boolean showAvatar = true;

    protected BaseMessageView(Context context, ChatInstance chatInstance, int viewList, boolean showAvatar) {
        super(context, chatInstance);

        this.showAvatar = showAvatar;
        setLayout(viewList);
    }

    /**
     * Does nothing here; onMessageSelected calls it for unread messages, and subclasses can
     * override it.
     */
    public void markRead(ChatMessage msg) {
    }

    public abstract void refresh();

    public abstract boolean bindContent(ChatMessage msg, UserProfile detail);

    @Override
    public boolean onMessageSelected(final ChatMessage msg, boolean longClick) {
        if (null == msg)
            return true;

        if (msg.isUnread()) {
            markRead(msg);
        }

        if (!this.getChatInstance().adapter.onMessageClick(msg, longClick)) {
        }
        return true;
    }

    @Override
    public boolean onMessageCopy(final ChatMessage msg) {
        // Opens the sender's user info only when the adapter does not handle the avatar click
        // itself and the sender is not the current user; MessageItemView routes avatar taps here.
        if (null != msg && !this.getChatInstance().adapter.onAvatarClick(msg) && !ChatAdapter.isSelf(msg.getSenderId())) {
            if(this.getChatInstance().adapter.isLive())
                ActivityNavigator.openUserInfo(this.getChatInstance().context, msg.getSenderId());
            else
                ActivityNavigator.openUserInfo(this.getChatInstance().context, msg.getSenderId());
        }

        return true;
    }

    @Override
    public boolean onMessageDelete(final ChatMessage msg) {
        if (null != msg && !this.getChatInstance().adapter.onStatusClick(msg)) {
        }

        return true;
    }

    public boolean isShowAvatar() {
        return showAvatar;
    }
}
