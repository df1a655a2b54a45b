/*
 * After a successful submit, updates the app module's shared VideoStatus, reopens
 * VideoAuthenticateAct with it and then finishes VideoImageAct.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate.video;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.module.center.Authenticate.VideoStatus;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class SubmitSuccessListener implements View.OnClickListener {

    final UploadSubmitCallback owner;

    SubmitSuccessListener(UploadSubmitCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissDialog();

        VideoStatus status = ModuleHub.getCenterModule().getAppModule().getVideoStatus();
        // Looks up the upload result stored under the chosen photo path; the stored value must be
        // a String, and a missing key gives null.
        status.setVideoImg((String) VideoImageAct.uploadResults.get(owner.activity.imagePath));
        status.setDo(true);
        // Status 0 together with setDo(true) makes VideoAuthenticateAct show its upload panel,
        // child 1, and the abandon button for the own user.
        status.setStatus(0);

        ActivityNavigator.openVideoAuthenticate(owner.activity, ModuleHub.getCenterModule().getAppModule().getuId(), status);
        owner.activity.finish();
    }
}
