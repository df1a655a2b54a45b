/*
 * Caches the three child views of one integrity row and is kept as that row's tag.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.widget.TextView;

import com.jalrovan.mumu.module.baseui.CustomDrawView;

class IntegrityViewHolder {

    TextView titleView;
    TextView subtitleView;
    CustomDrawView iconView;
}
