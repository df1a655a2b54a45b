/*
 * Handles the response to a phone code request. On success it closes the loading dialog and, after
 * 400 ms, opens the code entry screen with the same phone and authPhone values it was built with.
 * On failure it closes the dialog after 500 ms and shows a toast.
 */
package com.jalrovan.mumu.ui.utils;

import android.content.Context;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

class VerifyCodeCallback implements ResultListener {
    private final Context context;
    private final String phone;
    private final boolean authPhone;

    VerifyCodeCallback(Context context, String phone, boolean authPhone) {
        this.context = context;
        this.phone = phone;
        this.authPhone = authPhone;
    }

    @Override public void onResult(Response response) {
        if (response.isOk()) {
            LoadingDialog.closeLoadingThen(400, new PhoneAuthCodeOpener(this, context, phone, authPhone));
        } else {
            LoadingDialog.closeLoading(500);
            // The server message goes through InputValidator.textOrNetworkError before it is
            // shown, rather than being used as it is.
            ToastUtils.showText(InputValidator.textOrNetworkError(response.getMessage()));
        }
    }
}
