/*
 * Caches the three text views of one edit-mode address row, so getView does not look them up again
 * when the row is reused.
 */
package com.jalrovan.mumu.ui.personalcenter.myaddress;

import android.widget.TextView;

/**
 * 地址列表ViewHolder
 */
class AddressHolder {
    final AddressListAdapter adapter;

    AddressHolder(AddressListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView nameText; //姓名
    TextView detailText; //地区
    TextView phoneText; //电话
}
