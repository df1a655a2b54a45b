package com.jalrovan.mumu.ui.personalcenter.myset;

import android.view.View;
import android.widget.AdapterView;

import com.jalrovan.mumu.module.center.user.UserInfo;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

/**
 * A person's row opens their profile.
 */
class DislikeItemClickListener implements AdapterView.OnItemClickListener {
    private final DislikeAct activity;

    DislikeItemClickListener(DislikeAct activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof UserInfo) ActivityNavigator.openUserInfo(activity, ((UserInfo) item).getuId());
    }
}
