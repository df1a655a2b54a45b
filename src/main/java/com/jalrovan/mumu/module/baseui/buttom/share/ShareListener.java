/*
 * Callbacks that ShareDialog makes after it dismisses itself: one for the cancel text and one for
 * a tapped grid item.
 */
package com.jalrovan.mumu.module.baseui.buttom.share;

import android.view.View;
import android.widget.AdapterView;

public interface ShareListener {
    void onCancelClick(View view);

    void onShareItemClick(AdapterView parent, View view, int position, long id);
}
