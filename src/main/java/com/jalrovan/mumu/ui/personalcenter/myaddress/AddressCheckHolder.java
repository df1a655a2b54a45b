/*
 * Caches the views of one select-mode address row and swaps its check icon between two drawables.
 */
package com.jalrovan.mumu.ui.personalcenter.myaddress;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;

/**
 * 地址列表ViewHolder
 */
class AddressCheckHolder {
    final AddressListAdapter adapter;

    AddressCheckHolder(AddressListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView nameText; //姓名
    TextView detailText; //地区
    TextView phoneText; //电话
    ImageView checkIcon; //选择框

    /**
     * 设置选中状态
     *
     * @param checked true选中
     */
    public void setChecked(Boolean checked) {
        // True shows ico_drop_down and false shows ico_alreay_sent. A null Boolean would throw on
        // unboxing, but the adapter always passes a comparison result.
        if (checked)
            checkIcon.setImageResource(R.drawable.ico_drop_down);
        else
            checkIcon.setImageResource(R.drawable.ico_alreay_sent);
    }
}
