/*
 * Pairs two number wheels into a minimum/maximum age range picker. The minimum wheel offers ages
 * 18 to 58. The maximum wheel's list is rebuilt from the chosen minimum: it starts with the id-100
 * entry, followed by the ages above the minimum up to 59. The constructor builds the wheel items;
 * onFinishInflate inflates the layout and fills both wheels, and only then attaches
 * AgeSelectListener and MaxAgeListener. Those listeners read and write selectedMin and
 * selectedMax, and post message 1 to handler after a settled selection.
 */
package com.jalrovan.mumu.third.age;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.util.NumberUtils;
import com.jalrovan.mumu.third.picker.PickerItem;
import com.jalrovan.mumu.third.picker.ScrollerNumberPicker;

import java.util.ArrayList;

public class AgePicker extends LinearLayout {
    ScrollerNumberPicker minPicker;
    ScrollerNumberPicker maxPicker;

    AgeStateListener listener;

    /**
     * -1 means no id has been recorded yet, so the first settled id on each wheel counts as a
     * change.
     */
    int selectedMin = -1;
    int selectedMax = -1;
    private int lastIndex = -1;

    private Context context;
    private ArrayList minItems;
    private ArrayList maxItems;

    public AgePicker(Context context) {
        super(context);
        minItems = new ArrayList();
        maxItems = new ArrayList();
        this.context = context;
        initItems();
    }

    public AgePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        minItems = new ArrayList();
        maxItems = new ArrayList();
        this.context = context;
        initItems();
    }

    public AgePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        minItems = new ArrayList();
        maxItems = new ArrayList();
        this.context = context;
        initItems();
    }

    /**
     * Rebuilds the max list as the id-100 entry plus every age from newMinVal+1 to 59, and selects
     * that first entry; e.g. "24" gives the entry plus 25..59, 36 items, while unparsable text
     * falls back to 20 and starts at 21.
     */
    final void updateMaxItems(int newMinIndex, String newMinVal) {
        ArrayList items = new ArrayList();

        items.add(new PickerItem(100, "不限"));

        int newMinValue = NumberUtils.parseIntOrDefault(newMinVal, 20) + 1; // 实际年龄+1
        for (int i = newMinValue; i < 60; i++) {
            items.add(new PickerItem(i, String.valueOf(i)));
        }

        maxPicker.setData(items);
        maxPicker.setDefault(0);

        // If the passed age is larger than the largest age in the min list, the min wheel moves to
        // its last entry.
        int min = minPicker.getListSize();
        if (newMinIndex > ((PickerItem) minItems.get(min - 1)).id) {
            minPicker.setDefault(min - 1);
        }
    }

    /**
     * Min items are ages 18..58 and each id equals its age, which is why getMinAge returns an age.
     */
    private void initItems() {
        for (int i = 18; i < 59; i++) {
            minItems.add(new PickerItem(i, String.valueOf(i)));
        }

        maxItems.add(new PickerItem(100, "不限"));

        for (int i = 19; i < 60; i++) {
            maxItems.add(new PickerItem(i, String.valueOf(i)));
        }
    }

    public int getMinAge() {
        return minPicker.getSelectedItem().id;
    }

    public String getMinAgeText() {
        return minPicker.getSelectedItem().getText();
    }

    public String getMaxAgeText() {
        return maxPicker.getSelectedItem().getText();
    }

    /**
     * True while either wheel is still scrolling. The dialog ignores confirm in that state.
     */
    public boolean hasInvalidSelection() {
        return (this.minPicker.isScrolling() || this.maxPicker.isScrolling());
    }

    Handler handler = new AgeHandler(this);

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        LayoutInflater.from(getContext()).inflate(R.layout.normal_agepick, this);

        // 1. 获取控件的引用
        this.minPicker = (ScrollerNumberPicker) findViewById(R.id.select_age_min);
        this.maxPicker = (ScrollerNumberPicker) findViewById(R.id.select_age_max);

        // 2. 填充资源
        this.minPicker.setData(minItems);

        // 2.1 默认选中下标6，选项不足时选中第一项
        if (minItems.size() > 6) {
            // Index 6 is age 24, so the max list initially starts at 25.
            minPicker.setDefault(6);
        } else {
            minPicker.setDefault(0);
        }

        // 3. 填充最大年龄
        updateMaxItems(this.getMinAge(), this.getMinAgeText());

        // 4. 绑定事件
        this.minPicker.setOnSelectListener(new AgeSelectListener(AgePicker.this));

        this.maxPicker.setOnSelectListener(new MaxAgeListener(AgePicker.this));
    }
}
