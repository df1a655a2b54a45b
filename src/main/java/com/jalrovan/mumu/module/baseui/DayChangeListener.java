/*
 * Copies the day chosen on a CustomDatePickerView's day wheel into that picker's selectedDay; the
 * id argument is ignored.
 */
package com.jalrovan.mumu.module.baseui;

class DayChangeListener implements OnValueChangedListener {

    final CustomDatePickerView picker;

    DayChangeListener(CustomDatePickerView picker) {
        this.picker = picker;
    }

    @Override
    public void onSelected(int id, String selected) {
        this.picker.selectedDay = selected;
    }
}
