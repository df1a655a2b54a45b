/*
 * Holds the looked-up views of one award row so RewardAdapter can rebind a recycled row without
 * searching its view tree again.
 */
package com.jalrovan.mumu.ui.plaza.awards;

import android.widget.LinearLayout;
import android.widget.TextView;

class RewardViewHolder {

    final RewardAdapter adapter;
    public TextView dateText;
    public TextView titleText;
    public TextView contentText;
    public LinearLayout rewardsContainer;
    public TextView badgeView;

    RewardViewHolder(RewardAdapter adapter) {
        this.adapter = adapter;
    }
}
