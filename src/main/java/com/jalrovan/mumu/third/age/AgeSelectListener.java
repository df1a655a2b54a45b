/*
 * Reacts to the minimum wheel settling. A new minimum rebuilds the maximum wheel's list; the id is
 * then recorded as selectedMin, and message 1 goes to the picker's handler.
 */
package com.jalrovan.mumu.third.age;

import android.os.Message;

import com.jalrovan.mumu.third.picker.PickerItem;
import com.jalrovan.mumu.third.picker.PickerListener;

class AgeSelectListener implements PickerListener {

    final AgePicker picker;

    AgeSelectListener(AgePicker agePicker) {
        picker = agePicker;
    }

    @Override
    public void endSelect(int id, String text) {
        System.out.println("id-->" + id + "text----->" + text);
        if ("".equals(text) || text == null) {
            return;
        }
        if (picker.selectedMin != id) {
            System.out.println("endselect");
            // If the max wheel has no selected item with text, the method returns before recording
            // the id or posting the message.
            PickerItem tmpItem = picker.maxPicker.getSelectedItem();
            if (tmpItem == null || tmpItem.getText() == null || tmpItem.getText().equals("")) {
                return;
            }
            picker.updateMaxItems(id, text);
        }
        picker.selectedMin = id;
        Message message = new Message();
        message.what = 1;
        picker.handler.sendMessage(message);
    }

    @Override
    public void selecting(int id, String text) {
    }
}
