/*
 * Per-row cache of the views in list_item_care. CareListAdapter.getView creates one for each newly
 * inflated row and stores it as the view's tag, so recycled rows skip the view lookups.
 */
package com.jalrovan.mumu.ui.personalcenter.mycare;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ListItemViewHolder {


    ImageView avatarView;

    TextView nameView;

    TextView ageView;
    TextView distanceView;
    TextView infoView;
    ImageView actionView;
    ImageView badgeView;
    RelativeLayout rowView;
    final CareListAdapter careListAdapter;

    ListItemViewHolder(CareListAdapter careListAdapter) {
        this.careListAdapter = careListAdapter;
    }

}
