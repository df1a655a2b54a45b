/*
 * Holds the icon, label and clickable container found in one inflated grid cell, so the adapter
 * can reuse them when that cell is recycled.
 */
package com.jalrovan.mumu.ui.personalcenter.action;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ProfileActionViewHolder {

    ImageView icon;
    TextView label;
    LinearLayout container;

    final ProfileActionAdapter owner;

    ProfileActionViewHolder(ProfileActionAdapter owner) {
        this.owner = owner;
    }
}
