/*
 * Stores the newly chosen year. Only while the month is February does it rebuild the day list for
 * that year and reset the day wheel and selectedDay to the first entry.
 */
package com.jalrovan.mumu.module.baseui;

import java.util.ArrayList;

class YearChangeListener implements OnValueChangedListener {

    final CustomDatePickerView picker;

    YearChangeListener(CustomDatePickerView picker) {
        this.picker = picker;
    }

    @Override
    public void onSelected(int id, String selected) {
        this.picker.selectedYear = selected;

        // Only February's day count depends on the year
        if (Integer.parseInt(this.picker.selectedMonth) == 2) {
            this.picker.days = new ArrayList();
            for (int i = 1; i <= this.picker.daysInMonth(Integer.parseInt(this.picker.selectedYear), Integer.parseInt(this.picker.selectedMonth)); i++)
                this.picker.days.add(String.valueOf(i));
            this.picker.dayPicker.setData(this.picker.days);
            this.picker.dayPicker.setSelection(0);
            // The list starts at "1", so selectedDay becomes "1"; if daysInMonth gave zero, the
            // list would be empty and get(0) would throw.
            this.picker.selectedDay = (String) this.picker.days.get(0);
        }
    }
}
