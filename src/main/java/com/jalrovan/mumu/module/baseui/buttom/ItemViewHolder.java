/*
 * Keeps a row's label so ItemTextAdapter can rebind recycled rows without looking it up again.
 */
package com.jalrovan.mumu.module.baseui.buttom;

import android.widget.TextView;

public class ItemViewHolder {

    public TextView label;

    final ItemTextAdapter adapter;

    public ItemViewHolder(ItemTextAdapter adapter) {
        this.adapter = adapter;
    }
}
