package com.jalrovan.mumu.ui.chat.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.ui.chat.item.model.BaseMessageModel;
import com.jalrovan.mumu.ui.utils.DateUtils;

/**
 * One row of the message tab: avatar, name, last message, its time and the unread count.
 */
public class ChatItemView extends BaseView {

    private final ImageView avatarView;
    private final TextView nameView;
    private final TextView summaryView;
    private final TextView timeView;
    private final TextView unreadView;

    public ChatItemView(Context context) {
        super(context);
        setLayout(R.layout.chat_list_item);
        // Inflated without its list, the row keeps its layout's full width this way.
        getContentView().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        avatarView = (ImageView) findViewById(R.id.chat_item_avatar);
        nameView = (TextView) findViewById(R.id.chat_item_name);
        summaryView = (TextView) findViewById(R.id.chat_item_summary);
        timeView = (TextView) findViewById(R.id.chat_item_time);
        unreadView = (TextView) findViewById(R.id.chat_item_unread);
    }

    public void bind(BaseMessageModel model) {
        nameView.setText(model.getName());
        summaryView.setText(model.getSummary());
        timeView.setText(model.getTime() > 0 ? DateUtils.formatChatTime(model.getTime()) : "");
        unreadView.setText(String.valueOf(model.getUnreadCount()));
        unreadView.setVisibility(model.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(model.getAvatarUrl())) {
            avatarView.setImageResource(model.getIcon());
        } else {
            ModuleHub.getZoneModule().loadAvatar(avatarView, model.getAvatarUrl());
        }
    }
}
