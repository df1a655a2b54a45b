package com.jalrovan.mumu.ui.personalcenter.mycare;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;

class InviteCallback implements ResultListener {


    final InviteClickListener inviteClickListener;

    InviteCallback(InviteClickListener inviteClickListener) {
        this.inviteClickListener = inviteClickListener;
    }


    /**
     * Shows the success toast for a successful response. Otherwise it shows a failure toast and
     * undoes the greeted mark the click set, so the row's icon turns back and a retry is possible.
     */
    @Override
    public void onResult(Response response) {
        if (response.isOk()) {
            ToastUtils.showText("打招呼成功");
        } else {
            ToastUtils.showText("请求失败");
            inviteClickListener.user.setHidden(false);
            inviteClickListener.careListAdapter.notifyDataSetChanged();
        }
    }
}
