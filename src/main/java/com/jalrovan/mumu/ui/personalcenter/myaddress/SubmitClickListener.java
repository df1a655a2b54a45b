/*
 * Submit action of the other-address form. It validates the form, shows a loading dialog and sends
 * an add-address request that SubmitCallback handles.
 */
package com.jalrovan.mumu.ui.personalcenter.myaddress;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

/**
 * 提交地址任务
 */
class SubmitClickListener implements View.OnClickListener {
    final OtherAddressFragment fragment;

    SubmitClickListener(OtherAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.validateAddress(fragment.formView.getAddress())) {
            // 显示对话框
            LoadingDialog.show(fragment.getActivity(), "正在提交...");
            // getAddress builds a fresh object from the same inputs, so the object sent is a
            // rebuilt one rather than the instance that was validated.
            ModuleHub.getCenterModule().addAddress(new SubmitCallback(this), fragment.formView.getAddress());
        }
    }
}
