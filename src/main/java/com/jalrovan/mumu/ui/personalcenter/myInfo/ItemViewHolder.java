/*
 * Caches the title, subtitle and icon views of one ItemListAdapter row and is kept as that row's
 * tag.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.widget.TextView;

import com.jalrovan.mumu.module.baseui.CustomDrawView;

class ItemViewHolder {

    TextView titleView;
    TextView subtitleView;
    CustomDrawView iconView;
}
