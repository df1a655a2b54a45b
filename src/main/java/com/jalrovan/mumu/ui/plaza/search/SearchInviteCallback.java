/*
 * Result handler for a greeting request started from a search row. On an OK response it shows a
 * toast, sets the user's weight to 1, and redraws the list through the adapter held by the click
 * listener that sent the request. Any other response shows only a failure toast.
 */
package com.jalrovan.mumu.ui.plaza.search;

import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.api.UserProfile;

/**
 * 打招呼回调函数
 *
 */
class SearchInviteCallback implements ResultListener {
    final SearchInviteClickListener inviteListener;

    private final UserProfile user;

    SearchInviteCallback(SearchInviteClickListener inviteListener, UserProfile user) {
        this.inviteListener = inviteListener;
        this.user = user;
    }

    @Override
    public void onResult(Response response) {
        // Only a successful response marks the user greeted and shows the success toast.
        if (response.isOk()) {
            ToastUtils.showText("\u6253\u62db\u547c\u6210\u529f");
            // Both the adapter and SearchInviteClickListener treat weight 1 as already greeted.
            // After this, the row gets the coloured icon and further taps stop at a toast instead
            // of sending a request.
            user.setWeight(1);
            inviteListener.adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showText("\u8bf7\u6c42\u5931\u8d25");
        }
        }
    }
