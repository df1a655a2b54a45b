package com.jalrovan.mumu.ui.chat.info;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.message.MessageItem;
import com.jalrovan.mumu.module.message.MsgUser;

/**
 * The sender's details (age, height, place, work, how we are connected, dynamics) and our
 * messages, newest first.
 */
class UserHeaderView extends BaseView {

    UserHeaderView(Context context) {
        super(context);
        setLayout(R.layout.p_userinfo_header);
    }

    void bind(MsgUser user) {
        StringBuilder info = new StringBuilder();
        if (user.getAge() > 0) info.append(user.getAge()).append("岁 ");
        if (user.getHeight() > 0) info.append(user.getHeight()).append("cm ");
        info.append(user.getProvince()).append(" ").append(user.getCity());
        ((TextView) findViewById(R.id.tv_user_info)).setText(info.toString().trim());
        ((TextView) findViewById(R.id.tv_user_work)).setText(user.getWorkunit());
        StringBuilder connections = new StringBuilder();
        for (Object c : user.getConnections()) connections.append(c).append("  ");
        ((TextView) findViewById(R.id.tv_user_connection)).setText(connections.toString().trim());
        ((TextView) findViewById(R.id.tv_user_dynamic)).setText("动态 " + user.getDynamicNum());
        LinearLayout messages = (LinearLayout) findViewById(R.id.user_messages);
        messages.removeAllViews();
        if (user.getMessages().getItems() == null) return;
        for (Object o : user.getMessages().getItems()) {
            MessageItem item = (MessageItem) o;
            TextView line = new TextView(getContext());
            line.setText((item.getUid() == user.getuId() ? user.getNickName() : "我") + "：" + item.getContent());
            messages.addView(line);
        }
    }
}
