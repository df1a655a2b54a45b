package com.jalrovan.mumu.module.message;

import com.jalrovan.mumu.module.baseui.buttom.BottomMenuItem;

/**
 * One choice of a filter popup: its id (the filter's value) and label; icon, count and checked
 * as the popup's caller gives them.
 */
public class FilterOption extends BottomMenuItem {
    private final int icon;
    private final int count;
    private boolean checked;

    public FilterOption(int id, String text, int icon, int count, boolean checked) {
        super(id, text);
        this.icon = icon;
        this.count = count;
        this.checked = checked;
    }

    @Override
    public int getIcon() {
        return icon;
    }

    public int getCount() {
        return count;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
