package com.jalrovan.mumu.ui.zone;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.module.baseui.BadgeView;
import com.jalrovan.mumu.module.baseui.CircleImageView;

/**
 * The views of one topic row, kept in its tag.
 */
class ZoneTopicViewHolder {
    View rootView;
    View imageLayer;
    CircleImageView avatarView;
    TextView tagText;
    TextView nameText;
    TextView titleText;
    TextView timeText;
    TextView heatText;
    TextView likeText;
    TextView distanceText;
    ImageView imageView1;
    ImageView imageView2;
    ImageView imageView3;
    BadgeView selfBadge;
    LinearLayout commentLayout;
    TextView topLabel;
}
