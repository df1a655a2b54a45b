/*
 * Waits 500 ms after any response, successful or not, then hands the response and context to
 * DiscoverMessageAction, which decides what to show.
 */
package com.jalrovan.mumu.ui.utils;

import android.content.Context;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.share.DelayUtil;

class UserInfoCallback implements ResultListener {

    private final Context context;

    UserInfoCallback(Context context) {
        this.context = context;
    }

    @Override public void onResult(Response response) {
        DelayUtil.runDelayed(new DiscoverMessageAction(this, response, context), 500);
    }
}
