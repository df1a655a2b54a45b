/*
 * Renders a card-style private-chat message. refresh looks up the title view and card container
 * from the msgview_item_card layout, and bindContent fills them from a CardMessage. refresh must
 * run before bindContent, because bindContent uses both fields without a null check. The holder is
 * reused across messages, so each bind clears the container before it may add a newly created card
 * view.
 */
package com.jalrovan.mumu.module.msgview.chatview.cell;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.chat.profile.UserProfile;
import com.jalrovan.mumu.module.msgview.chatview.ChatAdapter.ChatInstance;
import com.jalrovan.mumu.module.msgview.chatview.item.BaseMessageView;
import com.jalrovan.mumu.module.msgview.chatview.item.CardMessage;
import com.jalrovan.mumu.module.utils.ViewFactory;

/**
 * 私聊卡片消息
 */
public class CardHolder extends BaseMessageView {

    private TextView titleView = null;
    private ViewGroup contentLayout = null;


    public CardHolder(Context context, ChatInstance chatInstance, boolean showAvatar) {
        super(context, chatInstance, R.layout.msgview_item_card, showAvatar);
    }

    @Override
    public void refresh() {
        titleView = (TextView) findViewById(R.id.chat_card_title);
        contentLayout = (ViewGroup) findViewById(R.id.chat_card_layout);
    }

    @Override
    public boolean bindContent(ChatMessage item, UserProfile profile) {
        boolean result = false;
        if (item != null && item instanceof CardMessage) {
            CardMessage cardMessage = (CardMessage) item;

            titleView.setText(cardMessage.getContent());

            // Clearing first keeps a card added for an earlier message from staying when the
            // holder is rebound to a message whose showCard is false.
            contentLayout.removeAllViews();

            if (cardMessage.showCard) {
                View layout = ViewFactory.getInstance().createCardView();
                contentLayout.addView(layout);
                contentLayout.setVisibility(View.VISIBLE);
            }

            result = true;
        }
        return result;
    }

}
