package com.jalrovan.mumu.third.age;

import android.os.Message;

import com.jalrovan.mumu.third.picker.PickerItem;
import com.jalrovan.mumu.third.picker.PickerListener;

/**
 * Handles the max wheel settling.
 */
class MaxAgeListener implements PickerListener {

    final AgePicker picker;

    MaxAgeListener(AgePicker agePicker) {
        picker = agePicker;
    }

    @Override
    public void endSelect(int id, String text) {
        if ("".equals(text) || text == null) {
            return;
        }

        if (picker.selectedMax != id) {
            PickerItem tmpItem = picker.minPicker.getSelectedItem();
            // Returns early without recording selectedMax while the min wheel has no selected
            // text.
            if (tmpItem == null || tmpItem.getText() == null || tmpItem.getText().equals("")) {
                return;
            }
            // An age whose index (age minus the min age) lies past the max list clamps to its last
            // entry; the id-100 "不限" entry stays.
            int index = picker.maxPicker.getListSize();
            if (id != 100 && id - tmpItem.id >= index) {
                picker.maxPicker.setDefault(index - 1);
            }
        }
        // Recorded so that a repeat of the same id skips the checks above.
        picker.selectedMax = id;
        Message message = new Message();
        message.what = 1;
        picker.handler.sendMessage(message);
    }

    @Override
    public void selecting(int id, String text) {
    }
}
