/*
 * Closes all open prompt dialogs on click; InfoItemClickListener passes it to the dialog's
 * setMessage.
 */
package com.jalrovan.mumu.ui.chat.custom;

import android.view.View;

import com.jalrovan.mumu.module.baseui.PromptDialog;

class InfoItemDismissListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        PromptDialog.dismissAll();
    }

    InfoItemDismissListener(InfoItemClickListener infoitemclicklistener) {
        owner = infoitemclicklistener; // 最外层的实例
    }

    final InfoItemClickListener owner;
}
