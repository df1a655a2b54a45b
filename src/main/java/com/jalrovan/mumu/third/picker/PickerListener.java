package com.jalrovan.mumu.third.picker;

/**
 * Told by a ScrollerNumberPicker while its wheel moves (selecting) and when it settles on a row
 * (endSelect); some pickers name these onValueScrolled and onValueSelected.
 */
public interface PickerListener {
    default void endSelect(int id, String text) {
        onValueSelected(id, text);
    }

    default void selecting(int id, String text) {
        onValueScrolled(id, text);
    }

    default void onValueSelected(int id, String text) {
    }

    default void onValueScrolled(int id, String text) {
    }
}
