package com.jalrovan.mumu.ui.chat.other;

import android.view.View;

/**
 * The title bar's menu button: the clear-badges menu.
 */
class MenuClickListener implements View.OnClickListener {
    final OtherMsgAct owner;

    MenuClickListener(OtherMsgAct owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showClearMarkMenu();
    }
}
