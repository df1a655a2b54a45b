/*
 * Event payload sent after the user's own location tag loads, with its value fixed at 1.
 */
package com.jalrovan.mumu.module.discover;

import com.jalrovan.mumu.bean.event.ValueHolder;

class DiscoverChangedEvent extends ValueHolder {
	final LocateTagCallback outer;

	DiscoverChangedEvent(LocateTagCallback outer) {
		this.outer = outer;
		this.setValue(1);
	}
}
