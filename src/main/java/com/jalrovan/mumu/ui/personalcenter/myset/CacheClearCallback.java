/*
 * Shows the outcome of the update check and the cache check as a tip in the statusTip of
 * UsersSetAct.
 */
package com.jalrovan.mumu.ui.personalcenter.myset;

class CacheClearCallback implements ResultCallback {
    final UsersSetAct activity;

    CacheClearCallback(UsersSetAct activity) {
        this.activity = activity;
    }

    @Override
    public void onNoUpdate() {
        activity.statusTip.setText("当前为最新版本");
        activity.statusTip.show();
    }

    @Override
    public void onCacheResult(boolean isClean) {
        // When isClean is true, the tip says nothing needed clearing; when it is false, the tip
        // reports that the cache was cleared.
        if (isClean) {
            activity.statusTip.setText("缓存状态良好，不需要清理");
            activity.statusTip.show();
        } else {
            activity.statusTip.setText("缓存已清除");
            activity.statusTip.show();
        }
    }
}
