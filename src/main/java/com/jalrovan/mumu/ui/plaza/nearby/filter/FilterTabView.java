/*
 * A single filter tab: a text label plus an indicator whose selected state shows whether the tab
 * is checked. Clicks on the inflated layout arrive at onClick and are passed on, with this tab, to
 * the TabClickListener set through the TabClickListener overload of setOnClickListener.
 */
package com.jalrovan.mumu.ui.plaza.nearby.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;

public class FilterTabView extends LinearLayout implements View.OnClickListener {

    private TextView label;
    private View indicator;
    private TabClickListener clickListener;
    private boolean checked;

    public FilterTabView(Context context) {
        super(context);
        initView();
    }

    public FilterTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_filter_tab, this);
        // Inflating with this view as the root returns this view, so the whole tab is the click
        // target.
        view.setOnClickListener(this);
        indicator = view.findViewById(R.id.indicator);
        label = (TextView) view.findViewById(R.id.label);
    }

    public TextView getText() {
        return label;
    }

    @Override
    public void onClick(View v) {
        // No listener set means clicks do nothing.
        if (clickListener != null) {
            clickListener.onTabClick(this);
        }
    }

    /**
     * 设置选中状态
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        // The indicator's selected state drives how it is drawn in the layout.
        indicator.setSelected(checked);
    }

    /**
     * 设置监听
     */
    public void setOnClickListener(TabClickListener l) {
        clickListener = l;
    }

    /**
     * 设置文字名字
     */
    public void setText(String name) {
        label.setText(name);
    }

}
