/*
 * Caches the icon and title views of one share grid cell, so ShareItemAdapter can reuse them
 * through the cell's view tag.
 */
package com.jalrovan.mumu.module.baseui.buttom.share;

import android.widget.ImageView;
import android.widget.TextView;

public class ItemHolder {
    final ShareItemAdapter adapter;

    public ImageView icon;
    public TextView title;

    public ItemHolder(ShareItemAdapter adapter) {
        this.adapter = adapter;
    }
}
