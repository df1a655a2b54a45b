/*
 * Builds the right menu as one 70dp-wide red clickable column with a centred TextView styled from
 * a SwipeMenuItem. The item is read only during construction, so later changes to it do not show.
 * Each tap reports the bound position, the item and the row's content view to the listener; the
 * adapter resets all three on every bind.
 */
package com.jalrovan.mumu.ui.chat.swipemenu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Desc:  右侧菜单
 */
public class SwipeMenuView extends LinearLayout implements View.OnClickListener {

    private int position;
    private SwipeMenuItem menuItem;
    private View contentView;
    private OnMenuItemClickListener clickListener;

    private SwipeMenuView(Context context) {
        this(context, null);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes its Context from the item, so setContext must come before this.
     */
    public SwipeMenuView(SwipeMenuItem menuItem) {
        this(menuItem.getContext());
        this.menuItem = menuItem;
        init();
    }

    private void init() {
        LayoutParams params = new LayoutParams(dpToPx(70), LayoutParams.MATCH_PARENT);
        LinearLayout container = new LinearLayout(getContext());
        container.setGravity(Gravity.CENTER);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.RED);
        container.setLayoutParams(params);
        container.setOnClickListener(this);
        this.addView(container);

        container.addView(createTextView());
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    private TextView createTextView() {
        TextView textView = new TextView(getContext());
        textView.setText(menuItem.getTitle());
        // TextView.setTextSize treats the number as sp; an unset size is 0.
        textView.setTextSize(menuItem.getTextSize());
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(menuItem.getTextColor());
        return textView;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setContentView(View view) {
        this.contentView = view;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onMenuItemClick(position, menuItem, contentView);
        }
    }
}
