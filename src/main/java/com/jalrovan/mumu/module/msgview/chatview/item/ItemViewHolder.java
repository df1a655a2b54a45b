/*
 * Holds one chat row: a time label plus left, right and extra part holders. bind first decides the
 * time header from the gap to the previous message, then shows exactly one part and binds only
 * that one, leaving the hidden parts with whatever they last showed.
 */
package com.jalrovan.mumu.module.msgview.chatview.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.chat.message.InfoMessage;
import com.jalrovan.mumu.ui.utils.DateUtils;

class ItemViewHolder {

    public TextView timeView;

    public BaseItemHolder leftHolder;
    public BaseItemHolder rightHolder;
    public BaseItemHolder extraHolder;

    final ChatListAdapter adapter;

    ItemViewHolder(ChatListAdapter adapter) {
        this.adapter = adapter;
        this.leftHolder = new MessageItemView(this.adapter);
        this.rightHolder = new MessageItemView(this.adapter);
        this.extraHolder = new ExtraItemView(this.adapter);
    }

    public void bind(boolean isFromSelf, ChatMessage msg, ChatMessage lastMsg) {
        if(null == msg)
            return;

        // 显示时间
        String timeText = "";
        // The first message shows its time unless it is an InfoMessage.
        if(null == lastMsg) {
            if (InfoMessage.TYPE.equals(msg.getType()))
                timeText = "";
            else
                timeText = DateUtils.formatChatTime(msg.getTime());
        } else {

            // 与上一条消息间隔超过20分钟时显示时间
            if(msg.getTime() -  lastMsg.getTime() > 1200000L) {
                // The gap must be strictly greater: messages at 10:00 and 10:25 differ by
                // 1,500,000 ms and show the time, while a gap of exactly 1,200,000 does not.
                timeText = DateUtils.formatChatTime(msg.getTime());
            }
        }

        if (TextUtils.isEmpty(timeText)) {
            this.timeView.setVisibility(View.GONE);
        } else {
            this.timeView.setVisibility(View.VISIBLE);
            this.timeView.setText(timeText);
        }

        // 分别处理
        if (msg.isExtra()) {
            // Extra messages use the full-width part whoever sent them; otherwise own messages go
            // right and others left.
            this.leftHolder.itemView.setVisibility(View.GONE);
            this.rightHolder.itemView.setVisibility(View.GONE);

            this.extraHolder.itemView.setVisibility(View.VISIBLE);
            this.extraHolder.bind(msg, isFromSelf);
        } else {
            this.extraHolder.itemView.setVisibility(View.GONE);

            if (isFromSelf) {
                this.leftHolder.itemView.setVisibility(View.GONE);

                this.rightHolder.itemView.setVisibility(View.VISIBLE);
                this.rightHolder.bind(msg, isFromSelf);
            } else {
                this.rightHolder.itemView.setVisibility(View.GONE);

                this.leftHolder.itemView.setVisibility(View.VISIBLE);
                this.leftHolder.bind(msg, isFromSelf);
            }
        }

    }
}
