package com.jalrovan.mumu.ui.date;

import android.content.Intent;
import android.view.View;

/**
 * 查看推荐约会地点: the places for the two of us.
 */
class WantDateCancelListener implements View.OnClickListener {
    private final WantDateDialog dialog;

    WantDateCancelListener(WantDateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.startActivity(new Intent(dialog.getActivity(), LocationMapActivity.class).putExtra("uid", dialog.userId));
        dialog.dismiss();
    }
}
