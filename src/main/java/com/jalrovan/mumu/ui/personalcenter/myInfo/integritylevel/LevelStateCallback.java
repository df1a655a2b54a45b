/*
 * Handles the level-state reply requested in onResume: on success it caches the new
 * IntegrityLevelInfo and rebuilds the activity's entries and pages, otherwise it shows the error
 * message as a toast.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.integritylevel;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.ui.utils.InputValidator;

class LevelStateCallback
        implements ResultListener
{
    final IntegrityLevelActivity activity;

    LevelStateCallback(IntegrityLevelActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onResult(Response rsp) {
        if (rsp.isSuccess()) {
            IntegrityLevelInfo integrityLevelInfo = (IntegrityLevelInfo) rsp.getData();
            // Stored before rebuilding, because the new IntegrityEntriesView built in initleader
            // reads its flags from this cache entry.
            ModuleHub.getChatModule().getStateCache().put("levelState", integrityLevelInfo);
            // Clearing first stops the old entry list from staying beside the new one.
            if(activity.container != null) {
                activity.container.removeAllViews();
                activity.initleader();
                activity.init();
            }
        } else {
            ToastUtils.showText(InputValidator.textOrNetworkError(rsp.getMessage()));
        }
    }
}
