/*
 * Bottom-anchored date dialog holding three scrolling pickers found by id in its content view.
 * setPickerData fills and configures the year picker, show hands the cached content view to the
 * wrapped dialog, and getPickerValues collects the current selection of all three pickers into one
 * map.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.third.picker.PickerListener;
import com.jalrovan.mumu.third.picker.ScrollerNumberPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DatePickerDialog extends BaseDialog {

    /**
     * These are static, so all instances share them; each constructor call repoints them at its
     * own layout's pickers, and every instance then reads those.
     */
    private static ScrollerNumberPicker yearPicker, monthPicker, dayPicker;

    /**
     * One map is reused across calls, and each getPickerValues call overwrites the same three
     * keys.
     */
    private Map pickerValues = new HashMap();
    private View mview;

    public DatePickerDialog(Context context) {
        super(context);
        setLayoutId(R.layout.dialog_date_picker_layout);
        getDialog().setWidthRatio(1);
        getDialog().setHeightRatio(0.4);
        getDialog().setAnimStyle(R.style.DialogBottomAnimation);
        Window transparentWindow = getDialog().getWindow();

        WindowManager.LayoutParams lp = transparentWindow.getAttributes();
        // A dim amount of 0 leaves the screen behind undimmed, and bottom gravity pins the window
        // to the lower edge.
        lp.dimAmount = 0.0f;
        lp.gravity = Gravity.BOTTOM;
        transparentWindow.setAttributes(lp);

        mview = getContentView();
        yearPicker = (ScrollerNumberPicker) mview.findViewById(R.id.year);
        monthPicker = (ScrollerNumberPicker) mview.findViewById(R.id.month);
        dayPicker = (ScrollerNumberPicker) mview.findViewById(R.id.day);
    }

    /**
     * Each configured picker is made visible, loaded with the data, set to its first entry (index
     * 0) and given the selection listener.
     */
    private void setupPicker(ScrollerNumberPicker picker, ArrayList datas, PickerListener listener) {
        picker.setVisibility(View.VISIBLE);
        picker.setData(datas);
        picker.setDefault(0);
        picker.setOnSelectListener(listener);
    }

    public void setTitle(String title) {
        TextView tv = (TextView) findViewById(R.id.tv_title);
        tv.setText(title);
    }

    public void setButton(String title, View.OnClickListener listener) {
        TextView tv = (TextView) findViewById(R.id.tv_button);
        tv.setText(title);
        tv.setOnClickListener(listener);
    }

    /**
     * Only the year picker receives this data and listener; the month and day pickers are left as
     * the layout defines them.
     */
    public void setPickerData(ArrayList datas, PickerListener listener) {
        setupPicker(yearPicker, datas, listener);
    }

    public void show() {
        getDialog().setView(mview);
    }

    public void dismiss() {
        getDialog().dismissSafely();
    }

    /**
     * If any getSelectedItem call throws, the trace is printed and the map is returned as it
     * stands, so keys not yet written keep values from an earlier call.
     */
    public Map getPickerValues() {
        try {
            pickerValues.put("picker_1", yearPicker.getSelectedItem());
            pickerValues.put("picker_2", monthPicker.getSelectedItem());
            pickerValues.put("picker_3", dayPicker.getSelectedItem());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pickerValues;
    }

}
