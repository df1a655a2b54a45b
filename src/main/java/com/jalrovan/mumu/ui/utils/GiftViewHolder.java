/*
 * Holds the four views of one gift cell so that GiftAdapter can rebind a recycled cell without
 * repeating view lookups.
 */
package com.jalrovan.mumu.ui.utils;

import android.widget.ImageView;
import android.widget.TextView;

class GiftViewHolder {

    final GiftAdapter adapter;

    GiftViewHolder(GiftAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView icon;
    TextView nameText;
    TextView priceText;
    TextView buyButton;
}
