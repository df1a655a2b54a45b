/*
 * Click handler on the other-address form's back row. It switches the host back to the select tab;
 * the host must be a MyAddressSelectActivity.
 */
package com.jalrovan.mumu.ui.personalcenter.myaddress;

import android.view.View;

/**
 * 切换到选中地址Tab
 */
class OpenSelectTabListener implements View.OnClickListener {
    final OtherAddressFragment fragment;

    OpenSelectTabListener(OtherAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MyAddressSelectActivity) fragment.getActivity()).showTab(0);
    }
}
