package com.jalrovan.mumu.ui.utils;

import android.text.TextUtils;

import com.jalrovan.mumu.module.baseui.CustomStatusTipView;

/**
 * Texts for the server's error codes, and the local check of the phone sign-in form.
 */
public class ErrorUtil {

    public static String getErrorMessage(String code) {
        if (TextUtils.isEmpty(code)) return "网络连接失败，请稍后重试";
        switch (code) {
            case "9001":
                return "该手机号已被注册";
            case "1001":
                return "账号或密码错误";
            case "1002":
                return "账号不存在";
            default:
                return "操作失败，请稍后重试（" + code + "）";
        }
    }

    /**
     * True, with the reason shown in the tip, when the phone or password can't be sent.
     */
    public static boolean hasLoginError(CustomStatusTipView tip, String phone, String password) {
        String error = null;
        if (TextUtils.isEmpty(phone)) error = "请输入手机号";
        else if (!phone.matches("1\\d{10}")) error = "手机号格式不正确";
        else if (TextUtils.isEmpty(password)) error = "请输入密码";
        else if (password.length() < 6 || password.length() > 16) error = "密码为6-16位";
        if (error == null) return false;
        tip.showWarning(error);
        tip.showTip();
        return true;
    }
}
