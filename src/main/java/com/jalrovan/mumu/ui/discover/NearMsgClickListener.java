/*
 * A click handler for the nearby-message entry of the discover fragment. It opens the new-publish
 * screen only when the security module grants pri_nearmsg; otherwise the click does nothing here.
 */
package com.jalrovan.mumu.ui.discover;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.privilege.PrivilegeType;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class NearMsgClickListener implements View.OnClickListener {
    final DiscoverFragment fragment;

    NearMsgClickListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        //  附近消息
        if (ModuleHub.getSecurityModule().hasPrivilege(PrivilegeType.pri_nearmsg, null))
            ActivityNavigator.openNewPublish(fragment.getActivity());
    }
}
