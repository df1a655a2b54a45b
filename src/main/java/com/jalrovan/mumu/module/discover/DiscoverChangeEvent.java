/*
 * Event payload sent after a successful discover change; it starts with the integer value 0 and
 * keeps a link to the listener that created it.
 */
package com.jalrovan.mumu.module.discover;

import com.jalrovan.mumu.bean.event.ValueHolder;

class DiscoverChangeEvent extends ValueHolder {
    final DiscoverChangeListener outer;

    DiscoverChangeEvent(DiscoverChangeListener outer) {
        super();
        this.outer = outer;
        this.setValue(0);
    }
}
