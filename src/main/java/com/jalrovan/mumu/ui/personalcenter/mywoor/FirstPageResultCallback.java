/*
 * Handles the pursuit-message page requested by DelayedFirstPageLoader. The answer's mode picks
 * the next screen: mode 1 shows ShowNewWoorDialog over the activity with the returned items, mode
 * 2 opens the woor record screen, and any other mode does nothing more.
 */
package com.jalrovan.mumu.ui.personalcenter.mywoor;

import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.follow.FollowList;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

import java.util.ArrayList;

class FirstPageResultCallback implements ResultListener {

    final DelayedFirstPageLoader loader;

    FirstPageResultCallback(DelayedFirstPageLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onResult(Response response) {
        if (response.isSuccess() == true) {
            FollowList followList = (FollowList) response.getData();
            switch (followList.getMode()){
                case 1:
                    ShowNewWoorDialog showNewWoorDialog = new ShowNewWoorDialog();
                    // The dialog must get its list before showIn, because onContentViewCreated
                    // builds one page per item from it.
                    showNewWoorDialog.setWoorList((ArrayList) followList.getList());
                    showNewWoorDialog.showIn(loader.loadListener.activity);
                    break;
                case 2:
                    ActivityNavigator.openWoorRecord(loader.loadListener.activity);
                    break;
            }
        } else {
            ToastUtils.showText("请求失败");
        }
        // Runs on success and failure alike, closing the loading dialog LoadMoreClickListener
        // opened before the delay.
        LoadingDialog.dismiss();

    }
}
