/*
 * Click handler on the select fragment's new-address row. It calls goBack on the host, which must
 * be a MyAddressSelectActivity or the cast fails.
 */
package com.jalrovan.mumu.ui.personalcenter.myaddress;

import android.view.View;

/**
 * 返回按钮点击监听器
 */
class AddNewAddressClickListener implements View.OnClickListener {
    final SelectAddressFragment fragment;

    AddNewAddressClickListener(SelectAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MyAddressSelectActivity) fragment.getActivity()).goBack();
    }
}
