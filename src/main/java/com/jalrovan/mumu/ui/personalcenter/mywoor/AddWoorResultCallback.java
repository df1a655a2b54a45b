/*
 * Reports the result of an add-pursuer request from MyWoorActivity as a toast: a fixed success
 * text when the request succeeds, otherwise the message the server sent back.
 */
package com.jalrovan.mumu.ui.personalcenter.mywoor;

import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.util.ToastUtils;

class AddWoorResultCallback implements ResultListener {
    final MyWoorActivity activity;

    AddWoorResultCallback(MyWoorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Response response) {
        if(response.isSuccess()){
            ToastUtils.showText("添加成功");
        }else{
            ToastUtils.showText(response.getMessage());
        }
    }
}
