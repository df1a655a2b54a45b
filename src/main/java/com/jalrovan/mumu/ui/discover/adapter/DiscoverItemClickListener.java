/*
 * Opens a message page for the tapped user. When the uid matches App.uid it opens the signed-in
 * user's own page; otherwise it reports the view to the contact module and then opens the other
 * user's page.
 */
package com.jalrovan.mumu.ui.discover.adapter;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.discover.UserInfo;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class DiscoverItemClickListener implements View.OnClickListener {

    private final UserInfo user;
    /**
     * Kept only to supply the Context that navigation needs.
     */
    final DiscoverAdapter adapter;

    DiscoverItemClickListener(DiscoverAdapter adapter, UserInfo user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        if (user.getUid() == App.uid) {
            ActivityNavigator.openMyMessage(adapter.getContext(), user);
        } else {
            ModuleHub.getContactModule().viewLocateTag(null, user.getUid());
            ActivityNavigator.openOtherMessage(adapter.getContext(), user);
        }
    }
}
