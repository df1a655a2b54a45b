/*
 * Moves every picker item in 1-pixel steps in the direction's sign, posting message 1 to the
 * picker's handler and sleeping 2 ms after each step. It then reports the first item in the center
 * area to the listener.
 */
package com.jalrovan.mumu.module.baseui;

import android.os.Message;

import java.util.ArrayList;

class ScrollSettleTask implements Runnable {
    final CommonScrollerPicker picker;
    private final int direction;

    ScrollSettleTask(CommonScrollerPicker picker, int direction) {
        this.picker = picker;
        this.direction = direction;
    }

    @Override
    public void run() {
        int va = (direction > 0) ? direction : direction * (-1);
        int i = (direction > 0) ? 1 : -1;

        //将缓冲的距离降低为0
        while (--va > 0) {
            for (PickerItem item : (ArrayList<PickerItem>) picker.items) {
                item.move(i);
            }
            Message msg = new Message();
            msg.what = 1;
            picker.handler.sendMessage(msg);

            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        for (PickerItem item : (ArrayList<PickerItem>) picker.items) {
            // After the loop va is 0 whenever the direction's magnitude is 1 or more, so this step
            // only clears the offsets.
            item.move(i * va);
        }
        Message msg = new Message();
        msg.what = 1;
        picker.handler.sendMessage(msg);

        try {
            Thread.sleep(2);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }


        //根据Item是否在中间区域，将其选择
        for (PickerItem item : (ArrayList<PickerItem>) picker.items) {
            if (item.isInCenterArea()) {
                //通知选中的Item
                if (picker.listener != null)
                    picker.listener.onSelected(item.index, item.text);
                break;

            }
        }
    }
}
