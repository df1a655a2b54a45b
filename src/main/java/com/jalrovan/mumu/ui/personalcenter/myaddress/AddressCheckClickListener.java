/*
 * Row click handler in select mode. It records its row position as the adapter's selection, which
 * redraws the list so that only that row shows checked.
 */
package com.jalrovan.mumu.ui.personalcenter.myaddress;

import android.view.View;

/**
 * 选择地址点击监听器
 */
class AddressCheckClickListener implements View.OnClickListener {
    final AddressListAdapter adapter;
    /**
     * Captured when getView bound the row. Each bind makes a new listener, so recycled rows carry
     * the current position.
     */
    private final int position;

    AddressCheckClickListener(AddressListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.setSelectedPosition(position);
    }
}
