/*
 * Closes the order loading dialog that createOrder opened, for every response. A toast is shown
 * only when the response was unsuccessful.
 */
package com.jalrovan.mumu.module.api;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

class OrderFailTask implements Runnable {

    final OrderCallback owner;

    private final Response result;

    OrderFailTask(OrderCallback owner, Response result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        // The dialog is dismissed before this check, so on success the only effect is that the
        // dialog closes.
        if (!result.isSuccess()) {
            ToastUtils.showText("\u751f\u6210\u8ba2\u5355\uff0c\u8bf7\u91cd\u8bd5");
        }
    }
}
