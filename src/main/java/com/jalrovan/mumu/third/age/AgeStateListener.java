/*
 * Declares a single callback that takes a boolean selection state.
 */
package com.jalrovan.mumu.third.age;

public interface AgeStateListener {
    void onStateChanged(boolean isSelected);
}
