/*
 * Handles the server reply to an add-address request started by AddAddressSaveListener. On success
 * it closes the address edit activity held by that listener and shows a success toast; otherwise
 * it only shows a failure toast and leaves the form open.
 */
package com.jalrovan.mumu.ui.personalcenter.myaddress;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;

/**
 * 添加地址回调
 */
class AddAddressCallback implements ResultListener {


    final AddAddressSaveListener saveListener;

    AddAddressCallback(AddAddressSaveListener saveListener) {
        this.saveListener = saveListener;
    }

    @Override
    public void onResult(Response response) {
        if(response.isSuccess()){
            saveListener.updateAddressActivity.finish();
            ToastUtils.showText("添加成功");
        }else{
            ToastUtils.showText("添加失败");
        }
    }
}
