/*
 * The confirm button of the message filter screen. When the pri_nearmsg_filter privilege is held,
 * it copies the three certification switches into filterParams. It then saves the filters, returns
 * them to the caller as a "params" extra with RESULT_OK, and closes the screen. Without the
 * privilege the click does nothing here.
 */
package com.jalrovan.mumu.ui.discover;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.privilege.PrivilegeType;

class MessageOptionsConfirmListener implements View.OnClickListener {
    final MessageOptionsActivity activity;

    MessageOptionsConfirmListener(MessageOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ModuleHub.getSecurityModule().hasPrivilege(PrivilegeType.pri_nearmsg_filter, null)) {
            // A switch counts as on only at progress exactly 100. Any other value removes the key
            // rather than storing 0, so that filter is left out of the params.
            if (activity.idcardSwitch.getProgress() == 100)
                activity.filterParams.put("certify_idcard", 1);
            else
                activity.filterParams.remove("certify_idcard");

            if (activity.videoSwitch.getProgress() == 100)
                activity.filterParams.put("certify_video", 1);
            else
                activity.filterParams.remove("certify_video");

            if (activity.phoneSwitch.getProgress() == 100)
                activity.filterParams.put("certify_phone", 1);
            else
                activity.filterParams.remove("certify_phone");

            Intent result = new Intent();
            Bundle bundle = new Bundle();
            // The map is wrapped to travel as a single Serializable extra, so each key and value
            // in it must be serializable.
            bundle.putSerializable("params", new SerializableParams(activity.filterParams));
            result.putExtras(bundle);
            activity.saveFilters(activity.filterParams);
            // The result is set before closing, so the caller receives it when the activity
            // finishes.
            activity.setResult(Activity.RESULT_OK, result);
            activity.closeActivity();
        }
    }
}
