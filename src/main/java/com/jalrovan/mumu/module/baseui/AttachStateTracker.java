/*
 * Remembers the list view's window attach count so a later check can tell the view still has focus
 * and was not reattached since.
 */
package com.jalrovan.mumu.module.baseui;

class AttachStateTracker {

	final HorizontalListView listView;

	private int attachCount;

    AttachStateTracker(HorizontalListView listView) {
        this.listView = listView;
    }

    public void record() {
        attachCount = listView.getWindowAttachCount();
    }

    public boolean isWindowStable() {
        return listView.hasWindowFocus() && listView.getWindowAttachCount() == attachCount;
    }
}
