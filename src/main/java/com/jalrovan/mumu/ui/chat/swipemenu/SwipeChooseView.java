/*
 * Builds the left check panel: a white row with a 35dp clickable column centred around an image
 * whose selector background shows the check state through the enabled flag. Taps toggle the state
 * and report the stored position to the listener, while setChecked changes it silently during
 * binding.
 */
package com.jalrovan.mumu.ui.chat.swipemenu;

import com.jalrovan.mumu.R;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Desc: 自定义左滑菜单
 */
public class SwipeChooseView extends LinearLayout implements View.OnClickListener {
    private boolean checked = false;
    /**
     * Row position set by the adapter on each bind and sent with each toggle.
     */
    private int position;
    private ImageView checkView;
    private OnItemCheckedListener listener;


    public SwipeChooseView(Context context) {
        this(context, null);
    }

    public SwipeChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    private View createCheckView() {
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        checkView = new ImageView(getContext());
        checkView.setBackgroundResource(R.drawable.swipe_check_selector);
        checkView.setLayoutParams(params);
        return checkView;
    }

    public void init() {
        setBackgroundColor(Color.WHITE);
        LayoutParams params = new LayoutParams(dpToPx(35), LayoutParams.MATCH_PARENT);
        LinearLayout parent = new LinearLayout(getContext());
        parent.setGravity(Gravity.CENTER);
        parent.setOrientation(LinearLayout.VERTICAL);
        parent.setOnClickListener(this);
        parent.setLayoutParams(params);
        this.addView(parent);

        parent.addView(createCheckView());
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setOnItemCheckedListener(OnItemCheckedListener listener) {
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {
        checked = !checked;
        // The enabled flag picks the selector drawable's state, so enabled means checked.
        checkView.setEnabled(checked);
        if (listener != null) {
            listener.onItemChecked(position, checked);
        }
    }

    /**
     * Used when binding or resetting a row; unlike onClick it does not notify the listener.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        checkView.setEnabled(this.checked);
    }
}
