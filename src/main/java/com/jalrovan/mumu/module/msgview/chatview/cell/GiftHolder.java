/*
 * Renders a gift message row from the same gift layout as GiftDetailHolder, choosing right-side
 * views when showAvatar is set and left-side views otherwise. The text is fixed: refresh fills it
 * straight after looking up the views, and bindContent only checks that the item is a GiftMessage.
 * The views are therefore written once per refresh call, not once per message.
 */
package com.jalrovan.mumu.module.msgview.chatview.cell;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.chat.message.GiftMessage;
import com.jalrovan.mumu.module.chat.message.VoiceMessage;
import com.jalrovan.mumu.module.chat.profile.UserProfile;
import com.jalrovan.mumu.module.msgview.chatview.ChatAdapter.ChatInstance;
import com.jalrovan.mumu.module.msgview.chatview.item.BaseMessageView;
import com.jalrovan.mumu.ui.utils.SpanTextBuilder;

/**
 * 私聊礼物消息
 */
public class GiftHolder extends BaseMessageView {

    private View container = null;
    private TextView nameText = null;
    private ImageView avatarView = null;
    private TextView actionText = null;

    public GiftHolder(Context context, ChatInstance chatInstance, boolean showAvatar) {
        super(context, chatInstance, R.layout.msgview_item_gift, showAvatar);
    }

    /**
     * Ignores its argument and appends fixed literal segments with hex color strings, one sequence
     * for the own side and another for the other side. refresh passes null.
     */
    private void bindGiftText(GiftMessage gift) {
        SpanTextBuilder builder = new SpanTextBuilder();

        if (isShowAvatar()) {
            builder.appendColored("【你好的】", "#D0EDD7", null);
            builder.appendColored("送给你的礼物", "#FFFFFF", null);
            builder.appendColored("【票子好好地】", "#32CD32", null);
        } else {
            builder.appendColored("收到", "#D0EDD7", null);
            builder.appendColored("【tom】", "#FFFFFF", null);
            builder.appendColored("送来的", "#32CD32", null);
            builder.appendColored("【玫瑰花】", "#FFFFFF", null);
        }
        nameText.setText(builder.toSpannable());
    }

    @Override
    public void refresh() {

        if (isShowAvatar()) {
            container = findViewById(R.id.message_right_layout);
            nameText = (TextView) findViewById(R.id.message_right_text);
            avatarView = (ImageView) findViewById(R.id.message_right_bg);
            actionText = (TextView) findViewById(R.id.message_right_action);
        } else {
            container = findViewById(R.id.message_left_layout);
            nameText = (TextView) findViewById(R.id.message_left_text);
            avatarView = (ImageView) findViewById(R.id.message_left_bg);
            actionText = (TextView) findViewById(R.id.message_left_action);
        }
        container.setVisibility(View.VISIBLE);
        // This call has to come after the lookups above, since bindGiftText writes to nameText.
        bindGiftText(null);
    }

    @Override
    public boolean bindContent(ChatMessage item, UserProfile profile) {
        // Returns true only for a GiftMessage and does not change any view.
        boolean result = false;
        if (item != null && item instanceof GiftMessage) {
            GiftMessage gift = (GiftMessage) item;

            result = true;
        }
        return result;
    }

    @Override
    public boolean onMessageSelected(ChatMessage item, boolean canceled) {
        // Always returns true, whether or not the item is a VoiceMessage.
        if (item != null && item instanceof VoiceMessage) {
            VoiceMessage voice = (VoiceMessage) item;
        }
        return true;
    }

}
