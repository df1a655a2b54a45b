/*
 * Row click handler in edit mode. It fetches the address at its bound position and opens the
 * update page for it.
 */
package com.jalrovan.mumu.ui.personalcenter.myaddress;

import android.view.View;

import com.jalrovan.mumu.ui.utils.ActivityNavigator;
import com.jalrovan.mumu.module.center.address.AddressInfo;

/**
 * 编辑地址点击监听器
 */
class AddressItemClickListener implements View.OnClickListener {
    final AddressListAdapter adapter;
    private final int position;

    AddressItemClickListener(AddressListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is the one captured when the row was bound, and the cast assumes the list
        // holds AddressInfo items.
        AddressInfo address = (AddressInfo) adapter.getItem(position);
        // 打开编辑页面
        ActivityNavigator.openUpdateAddress(adapter.getContext(), address);
    }
}
