/*
 * Click handler on the publish activity's blur layout itself; a tap sets the overlay INVISIBLE so
 * the form is visible again.
 */
package com.jalrovan.mumu.ui.discover;

import android.view.View;

class PublishBlurDismissClickListener implements View.OnClickListener {
    final PublishMessageActivity activity;

    @Override
    public void onClick(View view) {
        activity.blurLayout.setVisibility(View.INVISIBLE);
    }

    PublishBlurDismissClickListener(PublishMessageActivity activity) {
        this.activity = activity;
    }
}
