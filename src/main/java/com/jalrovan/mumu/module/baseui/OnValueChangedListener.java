/*
 * Callback given the selected row's index and text.
 */
package com.jalrovan.mumu.module.baseui;

public interface OnValueChangedListener {
    public void onSelected(int index, String value);
}
