/*
 * Saves the contact screen's text through the center module's user-info update and then shows a
 * loading dialog. Unlike the nickname and thought savers, empty input is not refused with a toast.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

import java.util.HashMap;

class ContactSaveClickListener implements View.OnClickListener {

    final MyContactActivity activity;

    ContactSaveClickListener(MyContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final String contact = activity.editText.getText().toString();
        // Empty input takes this branch and still sends an update, with an empty string as the
        // contact value.
        if (contact == null || contact.equals("")) {
            final HashMap<String, String> params = new HashMap<String, String>();
            params.put("contact", "");
            ModuleHub.getCenterModule().updateUserInfo(params, activity);
            LoadingDialog.show(activity, "请等待");
            return;
        }
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("contact", contact);
        ModuleHub.getCenterModule().updateUserInfo(params, activity);
        LoadingDialog.show(activity, "请等待");
    }
}
