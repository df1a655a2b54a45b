/*
 * Tip view whose content can be shown, hidden or toggled; both methods do nothing before
 * contentView exists.
 */
package com.jalrovan.mumu.module.msgview.chatview.item;

import android.content.Context;
import android.view.View;

import com.jalrovan.mumu.module.msgview.chatview.ChatAdapter.ChatInstance;

public class TipView extends ChatBaseView {

    public TipView(Context context, ChatInstance chatInstance) {
        super(context, chatInstance);
    }

    public void setShown(boolean isShown) {
        if (null == this.contentView)
            return;

        if (isShown)
            this.contentView.setVisibility(View.VISIBLE);
        else
            this.contentView.setVisibility(View.GONE);
    }

    public void toggle() {
        if (null == this.contentView)
            return;

        // isShown also requires visible ancestors, so under a hidden parent toggle makes the
        // content visible again.
        this.setShown(!this.contentView.isShown());
    }
}
