/*
 * A callback fired after data has changed; it passes no value.
 */
package com.jalrovan.mumu.ui.discover;

public interface OnDataChangeListener {
    void onChanged();
}
