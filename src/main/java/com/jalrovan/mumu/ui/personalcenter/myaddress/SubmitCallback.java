/*
 * Second step of submitting a new address. After the add request answers, it reads the new address
 * id and sets it as the order address, chaining to SubmitResultCallback. On success the loading
 * dialog stays open; this class closes it only on failure.
 */
package com.jalrovan.mumu.ui.personalcenter.myaddress;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.address.AddressId;

class SubmitCallback implements ResultListener {
    final SubmitClickListener parent;

    SubmitCallback(SubmitClickListener submitClickListener) {
        parent = submitClickListener;
    }

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            AddressId addressId = (AddressId) response.getData();
            long id = addressId.getAddressId();
            System.out.println("addrid==========" + id);
            // Uses the id the server returned rather than the form's id, which is 0 for a new
            // address.
            ModuleHub.getCenterModule().setOrderAddress(new SubmitResultCallback(this), parent.fragment.addressId, id);
        } else {
            LoadingDialog.dismiss();
            ToastUtils.showText("提交失败");
        }
    }
}
