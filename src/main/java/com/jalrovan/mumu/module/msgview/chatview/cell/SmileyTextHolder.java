/*
 * Renders a say-hello message as text with smiley images. bindContent wraps the message content in
 * a hint built by SayHelloMessage, using the sender form on the own side and the receiver form
 * otherwise. It then runs the hint through SmileyParser and sets the result as spannable text.
 */
package com.jalrovan.mumu.module.msgview.chatview.cell;

import android.content.Context;
import android.text.Spannable;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.chat.message.SayHelloMessage;
import com.jalrovan.mumu.module.chat.profile.UserProfile;
import com.jalrovan.mumu.module.msgview.chatview.ChatAdapter.ChatInstance;
import com.jalrovan.mumu.module.msgview.chatview.item.BaseMessageView;
import com.jalrovan.mumu.module.msgview.chatview.smiley.SmileyParser;

/**
 * 私聊文本消息
 */
public class SmileyTextHolder extends BaseMessageView {

    private TextView textView = null;

    public SmileyTextHolder(Context context, ChatInstance chatInstance, boolean showAvatar) {
        super(context, chatInstance, R.layout.msgview_item_text_smiley, showAvatar);
    }

    @Override
    public void refresh() {

        textView = (TextView) findViewById(R.id.blocktext);
    }

    @Override
    public void markRead(ChatMessage chatItem) {
        // The check has an empty body, so marking a message read has no effect here.
        if (chatItem != null && !(chatItem instanceof SayHelloMessage)) {
        }
    }

    @Override
    public boolean bindContent(ChatMessage item, UserProfile profile) {
        boolean result = false;
        if (item != null && item instanceof SayHelloMessage) {
            SayHelloMessage hello = (SayHelloMessage) item;

            String title = hello.getContent();
            String content = null;
            // showAvatar selects the sender hint, matching the own-side convention of the gift
            // holders in this package.
            if (isShowAvatar()) {
                content = hello.buildSenderHint(title);
            } else {
                content = hello.buildReceiverHint(title);
            }
            Spannable smiledContent = SmileyParser.getSmiledText(getContext(), content);
            // Passing SPANNABLE stores the text as a Spannable, so the smiley spans are kept.
            textView.setText(smiledContent, TextView.BufferType.SPANNABLE);

            result = true;
        }
        return result;
    }
}
