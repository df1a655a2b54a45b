package com.jalrovan.mumu.ui.chat.other;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.message.model.ChatItemModel;

import java.util.List;

/**
 * The other messages: each account's name, its last message and how many are unread.
 */
class MsgListAdapter extends BaseListAdapter {

    MsgListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : inflate(R.layout.p_msg_item);
        ChatItemModel item = (ChatItemModel) getItem(position);
        ((TextView) row.findViewById(R.id.msg_nickname)).setText(item.getNickname());
        ((TextView) row.findViewById(R.id.msg_content)).setText(item.getContent());
        ((TextView) row.findViewById(R.id.msg_count)).setText(item.getUnreadCount() > 0 ? String.valueOf(item.getUnreadCount()) : "");
        return row;
    }
}
