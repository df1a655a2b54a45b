package com.jalrovan.mumu.ui.personalcenter.myset;

import android.view.View;

import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.center.user.UserInfo;

/**
 * 移除: the person is taken off my list, and the list loads again from its first page.
 */
class DislikeListListener implements View.OnClickListener, ResultListener {
    private final DislikeAct activity;

    DislikeListListener(DislikeAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DataManager.getProductManager().removeDislike(((UserInfo) v.getTag()).getuId(), this);
    }

    @Override
    public void onResult(Response result) {
        if (result.isSuccess()) {
            activity.loadFirstPage();
        } else {
            ToastUtils.showText(result.getMessage());
        }
    }
}
