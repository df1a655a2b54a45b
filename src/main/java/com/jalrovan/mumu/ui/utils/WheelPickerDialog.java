/*
 * Bottom-sliding single-column wheel picker that lists string items under a title and reports the
 * chosen item's index and text through a ResultCallback. Each show variant only fills fields;
 * onContentViewCreated then finds the views, wires the confirm button, loads the items into the
 * ScrollerNumberPicker and applies the starting index. Confirm is ignored while the wheel is still
 * moving, so a result is only taken after it settles.
 */
package com.jalrovan.mumu.ui.utils;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseDialogFragmentPanel;
import com.jalrovan.mumu.module.baseui.ViewClickCallback;
import com.jalrovan.mumu.third.picker.PickerItem;
import com.jalrovan.mumu.third.picker.ScrollerNumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelPickerDialog extends BaseDialogFragmentPanel implements View.OnClickListener, ViewClickCallback {


    ScrollerNumberPicker picker;

    TextView confirmButton;
    ResultCallback callback;
    TextView titleView;


    public WheelPickerDialog() {
        setContent(R.layout.dialog_wheel_picker, this);
    }

    private void initViews() {
        picker = (ScrollerNumberPicker) findChildView(R.id.scrollNumberPicker);
        titleView = (TextView) findChildView(R.id.txt_title);
        confirmButton = (TextView) findChildView(R.id.txt_confirm);
    }


    /**
     * Expected to hold Strings, because setItems takes a List<String>. selectedIndex stays 0 when
     * the four-argument show is used.
     */
    List items;
    int selectedIndex;
    String title;

    public static void showWithIndex(Context parent, List items, String title, int index, ResultCallback callback) {
        WheelPickerDialog dialog = new WheelPickerDialog();
        dialog.title = title;
        dialog.items = items;
        dialog.selectedIndex = index;
        dialog.callback = callback;
        dialog.showIn((FragmentActivity) parent);
    }

    // The names screens call for showWithIndex.
    public static void show(Context parent, List items, String title, int index, ResultCallback callback) {
        showWithIndex(parent, items, title, index, callback);
    }

    public static void showAt(Context parent, List items, String title, int index, ResultCallback callback) {
        showWithIndex(parent, items, title, index, callback);
    }

    public static void show(Context parent, List items, String title, ResultCallback callback) {
        WheelPickerDialog dialog = new WheelPickerDialog();
        dialog.title = title;
        dialog.items = items;
        dialog.callback = callback;
        dialog.showIn((FragmentActivity) parent);
    }

    /**
     * Each item becomes a PickerItem whose id is its position, so the id passed to the callback is
     * the list index; for example, items [a, b] get ids 0 and 1.
     */
    private void setItems(List<String> items) {
        List<PickerItem> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            list.add(new PickerItem(i, items.get(i)));
        }
        System.out.println(list.size());
        picker.setData((ArrayList<PickerItem>) list);
        // This initial position is replaced right after by setSelectedIndex in
        // onContentViewCreated.
        picker.setDefault(0);

        // 选项不多时减少可见行数
        if (list.size() <= 3) {
            picker.setItemNumber(list.size());
        }
    }

    private void bindEvents() {
        confirmButton.setOnClickListener(this);
    }

    private void setSelectedIndex(int index) {
        picker.setDefault(index);
    }

    @Override
    public void onContentViewCreated(View v) {
        setSize(1, 0);
        setAnimStyle(R.style.slide_bottom);
        setGravity(Gravity.BOTTOM);

        initViews();
        setCallback(callback);
        bindEvents();
        // setItems has to run before setSelectedIndex, because the index refers to the data just
        // loaded.
        setItems(items);
        setSelectedIndex(selectedIndex);
        titleView.setText(title);
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_confirm:
                if (callback == null) {
                    return;
                }
                if (picker.isMoving()) {
                    return;
                }
                // Any exception while reading the selection or inside the callback is caught and
                // ignored, and the dialog stays open, because dismiss only runs after the callback
                // returns.
                try {
                    PickerItem result = picker.getSelectedItem();
                    callback.onResult(result.getId(), result.getText());
                    dismiss();
                } catch (Exception e) {
                }
                break;
        }
    }


}
