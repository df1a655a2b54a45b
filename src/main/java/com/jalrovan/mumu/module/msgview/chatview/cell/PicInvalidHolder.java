/*
 * Shows a notice for an invalid picture. bindContent accepts only messages whose type is
 * pic_invalid and sets the title from the raw JSON content field. refresh must run first to look
 * up the title view and the container.
 */
package com.jalrovan.mumu.module.msgview.chatview.cell;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.chat.profile.UserProfile;
import com.jalrovan.mumu.module.msgview.chatview.ChatAdapter.ChatInstance;
import com.jalrovan.mumu.module.msgview.chatview.item.BaseMessageView;

import org.json.JSONObject;

/**
 * 图片失效提示信息
 */
public class PicInvalidHolder extends BaseMessageView {

    private TextView textView = null;
    private ViewGroup contentLayout = null;

    public PicInvalidHolder(Context context, ChatInstance chatInstance, boolean showAvatar) {
        super(context, chatInstance, R.layout.msgview_item_pic_invalid, showAvatar);
    }

    @Override
    public void refresh() {
        textView = (TextView) findViewById(R.id.chat_card_title);
        contentLayout = (ViewGroup) findViewById(R.id.chat_card_layout);
    }

    @Override
    public boolean bindContent(ChatMessage item, UserProfile profile) {
        boolean result = false;
        if (item != null && item.getMsgType().equals("pic_invalid")) {
            JSONObject jRaw = item.getRawJson();
            // optString returns an empty string when content is missing, so the title is cleared
            // rather than left over from a previous message.
            String text = jRaw.optString("content");
            textView.setText(text);

            // The container is emptied on each bind, and nothing is added back.
            contentLayout.removeAllViews();

            result = true;
        }
        return result;
    }

}
