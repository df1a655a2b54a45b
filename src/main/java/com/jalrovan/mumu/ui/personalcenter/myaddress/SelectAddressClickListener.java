/*
 * Click handler in SelectAddressFragment that switches the hosting activity to tab 1. It casts the
 * fragment's activity, so the fragment must be hosted by a MyAddressSelectActivity.
 */
package com.jalrovan.mumu.ui.personalcenter.myaddress;

import android.view.View;

/**
 * 选择地址点击监听
 */
class SelectAddressClickListener implements View.OnClickListener {


    final SelectAddressFragment selectAddressFragment;

    SelectAddressClickListener(SelectAddressFragment selectAddressFragment) {
        this.selectAddressFragment = selectAddressFragment;
    }

    @Override
    public void onClick(View view) {
        MyAddressSelectActivity activity=(MyAddressSelectActivity) selectAddressFragment.getActivity();
        activity.showTab(1);
    }
}
