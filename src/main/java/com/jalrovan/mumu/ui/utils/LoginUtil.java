package com.jalrovan.mumu.ui.utils;

import android.text.TextUtils;

import com.jalrovan.mumu.module.baseui.CustomStatusTipView;

/**
 * Error texts and the local check of the account sign-in form.
 */
public class LoginUtil {

    public static String getErrorMsg(String code) {
        return ErrorUtil.getErrorMessage(code);
    }

    /**
     * True, with the reason shown in the tip, when the account or password can't be sent.
     */
    public static boolean isInputInvalid(CustomStatusTipView tip, String username, String password) {
        String error = null;
        if (TextUtils.isEmpty(username)) error = "请输入您的账号";
        else if (TextUtils.isEmpty(password)) error = "请输入密码";
        if (error == null) return false;
        tip.showWarning(error);
        tip.showTip();
        return true;
    }
}
