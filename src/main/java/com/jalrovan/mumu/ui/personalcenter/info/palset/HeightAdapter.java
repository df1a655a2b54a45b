package com.jalrovan.mumu.ui.personalcenter.info.palset;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The heights to choose from. On the first list a tap picks the bottom of the range and slides in
 * the second, the heights above it and 不限; a tap there picks the top and saves the range.
 */
public class HeightAdapter extends BaseListAdapter {
    final PalHeightActivity activity;
    private final boolean top;

    public HeightAdapter(PalHeightActivity activity, Context context, List heights) {
        this(activity, context, heights, false);
    }

    HeightAdapter(PalHeightActivity activity, Context context, List heights, boolean top) {
        super(context, heights);
        this.activity = activity;
        this.top = top;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) convertView = inflate(R.layout.choice_item);
        final int height = (Integer) getItem(position);
        ((TextView) convertView).setText(height == 999 ? "不限" : height + "cm");
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (top) {
                    activity.selectedRange.max = height;
                    activity.applyHeightRange(activity.selectedRange.min, height);
                    return;
                }
                activity.selectedRange = new HeightRange(height);
                List tops = new ArrayList();
                for (Object h : activity.heights) {
                    if ((Integer) h > height) tops.add(h);
                }
                tops.add(999);
                activity.secondListView.setAdapter(new HeightAdapter(activity, getContext(), tops, true));
                activity.setGuideTitle("最高身高");
                activity.hintView.setText("已选" + height + "cm起");
                activity.slideIn();
            }
        });
        return convertView;
    }
}
