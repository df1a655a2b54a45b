/*
 * Sends the age screen's birthday, age and star index to the center module's user-info update on
 * each click, passing the activity as the second argument, then shows a loading dialog with a wait
 * message.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

import java.util.HashMap;

class AgeSaveClickListener implements View.OnClickListener {

    final MyAgeActivity activity;

    AgeSaveClickListener(MyAgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final HashMap params = new HashMap();
        params.put("birthday", activity.birthday);
        params.put("age", activity.age);
        params.put("star", activity.starIndex);
        ModuleHub.getCenterModule().updateUserInfo(params, activity);
        LoadingDialog.show(activity, "请等待");
    }
}
