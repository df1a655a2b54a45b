/*
 * Holder for the full-width extra part of a row: the base bind picks or creates the view, then the
 * content is bound without a user profile. attach adds the content only when itemView is a
 * ViewGroup.
 */
package com.jalrovan.mumu.module.msgview.chatview.item;

import android.view.ViewGroup;

import com.jalrovan.mumu.module.chat.message.ChatMessage;

public class ExtraItemView extends BaseItemHolder {

    public ExtraItemView(ChatListAdapter adapter) {
        super(adapter);
    }

    public void bind(ChatMessage msg, boolean isFromSelf) {
        super.bind(msg, isFromSelf);

        if (null != this.messageView) {
            this.messageView.bindContent(msg, null);
        }
    }

    public void attach(boolean isFromSelf) {
        if (this.itemView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) this.itemView;

            viewGroup.addView(this.messageView.getContentView());
        }
    }
}
