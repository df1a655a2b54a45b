/*
 * Handles the answer to the version check started by UpdateVersionHandler. A failed response does
 * nothing. On success, the current version code is saved under "updateVerCode" before the data is
 * examined, and an UpdateDialog is shown only when the update info has a non-empty title.
 */
package com.jalrovan.mumu.module.notify;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.UpdateDialog;
import com.jalrovan.mumu.module.config.UpdateInfo;

import java.util.List;

class UpdateCallback implements ResultListener {
    final UpdateVersionHandler parent;

    UpdateCallback(UpdateVersionHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(Response response) {
        List list;
        if (response.isOk()) {
            ModuleHub.getMessageModule().put(
                    "updateVerCode", ModuleHub.getAppModule().getVersionCode());
            UpdateInfo info = (UpdateInfo) response.getData();

            if (!TextUtils.isEmpty(info.getTitle())) {
                UpdateDialog dialog = new UpdateDialog();
                String update = "";
                list = info.getSummary();
                // Each summary line is followed by two newlines, so ["a", "b"] becomes
                // "a\n\nb\n\n".
                for (int i = 0; i < list.size(); i++) {
                    update += (list.get(i) + "\n\n");
                }
                dialog.setUpdateInfo(info.getUrl(), info.getForceUpdate(), update);
                // The cast requires App.currentContext to be a FragmentActivity.
                dialog.show((FragmentActivity) App.currentContext);
            }
        }
    }
}
