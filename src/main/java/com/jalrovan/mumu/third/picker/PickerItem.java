package com.jalrovan.mumu.third.picker;

/**
 * One row of a ScrollerNumberPicker: an id (a value such as an age, or an index) and its text.
 */
public class PickerItem {
    public final int id;
    public final String text;

    public PickerItem(int id, String text) {
        this.id = id;
        this.text = text;
    }

    /** The id the height picker marked as chosen on this row. */
    public int selectedId;

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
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
