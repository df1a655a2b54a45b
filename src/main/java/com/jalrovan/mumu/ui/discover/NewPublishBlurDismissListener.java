/*
 * Click handler that makes the new-publish activity's blur layout INVISIBLE, hiding the overlay
 * without removing it from the layout.
 */
package com.jalrovan.mumu.ui.discover;

import android.view.View;

class NewPublishBlurDismissListener implements View.OnClickListener {
    final NewPublishMessageActivity activity;

    @Override
    public void onClick(View view) {
        activity.blurLayout.setVisibility(View.INVISIBLE);
    }

    NewPublishBlurDismissListener(NewPublishMessageActivity activity) {
        this.activity = activity;
    }
}
