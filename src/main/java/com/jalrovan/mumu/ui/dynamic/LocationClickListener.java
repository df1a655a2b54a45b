package com.jalrovan.mumu.ui.dynamic;

import android.content.Intent;
import android.view.View;

/**
 * 所在位置: choose where the dynamic is published from; the choice comes back as "place".
 */
class LocationClickListener implements View.OnClickListener {
    private final PublishDynamicActivity activity;

    LocationClickListener(PublishDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, ChooseLocationActivity.class).putExtra("place", activity.location), 1);
    }
}
