/*
 * Holds the child views of one luck row, so LuckAdapter can refill a recycled row without looking
 * them up again.
 */
package com.jalrovan.mumu.ui.personalcenter.myluck;

import android.widget.TextView;

import com.jalrovan.mumu.module.baseui.CircleImageView;

class LuckViewHolder {

    final LuckAdapter adapter;
    CircleImageView avatar;
    TextView nameText;
    TextView infoText;
    TextView luckText;
    TextView timeText;

    LuckViewHolder(LuckAdapter adapter) {
        this.adapter = adapter;
    }
}
