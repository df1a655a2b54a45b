/*
 * Caches the looked-up views of one prize row so CowryAdapter can rebind a recycled row without
 * finding them again; rowLayout is where the record click listener is set.
 */
package com.jalrovan.mumu.ui.plaza.cowry;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class CowryViewHolder {
    final CowryAdapter adapter;
    ImageView iconView;
    TextView titleText;
    TextView typeText;
    TextView timeText;
    TextView statusText;
    RelativeLayout rowLayout;
    Button actionButton;

    CowryViewHolder(CowryAdapter adapter) {
        this.adapter = adapter;
    }
}
