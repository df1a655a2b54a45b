/*
 * Static helpers for account, password and phone input. Each validate method shows its error on
 * the given CustomStatusTipView and returns true when the input fails and false when it passes, so
 * callers stop on true. The combined checks use ||, so they stop at the first failure and only
 * that tip is shown.
 */
package com.jalrovan.mumu.ui.utils;

import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;

import com.jalrovan.mumu.module.baseui.CustomStatusTipView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>
 * 输入的辅助工具
 */
public class InputValidator {

    public static String textOrNetworkError(String s) {
        // Null or empty text falls back to the network error message "网络错误".
        return TextUtils.isEmpty(s) ? "网络错误" : s;
    }

    /**
     * 输入过滤
     */
    public static void applyInputFilters(EditText editText) {
        // Caps input at 16 characters, then strips spaces with NoSpaceFilter.
        editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(16), new NoSpaceFilter()});
    }

    public static boolean validateAccount(CustomStatusTipView statusTipView, String account) {

        if (TextUtils.isEmpty(account)) {
            statusTipView.setErrorTip("请输入您的账号");
            statusTipView.show();
            return true;
        }
        boolean isValid;

        // Length is measured by TextLimitUtils.countLength, not String.length, and must be from 4
        // to 12.
        if (TextLimitUtils.countLength(account) > 12 || TextLimitUtils.countLength(account) < 4) {
            statusTipView.setErrorTip("账号为4-12位");
            statusTipView.show();
            isValid = true;
        } else {
            // Allows only ASCII letters, digits and CJK ideographs from U+4E00 to U+9FA5; the
            // literal account "null" is also rejected.
            Pattern p = Pattern.compile("[0-9a-zA-Z\u4e00-\u9fa5]+");
            Matcher m = p.matcher(account);
            isValid = !m.matches() || account.equals("null");
            if (isValid) {
                statusTipView.setErrorTip("账号含非法字符");
                statusTipView.show();
            }
        }

        return isValid;
    }

    public static boolean validatePasswordConfirm(CustomStatusTipView statusTipView, String pwd, String confirmPwd) {

        boolean isValid = true;
        // Returns true when the password fails its own check or differs from the confirmation, and
        // false only when it is valid and both match.
        if (!validatePassword(statusTipView, pwd)) {

            if (!pwd.equals(confirmPwd)) {
                statusTipView.setErrorTip("密码输入不一致！");
                statusTipView.show();
            } else {
                isValid = false;
            }
        }

        return isValid;
    }

    public static boolean validatePasswordOrConfirm(CustomStatusTipView statusTipView, String oldPwd, String pwd, String confirmPwd) {
        // The old password is checked first; if it fails, the new pair is not checked.
        return validatePassword(statusTipView, oldPwd) || validatePasswordConfirm(statusTipView, pwd, confirmPwd);
    }

    public static boolean validatePassword(CustomStatusTipView statusTipView, String pwd) {

        boolean isValid;
        if (TextUtils.isEmpty(pwd)) {
            statusTipView.setErrorTip("密码不能为空");
            statusTipView.show();
            return true;
        }

        if (pwd.length() > 20 || pwd.length() < 6) {
            statusTipView.setErrorTip("密码为6-20位");
            statusTipView.show();
            isValid = true;
        } else {
            isValid = false;
        }

        return isValid;
    }

    /**
     * 验证 账号或密码是否合法
     */
    public static boolean validateAccountOrPassword(CustomStatusTipView statusTipView, String account, String password) {
        return validateAccount(statusTipView, account) || validatePassword(statusTipView, password);
    }

    /**
     * 是否全为数字
     */
    public static boolean isDigitsOnly(String str) {
        // The * also matches the empty string, so "" counts as digits only.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);

        return isNum.matches();
    }

    /**
     * 验证手机号码
     */
    public static boolean validatePhone(CustomStatusTipView statusTipView, String phone) {

        boolean isValid = true;

        if (TextUtils.isEmpty(phone)) {
            statusTipView.setErrorTip("请填写您的手机号！");
            statusTipView.show();
        } else {
            String header = new StringBuilder(String.valueOf(phone.charAt(0))).toString();
            // Requires exactly 11 digits starting with 1, so 13800000000 passes, while a 10-digit
            // number or a leading 2 shows the error.
            if (!isDigitsOnly(phone) || !(phone.length() == 11) || !(header.equals("1"))) {
                statusTipView.setErrorTip("手机号错误！");
                statusTipView.show();
            } else {
                isValid = false;
            }
        }

        return isValid;
    }
}
