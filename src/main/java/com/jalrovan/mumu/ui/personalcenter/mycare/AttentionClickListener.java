/*
 * Follow button in the followers list. A tap switches the icon to the followed drawable and
 * disables further clicks, then calls careUser with CareListAdapter as the reply listener; a
 * successful reply refreshes the following page.
 */
package com.jalrovan.mumu.ui.personalcenter.mycare;

import android.view.View;
import android.widget.ImageView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.discover.UserInfo;

class AttentionClickListener implements View.OnClickListener {


    final CareListAdapter careListAdapter;
    private final UserInfo user;

    AttentionClickListener(CareListAdapter careListAdapter, UserInfo user) {
        this.careListAdapter = careListAdapter;
        this.user = user;
    }


    @Override
    public void onClick(View v) {
    	((ImageView)v).setImageResource(R.drawable.addicon_green);
        v.setClickable(false);
        ModuleHub.getContactModule().careUser(user.getUid(), careListAdapter);
    }
}
