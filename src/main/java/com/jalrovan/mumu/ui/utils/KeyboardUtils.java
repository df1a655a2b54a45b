/*
 * Static soft-keyboard helpers: attach a hide-on-focus-loss listener, hide the keyboard for a
 * view's window, or force it open for a view.
 */
package com.jalrovan.mumu.ui.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 输入法工具.
 */
public class KeyboardUtils {

    /** 当焦点消失时隐藏键盘. */
    public static void setHideKeyboardOnFocusLost(final View view) {
        view.setOnFocusChangeListener(new FocusHideKeyboardListener(view));
    }

    /**
     * 隐藏键盘.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding is skipped when the input method manager reports no active input.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 显示键盘.
     */
    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks for the keyboard even without an explicit user request.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }
}
