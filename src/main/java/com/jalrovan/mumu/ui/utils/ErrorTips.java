package com.jalrovan.mumu.ui.utils;

/**
 * The error texts under the name the registration screen uses.
 */
public class ErrorTips {

    public static String getMessage(String code) {
        return ErrorUtil.getErrorMessage(code);
    }
}
