/*
 * A bold white-text badge tied to a target view and, for a TabWidget target, to a tab index. Every
 * constructor funnels into the five-argument one, which calls initBadge. initBadge sets position
 * 2, a 5 dp margin, a red badge colour and two 200 ms fade animations. applyDefaultSize shrinks
 * the badge to a 9 dp square. isShown reports only the badge's own visible flag.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.TabWidget;
import android.widget.TextView;

import com.jalrovan.mumu.R;

public class BadgeView extends TextView{
    private Context context;

    /**
     * The view the badge belongs to; null when built from XML or with the one-argument
     * constructor.
     */
    private View target;

    // tabview 的tab的index
    private int tabIndex;

    // 弹出开关
    private boolean visible;

    /**
     * Static, so all badges share one pair; each initBadge replaces both with new fades of the
     * same kind.
     */
    private static Animation showAnimation;
    private static Animation hideAnimation;

    private int badgeColor;
    // 边框大小
    private int badgeMargin;
    // 弹出位置
    private int badgePosition;

    public BadgeView(Context context) {
        this(context, (AttributeSet)null, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, null, 0);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyle, View target, int tabIndex) {
        super(context, attrs, defStyle);
        initBadge(context, target, tabIndex);
    }

    public BadgeView(Context context, View target) {
        this(context, null, android.R.attr.textViewStyle, target, 0);
    }

    public BadgeView(Context context, TabWidget target, int tabIndex) {
        this(context, null, android.R.attr.textViewStyle, target, tabIndex);
    }

    // dp转pix
    private int dpToPx(final int dp) {
        // Converts with the current display density, so 5 dp at density 2.0 becomes 10 px; the
        // cast truncates any fraction.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void initBadge(Context context, View target, int tabIndex) {
        this.context = context;
        this.target = target;
        this.tabIndex = tabIndex;

        badgePosition = 2;
        badgeMargin = dpToPx(5);
        badgeColor = Color.RED;

        setTypeface(Typeface.DEFAULT_BOLD);
        setTextColor(Color.WHITE);

        showAnimation =  new AlphaAnimation(0, 1);
        showAnimation.setInterpolator(new DecelerateInterpolator());
        showAnimation.setDuration(200);

        hideAnimation = new AlphaAnimation(1, 0);
        hideAnimation.setInterpolator(new AccelerateInterpolator());
        hideAnimation.setDuration(200);

        visible = false;
    }

    /**
     * Needs layout params, so call it only after the badge has been added to a parent; before that
     * getLayoutParams() is null. setLayoutParams is called again because changing width and height
     * in place does not request a layout by itself.
     */
    public void applyDefaultSize() {
        setTextColor(getResources().getColor(R.color.texview_text));
        getLayoutParams().height = dpToPx(9);
        getLayoutParams().width = dpToPx(9);
        setLayoutParams(getLayoutParams());
    }

    @Override
    public boolean isShown() {
        return visible;
    }
}
