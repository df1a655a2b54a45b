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
     * Shows the success toast for any response, including failed ones.
     */
    @Override
    public void onResult(Response response) {
   	    ToastUtils.showText("打招呼成功");
    }
}
