package com.jalrovan.mumu.ui.date;

import android.content.Intent;
import android.view.View;

/**
 * 选择约会地点: the places for the two of us, to choose one and go.
 */
class WantDateChooseListener implements View.OnClickListener {
    private final WantDateDialog dialog;

    WantDateChooseListener(WantDateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.startActivity(new Intent(dialog.getActivity(), LocationMapActivity.class).putExtra("uid", dialog.userId).putExtra("type", 1));
        dialog.dismiss();
    }
}
