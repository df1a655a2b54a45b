/*
 * Two-tab switch control. It inflates table_changer and uses text colors and backgrounds to show
 * which side is selected. On a tap it updates the look and reports the index to its
 * TabSwitchListener. It starts with the left tab selected.
 */
package com.jalrovan.mumu.ui.personalcenter.mycare;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;

public class TableChangeView extends LinearLayout implements View.OnClickListener {


    View container;
    private TextView leftText;
    private TextView rightText;
    private TabSwitchListener listener;

    public TableChangeView(Context context) {
        super(context);
        initView(context);
    }

    public TableChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context ctx) {
        // The layout is inflated without a parent and then attached with addView, so the control
        // wraps the inflated layout.
        container = LayoutInflater.from(ctx).inflate(R.layout.table_changer, null);
        leftText = (TextView) container.findViewById(R.id.left_text);
        rightText = (TextView) container.findViewById(R.id.right_text);
        leftText.setOnClickListener(this);
        rightText.setOnClickListener(this);
        updateSelection(0);
        addView(container);
    }
    //设置左边按钮
    public TableChangeView setLeftText(String text) {
        leftText.setText(text);
        return this;
    }

    /**
     * 0 selects the left tab, giving it red text and the selected background, and 1 selects the
     * right tab. Other values leave the colors as they were.
     */
    public void updateSelection(int s) {
        switch (s) {
            case 0:
                leftText.setTextColor(getResources().getColor(R.color.base_red));
                rightText.setTextColor(getResources().getColor(R.color.white));
                leftText.setBackgroundResource(R.drawable.table_slection_left);
                rightText.setBackgroundResource(R.drawable.table_slection_right_2);
                break;
            case 1:
                leftText.setTextColor(getResources().getColor(R.color.white));
                rightText.setTextColor(getResources().getColor(R.color.base_red));
                leftText.setBackgroundResource(R.drawable.table_slection_left_2);
                rightText.setBackgroundResource(R.drawable.table_slection_right);
                break;
        }
    }

    /**
     * Must be set before the first tap, because onClick calls the listener without a null check.
     */
    public void setListener(TabSwitchListener listener) {
        this.listener = listener;
    }

    public TableChangeView setRightText(String text) {
        rightText.setText(text);
        return this;
    }

    @Override
    public void onClick(View v) {
        // The look changes before the listener is told. In CareMainAct this moves the pager, whose
        // PageChangeListener then calls updateSelection again with the same index.
        switch (v.getId()) {
            case R.id.left_text:
                updateSelection(0);
                listener.selectTab(0);
                break;
            case R.id.right_text:
                updateSelection(1);
                listener.selectTab(1);
                break;
        }
    }
}
