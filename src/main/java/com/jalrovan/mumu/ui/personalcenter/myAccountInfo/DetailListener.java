package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.content.Intent;
import android.view.View;

/**
 * 明细: my coin log.
 */
class DetailListener implements View.OnClickListener {
    final UsersAccount owner;

    DetailListener(UsersAccount owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.startActivity(new Intent(owner, DiamondDetailAct.class));
    }
}
