/*
 * Handles the result of removing the shown user from the blacklist. On success it toasts, clears
 * the user's isblack flag so the More menu offers blocking again, and closes the dialog; otherwise
 * it toasts the server message.
 */
package com.jalrovan.mumu.ui.personalcenter.otherinfo.profile;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.DialogHelper;

class BlacklistRemoveCallback implements ResultListener {
    final MoreMenuListener menu;

    BlacklistRemoveCallback(MoreMenuListener menu) {
        this.menu = menu;
    }

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            ToastUtils.showText("已从黑名单中移除");
            menu.panel.user.setIsblack(0);
            DialogHelper.dismissDialog();
        } else {
            ToastUtils.showText(response.getMessage());
        }
    }
}
