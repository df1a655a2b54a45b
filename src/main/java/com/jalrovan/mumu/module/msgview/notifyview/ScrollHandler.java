/*
 * Drives NotifyViewLayout's scroll: each code-0 message advances one step and schedules the next
 * until scrollStep returns false; other codes are ignored.
 */
package com.jalrovan.mumu.module.msgview.notifyview;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ScrollHandler extends Handler {
	final NotifyViewLayout layout;

	public ScrollHandler(NotifyViewLayout layout, Looper looper) {
		super(looper);
		this.layout = layout;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0: {
			boolean ret = layout.scrollStep();
			if (ret)
				layout.startScroll();

			break;
		}
		}
	}
}
