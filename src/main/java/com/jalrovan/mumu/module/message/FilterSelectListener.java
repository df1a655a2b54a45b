package com.jalrovan.mumu.module.message;

import android.view.View;

/**
 * Hears the choice picked in a filter popup.
 */
public interface FilterSelectListener {
    void onFilterSelect(View view, int id, FilterOption option);
}
