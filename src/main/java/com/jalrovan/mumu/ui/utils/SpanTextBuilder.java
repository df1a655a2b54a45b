/*
 * Builds styled text in pieces: each appended piece extends one string and records its start and
 * end offsets with an optional foreground color, background color and size. toSpannable turns each
 * record into spans over that range. For example, appending "ab" then "cde" gives the text "abcde"
 * with the ranges 0–2 and 2–5.
 */
package com.jalrovan.mumu.ui.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示带色彩的文本
 */
public class SpanTextBuilder {

    //记录所有需要改变文本的属性
    private List segments = null;
    /**
     * All appended pieces joined in order; the offsets in segments point into this string.
     */
    private String text = null;

    private int textLength = 0;//现在的总长度

    public SpanTextBuilder() {
        super();
        this.segments = new ArrayList();
        this.text = "";
        this.textLength = 0;
    }

    public void clear() {
        this.segments.clear();
        this.text = "";
        this.textLength = 0;
    }


    /**
     * 添加不同样式的文字
     *
     * @param name    内容
     * @param color   颜色
     * @param bgColor 背景色
     */
    public void appendColored(String name, String color, String bgColor) {
        this.appendStyled(name, color, bgColor, null);
    }


    /**
     * 显示带样式的文本
     *
     * @param name    内容
     * @param color   颜色
     * @param bgColor 背景色
     * @param size    尺寸大小
     */
    public void appendStyled(String name, String color, String bgColor, String size) {
        // Empty or null pieces are skipped, so no zero-length range is ever recorded.
        if (TextUtils.isEmpty(name))
            return;

        this.text += name;
        ItemConfig item = new ItemConfig(this);
        // The ItemConfig fields are used this way: name holds the foreground color, label the
        // background color, text the size, count the start offset and size the end offset.
        item.name = color;
        item.label = bgColor;
        item.text = size;

        item.count = this.textLength;
        this.textLength += name.length();
        item.size = this.textLength;
        this.segments.add(item);
    }


    public SpannableStringBuilder toSpannable() {

        // Returns null when nothing has been appended.
        if (!TextUtils.isEmpty(this.text)) {

            SpannableStringBuilder ssb = new SpannableStringBuilder(this.text);
            for (Object aJ : this.segments) {

                ItemConfig it = (ItemConfig) aJ;

                if (null != it.text) {
                    // The size string must parse as an int and is applied in dip; a bad value
                    // throws NumberFormatException from here.
                    int size = Integer.parseInt(((ItemConfig) it).text);
                    ssb.setSpan(new AbsoluteSizeSpan(size, true), it.count, it.size, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if (null != it.label) {
                    // The background color is not guarded, so an unparseable string throws here,
                    // while foreground failures below are caught and skipped.
                    int color = android.graphics.Color.parseColor(it.label);
                    ssb.setSpan(new BackgroundColorSpan(color), it.count, it.size, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if (null != it.name)
                    try {
                        int color = android.graphics.Color.parseColor(it.name);
                        // EXCLUSIVE_INCLUSIVE lets text inserted at the end of the range take this
                        // color.
                        ssb.setSpan(new ForegroundColorSpan(color), it.count, it.size, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    } catch (Exception e) {
                    }
            }
            return ssb;
        } else
            return null;

    }

    // The names the certification screen calls.
    public void reset() { clear(); }
    public void append(String text, String color, String bgColor) { appendColored(text, color, bgColor); }
    public void appendWithSize(String text, String color, String bgColor, String size) { appendStyled(text, color, bgColor, size); }
    public SpannableStringBuilder build() { return toSpannable(); }
}
