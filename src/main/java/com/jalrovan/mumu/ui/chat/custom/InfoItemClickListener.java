/*
 * Shows the owning InfoItemView's full text in a prompt dialog when the row is tapped.
 */
package com.jalrovan.mumu.ui.chat.custom;

import android.text.TextUtils;
import android.view.View;

import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.PromptDialog;

class InfoItemClickListener implements android.view.View.OnClickListener {
    @Override
    public void onClick(View view) {
        // Empty or null text does nothing; otherwise any open prompt dialogs are closed first, so
        // only the new one remains.
        if (!TextUtils.isEmpty(owner.text)) {
            PromptDialog.dismissAll();
            PromptDialog.show(App.getContext(), 1.0D, 1.0D).setMessage(owner.text, new InfoItemDismissListener(this));
        }
    }

    InfoItemClickListener(InfoItemView infoitemview) {
        // 最外层的实例
        owner = infoitemview;
    }

    final InfoItemView owner;
}
