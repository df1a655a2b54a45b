package com.jalrovan.mumu.ui.plaza.nearby;

import android.view.View;
import android.widget.AdapterView;

/**
 * Hears the gender filter dialog: a picked row, or its cancel row.
 */
public interface FilterDialogListener {
    void onFilterItemClick(AdapterView parent, View view, int position, long id);

    void onFilterDialogClick(View view);
}
