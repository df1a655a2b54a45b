/*
 * Handles taps on a question row shown in pending-authentication mode by opening identity
 * authentication, using the row's own context.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.loverequest;

import android.view.View;

import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class AuthClickListener implements View.OnClickListener {
    final QuestionItemView itemView;

    AuthClickListener(QuestionItemView itemView) {

        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openIdAuthenticate(itemView.ctx);
    }
}
