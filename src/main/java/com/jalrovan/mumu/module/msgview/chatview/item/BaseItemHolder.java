/*
 * Base for one part of a chat row: bind picks or builds the view for a message's type and calls
 * the subclass's attach only when a new view was created. Views are cached per type name in
 * messageViews, so a recycled row switching between types reuses the matching view instead of
 * rebuilding it.
 */
package com.jalrovan.mumu.module.msgview.chatview.item;

import android.view.View;

import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.msgview.chatview.ChatMessageType;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseItemHolder {

    public View itemView;
    /**
     * Keys are simpleNameOf results, so every unknown or class-less type shares the empty-string
     * key.
     */
    public Map messageViews = null;
    public BaseMessageView messageView;
    public ChatMessage message;

    final ChatListAdapter adapter;

    public BaseItemHolder(ChatListAdapter adapter) {
        this.adapter = adapter;
        this.messageViews = new HashMap();
    }

    public void bind(ChatMessage msg, boolean isFromSelf) {
        this.message = msg;

        if (null != this.messageView) {
            if (!ChatMessageType.matches(this.messageView, this.message.getType())) {
                this.messageView.setVisibility(View.GONE);
                this.messageView = (BaseMessageView) this.messageViews.get(ChatMessageType.simpleNameOf(this.message.getType()));

                if (null != this.messageView) {
                    this.messageView.setVisibility(View.VISIBLE);
                }
            }
        }

        BaseMessageView createdView = this.adapter.getChatInstance().adapter.createView(this.messageView, msg, this.adapter.chatInstance, isFromSelf);
        // The same view or null means there is nothing new to place, so attach is skipped and a
        // view is never added twice.
        if (createdView == this.messageView || null == createdView)
            return;

        this.messageView = createdView;
        this.messageViews.put(ChatMessageType.simpleNameOf(this.message.getType()), createdView);

        this.attach(isFromSelf);
    }

    public abstract void attach(boolean isFromSelf);
}
