package com.jalrovan.mumu.ui.date;

import android.content.Intent;
import android.view.View;

/**
 * 查看官方约会地点: the date places near me.
 */
class WantDateMeetListener implements View.OnClickListener {
    private final WantDateDialog dialog;

    WantDateMeetListener(WantDateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.startActivity(new Intent(dialog.getActivity(), MyNearDatePlaceActivity.class));
        dialog.dismiss();
    }
}
