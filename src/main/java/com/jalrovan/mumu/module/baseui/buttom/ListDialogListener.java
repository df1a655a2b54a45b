/*
 * ListDialog calls these after dismissing itself: onItemClicked for a row tap, onDialogClick for
 * cancel.
 */
package com.jalrovan.mumu.module.baseui.buttom;

import android.view.View;
import android.widget.AdapterView;

public interface ListDialogListener {
    void onItemClicked(AdapterView parent, View view, int position, long id);

    void onDialogClick(View view);
}
