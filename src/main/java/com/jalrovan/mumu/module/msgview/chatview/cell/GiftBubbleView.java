/*
 * Renders a gift-thanks message as one colored line of text plus the gift's image, inside the
 * thank-you panel layout. refresh() looks up the container, text and image views and makes the
 * container visible. bindContent() then accepts only GiftThanksMessage and hands it to
 * showGiftMessage(), which builds the spanned text and asks the privilege module to load the gift
 * image. Selecting a message consumes the event without doing anything.
 */
package com.jalrovan.mumu.module.msgview.chatview.cell;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.chat.message.GiftThanksMessage;
import com.jalrovan.mumu.module.chat.profile.UserProfile;
import com.jalrovan.mumu.module.msgview.chatview.ChatAdapter;
import com.jalrovan.mumu.module.msgview.chatview.item.BaseMessageView;
import com.jalrovan.mumu.ui.utils.SpanTextBuilder;

/**
 * 礼物视图：收到的赠送的礼物
 */
public class GiftBubbleView extends BaseMessageView {

    private View container = null;
    private TextView textView = null;
    private ImageView avatarView = null;
    private TextView timeView = null;

    public GiftBubbleView(Context context, ChatAdapter.ChatInstance instance, boolean show) {
        super(context, instance, R.layout.chat_item_panel_present_thx, show);
    }

    @Override
    public void refresh() {
        // Must run before bindContent, since showGiftMessage writes to textView and avatarView
        // without null checks.
        container = findViewById(R.id.bubble_gift_container);
        textView = (TextView) findViewById(R.id.bubble_gift_textview);
        avatarView = (ImageView) findViewById(R.id.bubble_gift_image);
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean bindContent(ChatMessage message, UserProfile profile) {

        // Any message that is not a GiftThanksMessage returns false, so another view can claim it.
        if (message != null && message instanceof GiftThanksMessage) {
            GiftThanksMessage giftMessage = (GiftThanksMessage) message;
            showGiftMessage(giftMessage);

            return true;
        }

        return false;
    }

    @Override
    public boolean onMessageSelected(ChatMessage message, boolean show) {
        if (message != null && message instanceof GiftThanksMessage) {
        }

        // Reports the selection as handled for every message type.
        return true;
    }


    // --------------------------------------- 显示区 ---------------------------------------

    /**
     * 显示礼物信息
     *
     * @param message 礼物消息
     */
    private void showGiftMessage(GiftThanksMessage message) {
        SpanTextBuilder builder = new SpanTextBuilder();

        // Both colors are read as strings from color resources and passed to SpanTextBuilder as
        // color values.
        String nameColor = getContext().getResources().getString(R.color.chat_item_content_text);
        String giftColor = getContext().getResources().getString(R.color.chat_present_name);

        // Both branches append the same four runs: a thanks prefix, the recipient nickname in
        // corner brackets, a phrase, and the gift name in brackets, with only the gift name in
        // giftColor. For nickname "A" and gift "Rose" the text reads 谢谢【A】送给我的【Rose】.
        if (isShowAvatar()) {
            builder.appendColored("谢谢", nameColor, null);
            builder.appendColored(String.format("【%s】", message.getToNickname()), nameColor, null);
            builder.appendColored("送给我的", nameColor, null);
            builder.appendColored(String.format("【%s】", message.getGiftName()), giftColor, null);

        } else {
            builder.appendColored("谢谢", nameColor, null);
            builder.appendColored(String.format("【%s】", message.getToNickname()), nameColor, null);
            builder.appendColored("送给我的", nameColor, null);
            builder.appendColored(String.format("【%s】", message.getGiftName()), giftColor, null);
        }

        textView.setText(builder.toSpannable());

        // The gift image URL is loaded into avatarView.
        ModuleHub.getPrivilegeModule().loadImage(avatarView, message.getGiftImg());
    }
}
