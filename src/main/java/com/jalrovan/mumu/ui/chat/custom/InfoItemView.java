/*
 * A row built from component_info_list_item with an icon and a title; tapping the row opens a
 * prompt dialog that holds the title text.
 */
package com.jalrovan.mumu.ui.chat.custom;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseView;

public class InfoItemView extends BaseView {
    /**
     * Package-visible so InfoItemClickListener can read it; null until setTitle is called.
     */
    String text;
    private TextView titleView;
    private ImageView iconView;

    public InfoItemView(Context context) {
        super(context);
        this.text = null;

        setLayout(R.layout.component_info_list_item);
        titleView = (TextView) findView(R.id.customComponentInfoTitle);
        iconView = (ImageView) findView(R.id.customComponentInfoImg);

        findView(R.id.customComponentInfoLayout).setOnClickListener(new InfoItemClickListener(this));
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
        iconView.setVisibility(View.VISIBLE);
    }

    public void setTitle(String msg) {
        // The stored copy is what the click listener shows, so the dialog text always matches the
        // last title set here.
        text = msg;
        titleView.setText(msg);
    }
}
