/*
 * Input-length helpers for EditText fields. countLength weighs characters, limitInput attaches a
 * SimpleLimitWatcher, and limitInputWithCounter wires a remaining-count view, a CountHandler, a
 * clear-on-click listener and a LimitCountWatcher together. The static fields hold the last text
 * and selection that both watchers share.
 */
package com.jalrovan.mumu.ui.utils;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrovan.mumu.R;

/**
 * 文本限制工具.
 */
public class TextLimitUtils {

    /**
     * 计算字数，非ASCII字符算两个.
     * 
     * @param text 要处理的字符串.
     * @return 字数.
     */
    public static int countLength(String text) {
        int length = 0;
        if (text != null) {
            // Counts UTF-16 chars, so "ab中" gives 1+1+2 = 4, and null gives 0.
            for (char c : text.toCharArray()) {
                length++;
                if (!isAsciiChar(c)) {
                    length++;
                }
            }
        }
        return length;
    }

    /**
     * 限字数输入功能.
     * 
     * @param ctx 上下文对象.
     * @param editText 输入框.
     * @param canInputLimit 限制字数.
     */
    public static void limitInput(final Context ctx, final EditText editText, final int canInputLimit) {
        editText.addTextChangedListener(new SimpleLimitWatcher(editText, canInputLimit));
    }

    /**
     * 限字数输入功能.
     * 
     * @param ctx 上下文对象.
     * @param editText 输入框.
     * @param canInputLimit 最多可输入字数.
     * @param view 显示输入字数布局.
     */
    public static void limitInputWithCounter(final Context ctx, final EditText editText, final int canInputLimit,
                                             final View view) {
        // 显示当前剩余字数.
        final TextView countView = (TextView) view.findViewById(R.id.textview_input_tip);
        // The initial count is the limit minus the current length, e.g. limit 20 with 5 chars
        // shows 15.
        countView.setText(""
                + (canInputLimit - editText.getText().length()));

        final Handler ha = new CountHandler(countView, canInputLimit);

        // 点击清空当前输入内容.
        view.setOnClickListener(new ClearTextClickListener(editText, ha));

        editText.addTextChangedListener(new LimitCountWatcher(editText, canInputLimit, ha));

    }

    /**
     * 功能：判断该字符是否属于ASCII码定义的128个字符之一.
     * @param c 待判断的字符
     * @return 是返回true，不是返回false.
     */
    public static boolean isAsciiChar(char c) {
        // Integer division by 128 gives 0 only for codes 0 to 127.
        return c / 128 == 0;
    }

    /**
     * Written by the watchers in beforeTextChanged and afterTextChanged and read back in
     * afterTextChanged.
     */
    static CharSequence lastText;
    static int selectionStart;
    static int selectionEnd;
}
