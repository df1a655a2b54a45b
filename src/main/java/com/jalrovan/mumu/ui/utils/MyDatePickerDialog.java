/*
 * Bottom-sliding date picker that starts at a given year, month and day and reports the chosen
 * date through a TripleIntListener when confirm is tapped. show stores the date both in fields and
 * in fragment arguments; initViews prefers the arguments, builds a CustomDatePickerView from the
 * result and adds it to the layout's container. The callback is held only in a field, so it must
 * be set before the dialog is displayed.
 */
package com.jalrovan.mumu.ui.utils;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseDialogFragmentPanel;
import com.jalrovan.mumu.module.baseui.CustomDatePickerView;
import com.jalrovan.mumu.module.baseui.ViewClickCallback;

/**
 * 底部弹出
 */
public class MyDatePickerDialog extends BaseDialogFragmentPanel implements View.OnClickListener, ViewClickCallback {


    LinearLayout container;
    CustomDatePickerView datePicker;
    TextView confirmButton;
    TripleIntListener callback;
    int year;
    int month;
    int day;
    Context context;

    public MyDatePickerDialog() {
        setContent(R.layout.dialog_datapicker, this);
    }

    /**
     * parent must be a FragmentActivity, since it is cast for showIn; the same object becomes the
     * picker's Context.
     */
    public static void show(Context parent, int year, int month, int day, TripleIntListener callback) {
        MyDatePickerDialog dialog = new MyDatePickerDialog();
        dialog.context = parent;
        dialog.callback = callback;
        dialog.year = year;
        dialog.month = month;
        dialog.day = day;
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        args.putInt("day", day);
        dialog.setArguments(args);
        dialog.showIn((FragmentActivity) parent);
    }

    private void initViews() {
        container = (LinearLayout) findChildView(R.id.container);
        // Falls back to the hosting activity when context was never set, as when the dialog is
        // created without going through show.
        if (context == null) {
            context = getActivity();
        }
        // Arguments win over fields, and the field values serve only as defaults for missing keys.
        // A dialog rebuilt from its arguments therefore still opens on the requested date.
        Bundle args = getArguments();
        if (args != null) {
            year = args.getInt("year", year);
            month = args.getInt("month", month);
            day = args.getInt("day", day);
        }
        datePicker = new CustomDatePickerView(context, year, month, day);
        System.out.println("!!" + datePicker);
        System.out.println("!!" + container);
        container.addView(datePicker);

        confirmButton = (TextView) findChildView(R.id.txt_confirm);
    }

    public void setListeners() {
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onContentViewCreated(View v) {
        setSize(1, 0.4);
        setAnimStyle(R.style.slide_bottom);
        setGravity(Gravity.BOTTOM);

        initViews();
        setCallback(callback);
        setListeners();
    }

    public void setCallback(TripleIntListener callback) {
        this.callback = callback;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_confirm:
                if (callback != null) {
                    // Reads the picker's current values at tap time; the dialog is dismissed
                    // whether or not a callback is set.
                    callback.onResult(datePicker.getYear(), datePicker.getMonth(), datePicker.getDay());
                }
                dismiss();
                break;
        }
    }
}
