/*
 * When the month wheel changes, it stores the month, rebuilds days as "1" up to daysInMonth for
 * the current year, loads that list into the day picker and resets both the wheel and selectedDay
 * to the first entry.
 */
package com.jalrovan.mumu.module.baseui;

import java.util.ArrayList;

class MonthChangeListener implements OnValueChangedListener {

    final CustomDatePickerView picker;

    MonthChangeListener(CustomDatePickerView picker) {
        this.picker = picker;
    }

    @Override
    public void onSelected(int id, String selected) {
        this.picker.selectedMonth = selected;
        this.picker.days = new ArrayList();
        // selectedYear and selectedMonth must be numeric strings here, or parseInt throws.
        for (int i = 1; i <= this.picker.daysInMonth(Integer.parseInt(this.picker.selectedYear), Integer.parseInt(this.picker.selectedMonth)); i++)
            this.picker.days.add(String.valueOf(i));
        this.picker.dayPicker.setData(this.picker.days);
        this.picker.dayPicker.setSelection(0);
        this.picker.selectedDay = (String) this.picker.days.get(0);
    }
}
