/*
 * Renders a gift notification in a private chat, using the right-side views when showAvatar is set
 * and the left-side views otherwise. refresh picks the four views for that side and makes its
 * container visible. bindContent then passes a GiftMessage to bindGiftDetail, which builds the
 * colored description, loads the gift image and sets the action text. Own-side rows show only the
 * gift name, while other-side rows may show a clickable action wired to GiftClickListener. refresh
 * must run before bindContent because the view fields start null.
 */
package com.jalrovan.mumu.module.msgview.chatview.cell;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.chat.message.GiftMessage;
import com.jalrovan.mumu.module.chat.profile.UserProfile;
import com.jalrovan.mumu.module.msgview.chatview.ChatAdapter.ChatInstance;
import com.jalrovan.mumu.module.msgview.chatview.item.BaseMessageView;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.ui.utils.SpanTextBuilder;

/**
 * 私聊礼物通知消息
 */
public class GiftDetailHolder extends BaseMessageView {

    private View container = null;
    private TextView nameText = null;
    private ImageView avatarView = null;
    private TextView actionText = null;

    public GiftDetailHolder(Context context, ChatInstance chatInstance, boolean showAvatar) {
        super(context, chatInstance, R.layout.msgview_item_gift, showAvatar);
    }

    /**
     * Builds the line from SpanTextBuilder segments whose colors come from string resources, and
     * only the gift name on the received side uses the second color. For example, a received gift
     * reads 收到[sender]送来的[gift name], with each name wrapped in square brackets by String.format.
     */
    private void bindGiftDetail(GiftMessage gift, UserProfile fromUser) {
        SpanTextBuilder builder = new SpanTextBuilder();
        String textColor = getContext().getResources().getString(R.string.gray);
        String nameColor = getContext().getResources().getString(R.string.pink);
        if (isShowAvatar()) {
            // 自己送
            builder.appendColored(String.format("[%s]", gift.getFromNickname()), textColor, null);
            builder.appendColored("送出礼物给", textColor, null);
            builder.appendColored(String.format("[%s]", gift.getToNickname()), textColor, null);
        } else {
            // 别人送的
            builder.appendColored("收到", textColor, null);
            builder.appendColored(String.format("[%s]", gift.getFromNickname()), textColor, null);
            builder.appendColored("送来的", textColor, null);
            builder.appendColored(String.format("[%s]", gift.getGiftName()), nameColor, null);
        }
        nameText.setText(builder.toSpannable());

        // 礼品图片
        ModuleHub.getPrivilegeModule().displayImage(avatarView, gift.getGiftImg());

        String text = String.format("[%s]", gift.getGiftName());
        // On the own side the action text is set to the gift name, and its visibility and click
        // listener are left as they were.
        if (isShowAvatar()) {
            // 自己的视图
            actionText.setText(text);
        } else {
            // 其他人的视图
            String localId = getChatInstance().adapter.getSenderId();
            String uid = getChatInstance().adapter.getReceiverId();

            long time = gift.getGiftTime();
            int highStatus = gift.getStatus();
            // The status counts only when the gift's uid matches the current app user. For any
            // other user it is forced to 0, which hides the action below.
            if (App.uid != gift.getUid()) {
                highStatus = 0;
            }

            // A received gift not yet thanked for (status other than 0) shows a clickable action;
            // INVISIBLE rather than GONE keeps the row's layout stable.
            if (highStatus != 0) {
                actionText.setVisibility(View.VISIBLE);
                actionText.setOnClickListener(new GiftClickListener(this, localId, gift));
            } else {
                actionText.setOnClickListener(null);
                actionText.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public boolean bindContent(ChatMessage item, UserProfile profile) {
        boolean result = false;
        if (item != null && item instanceof GiftMessage) {
            GiftMessage gift = (GiftMessage) item;
            bindGiftDetail(gift, profile);
            result = true;
        }
        return result;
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
        // Only the chosen side's container is made visible here, and the other side keeps the
        // visibility set by the layout.
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onMessageSelected(ChatMessage item, boolean canceled) {
        if (item != null && item instanceof GiftMessage) {
            GiftMessage gift = (GiftMessage) item;
        }
        return true;
    }

}
