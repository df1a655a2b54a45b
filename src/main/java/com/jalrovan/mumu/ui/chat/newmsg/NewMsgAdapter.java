package com.jalrovan.mumu.ui.chat.newmsg;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.message.MsgItem;

import java.util.List;

/**
 * Who wrote to me: avatar, nickname, the last thing written and how many messages came.
 */
class NewMsgAdapter extends BaseListAdapter {

    NewMsgAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : inflate(R.layout.p_msg_item);
        MsgItem msg = (MsgItem) getItem(position);
        ((TextView) row.findViewById(R.id.msg_nickname)).setText(msg.getNickname());
        ((TextView) row.findViewById(R.id.msg_content)).setText(msg.getContent());
        ((TextView) row.findViewById(R.id.msg_count)).setText(msg.getCount() > 1 ? msg.getCount() + "条" : "");
        ModuleHub.base.displayImage((ImageView) row.findViewById(R.id.msg_avatar), msg.getAvatar());
        return row;
    }

    void refresh() {
        notifyDataSetChanged();
    }
}
