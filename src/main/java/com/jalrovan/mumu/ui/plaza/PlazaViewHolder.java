/*
 * Holds the child views of one plaza list row. The adapter fills these fields and stores the
 * holder as the row's tag, so a recycled row is rebound without repeating findViewById.
 */
package com.jalrovan.mumu.ui.plaza;

import android.widget.TextView;

import com.jalrovan.mumu.module.baseui.CircleImageView;

/**
 * 缓存部件类
 */
public class PlazaViewHolder {
    final PlazaListAdapter adapter;

    CircleImageView avatarView;     // 头像
    TextView nameView;              // 用户名
    TextView ageView;               // 年龄
    TextView infoView;              // 所在省份
    TextView tagView;               // 用户标签

    public PlazaViewHolder(PlazaListAdapter adapter) {
        this.adapter = adapter;
    }
}
