package com.jalrovan.mumu.ui.personalcenter.mycare;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.discover.UserInfo;

class InviteClickListener implements View.OnClickListener {


    final CareListAdapter careListAdapter;
    final UserInfo user;

    InviteClickListener(CareListAdapter careListAdapter, UserInfo user) {
        this.careListAdapter = careListAdapter;
        this.user = user;
    }


    @Override
    public void onClick(View v) {
        // The hidden flag marks that a greeting was already sent. It is set before the request, so
        // a repeated tap is blocked even while the request is still pending; a failed request
        // clears it again.
        if (user.isHidden()) {
            Toast.makeText(careListAdapter.context,"您已经打过招呼了", Toast.LENGTH_SHORT).show();
        } else {
            user.setHidden(true);
            ((ImageView)v).setImageResource(R.drawable.icon_have_responsed);
            ModuleHub.getDiscoverModule().sayHello(user.getUid(), user.getNickname(), new InviteCallback(this));
        }
    }
}
