package com.jalrovan.mumu.third.picker;

/**
 * One row of a ScrollerNumberPicker: an id (a value such as an age, or an index) and its text.
 */
public class PickerItem {
    private final int id;
    private final String text;

    public PickerItem(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public int getValue() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getName() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
