/*
 * Handles the reply to an update-address request from UpdateAddressClickListener. Success closes
 * the edit activity held by that listener and shows a toast; failure shows a toast and keeps the
 * form open.
 */
package com.jalrovan.mumu.ui.personalcenter.myaddress;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;

/**
 * 修改地址回调
 */
class UpdateAddressCallback implements ResultListener {


    final UpdateAddressClickListener updateAddressClickListener;

    UpdateAddressCallback(UpdateAddressClickListener updateAddressClickListener) {
        this.updateAddressClickListener = updateAddressClickListener;
    }

    @Override
    public void onResult(Response response) {
        if(response.isSuccess()){
            updateAddressClickListener.updateAddressActivity.finish();
            ToastUtils.showText("修改成功");
        }else{
            ToastUtils.showText("修改失败");
        }
    }
}
