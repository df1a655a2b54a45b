/*
 * Event payload for a successful setLocateTag, with its value fixed at 1 and a link back to the
 * sending callback.
 */
package com.jalrovan.mumu.module.discover;

import com.jalrovan.mumu.bean.event.ValueHolder;

class CloseLocateTagEvent extends ValueHolder {
	final CloseLocateTagCallback outer;

	CloseLocateTagEvent(CloseLocateTagCallback outer) {
		this.outer = outer;
		this.setValue(1);
	}
}
