/*
 * Row view cache, filled once by NotifyAdapter.getView for each inflated row and kept as that
 * row's tag.
 */
package com.jalrovan.mumu.ui.chat.sysnotify;

import android.widget.Button;
import android.widget.TextView;

import com.jalrovan.mumu.module.baseui.CircleImageView;

/**
 * 系统通知消息的条目管理类.
 */
class ViewHolder {
    public CircleImageView avatarView;
    //通知时间文本框
    public TextView timeView;
    //通知主题和内容
    public TextView titleView;
    public TextView contentView;

    public Button actionButton;

}
