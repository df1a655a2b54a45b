/*
 * Reposts itself while the list is looping with a target, and finishes and releases the loop once
 * looping turns false. If looping stays true with no target, it stops reposting without finishing.
 */
package com.jalrovan.mumu.module.baseui;

class ScrollLoopRunnable implements Runnable {

	final HorizontalListView listView;

    ScrollLoopRunnable(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        if (listView.looping) {
            if (listView.loopTarget != null) {
                // Keep on looping
                listView.post(this);
            }
        } else {
            listView.finishLoop();
            listView.releaseLoop();
        }
    }
}
