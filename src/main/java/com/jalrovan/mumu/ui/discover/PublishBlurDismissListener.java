/*
 * Click handler wired to the publish activity's header text; a tap hides the blur overlay by
 * setting it INVISIBLE.
 */
package com.jalrovan.mumu.ui.discover;

import android.view.View;

class PublishBlurDismissListener implements View.OnClickListener {
    final PublishMessageActivity activity;

    @Override
    public void onClick(View view) {
        activity.blurLayout.setVisibility(View.INVISIBLE);
    }

    PublishBlurDismissListener(PublishMessageActivity activity) {
        this.activity = activity;
    }
}
