/*
 * Handles the send-code reply. On success it disables the activity's nextButton and starts the SMS
 * countdown thread. On failure it toasts the server's error message after passing it through
 * InputValidator.textOrNetworkError.
 */
package com.jalrovan.mumu.ui.login;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.ui.utils.InputValidator;

class UserRegFourResultCallback implements ResultListener {
    final UserRegFourClickListener clickListener;

    UserRegFourResultCallback(UserRegFourClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            clickListener.activity.nextButton.setEnabled(false);
            clickListener.activity.startSmsThread();
        } else {
            ToastUtils.showText(InputValidator.textOrNetworkError(response.getErrorMessage()));
        }
    }
}
