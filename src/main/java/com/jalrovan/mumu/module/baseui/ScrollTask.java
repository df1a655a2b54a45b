/*
 * Calls applyScroll with distances growing by 10 every 5 ms up to five item heights, signed by
 * direction. It then calls finishScroll with the last applied distance and snapToSelected; with
 * itemHeight 40 the last distance is 190.
 */
package com.jalrovan.mumu.module.baseui;

class ScrollTask implements Runnable {
    final CommonScrollerPicker picker;
    private final int direction;

    ScrollTask(CommonScrollerPicker picker, int direction) {
        this.picker = picker;
        this.direction = direction;
    }

    @Override
    public void run() {
        int i;
        for (i = 0; i < picker.itemHeight * 5; i += 10) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            picker.applyScroll(direction > 0 ? i : i * (-1));
        }
        picker.finishScroll(direction > 0 ? i - 10 : i * (-1) + 10);
        picker.snapToSelected();
    }
}
