/*
 * Caches the subviews of one member row so that a recycled row is rebound without repeating
 * findViewById lookups.
 */
package com.jalrovan.mumu.ui.zone.room;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.module.baseui.CircleImageView;

class ViewHolder {
    public CircleImageView avatar;
    public TextView nickname;
    public ImageView selfBadge;
    public TextView age;
    public ImageView sexIcon;

}
