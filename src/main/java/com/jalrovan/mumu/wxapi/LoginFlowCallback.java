/*
 * Continues a WeChat login once the server has answered and the loading dialog has closed,
 * branching on the ifNew flag of the returned UserDetail. A value of 1 stores the openid,
 * broadcasts MT_Nav_Reg_clear and closes the entry activity. A value of 2 reloads the user's own
 * profile and hands the result to ReloadCallback, which keeps this instance as its parent so the
 * chain can still reach the activity.
 */
package com.jalrovan.mumu.wxapi;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.login.UserDetail;

/**
 * 微信登录流转
 */
class LoginFlowCallback implements TaskCallback {

    final WXEntryActivity activity;
    private final Response result;

    LoginFlowCallback(WXEntryActivity activity, Response result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void execute() {
        UserDetail userDetail = (UserDetail) result.getData();
        int ifNew = userDetail.getIfNew();

        if (ifNew == 1) {
            ModuleHub.getAccountModule().setOpenid(userDetail.getOpenid());
            EventBus.getInstance().dispatch(EventType.MT_Nav_Reg_clear, (ValueHolder) null);
            activity.finish();
        } else if (ifNew == 2) {
            if (ModuleHub.getAccountModule().getLoginMode() == 2) {
                ModuleHub.getMessageModule().sendMessage(5061, null);
            }
            // The activity stays open during this load; ReloadCallback or NavClearCallback
            // finishes it.
            LoadingDialog.show(activity, "正在加载个人信息");
            ModuleHub.getCenterModule().loadMyInfo(new ReloadCallback(this));
        }
    }
}
