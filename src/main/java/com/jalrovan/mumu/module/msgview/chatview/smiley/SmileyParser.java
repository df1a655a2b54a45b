package com.jalrovan.mumu.module.msgview.chatview.smiley;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.TypedValue;

/**
 * The emoji a message can carry, written in its text as "[name]" and shown as a coloured dot.
 */
public class SmileyParser {

    public static final String[] NAMES = {"[微笑]", "[大笑]", "[害羞]", "[难过]", "[生气]", "[惊讶]", "[爱心]", "[玫瑰]"};
    private static final int[] COLORS = {0xffffc107, 0xffff9800, 0xffff80ab, 0xff64b5f6, 0xffe53935, 0xff9575cd,
            0xffe91e63, 0xffc2185b};

    public static boolean containsKey(String name) {
        return indexOf(name) >= 0;
    }

    private static int indexOf(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) return i;
        }
        return -1;
    }

    public static Spannable getSmiledText(Context context, String text) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, context.getResources().getDisplayMetrics());
        return getSmiledText(context, text, size);
    }

    public static Spannable getSmiledText(Context context, String text, int size) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        for (int i = 0; i < NAMES.length; i++) {
            for (int at = span.toString().indexOf(NAMES[i]); at >= 0; at = span.toString().indexOf(NAMES[i], at + 1)) {
                span.setSpan(new ImageSpan(dot(COLORS[i], size)), at, at + NAMES[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    private static ShapeDrawable dot(int color, int size) {
        ShapeDrawable dot = new ShapeDrawable(new OvalShape());
        dot.getPaint().setColor(color);
        dot.setIntrinsicWidth(size);
        dot.setIntrinsicHeight(size);
        dot.setBounds(0, 0, size, size);
        return dot;
    }
}
