/*
 * Mutable one-slot box for an event payload; its value starts null.
 */
package com.jalrovan.mumu.bean.event;

public class ValueHolder {
    private Object value = null;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
