/*
 * Shows a text message with emoji rendering inside a chat cell built from the text panel layout,
 * and passes the message to the privilege module when it is marked read. refresh() caches the text
 * view that bindContent() writes to, so refresh must run before any content is bound.
 */
package com.jalrovan.mumu.module.msgview.chatview.cell;

import android.content.Context;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.EmojiTextView;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.chat.message.TextMessage;
import com.jalrovan.mumu.module.chat.profile.UserProfile;
import com.jalrovan.mumu.module.msgview.chatview.ChatAdapter;
import com.jalrovan.mumu.module.msgview.chatview.item.BaseMessageView;

/**
 * 平台表情消息。
 */
public class EmojiBubbleView extends BaseMessageView {

    private EmojiTextView textView = null;

    public EmojiBubbleView(Context context, ChatAdapter.ChatInstance instance, boolean show) {
        super(context, instance, R.layout.chat_item_panel_text, show);
    }

    @Override
    public void refresh() {
        textView = (EmojiTextView) findViewById(R.id.bubble_emoji_text);
    }

    @Override
    public boolean bindContent(ChatMessage message, UserProfile profile) {
        // Returning false for anything other than a TextMessage leaves the message for another
        // cell type; setEmojiText receives the raw content unchanged.
        if (message != null && message instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) message;
            textView.setEmojiText(textMessage.getContent());

            return true;
        }

        return false;
    }

    @Override
    public void markRead(ChatMessage message) {
        // The four-argument sendTextMessage sends nothing: it marks the sender's conversation read.
        if (message != null && message instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) message;
            ModuleHub.getPrivilegeModule().sendTextMessage(textMessage.getSenderId(), textMessage.getSenderName(),
                    textMessage.getTime(),textMessage.getContent());
        }
    }
}
