/*
 * Handles the reply to a delete-address request. On success it shows a toast and closes
 * UpdateAddressActivity; on failure it only shows a toast.
 */
package com.jalrovan.mumu.ui.personalcenter.myaddress;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

/**
 * 删除地址回调
 */
class DeleteAddressCallback implements ResultListener {


    final UpdateAddressActivity updateAddressActivity;

    DeleteAddressCallback(UpdateAddressActivity updateAddressActivity) {
        this.updateAddressActivity = updateAddressActivity;
    }

    @Override
    public void onResult(Response response) {
        // The dialog is dismissed before the check, so it closes on both success and failure.
        LoadingDialog.dismiss();
        if(response.isSuccess()){
            ToastUtils.showText("删除成功");
            updateAddressActivity.finish();
        }else{
            ToastUtils.showText("请求失败");
        }
    }
}
