/*
 * Receives the reply to the click-URL report sent by WallItemView.openWeb; onResult only calls
 * isOk on the response and acts on nothing else.
 */
package com.jalrovan.mumu.ui.integralwall;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;

class DefaultResultListener implements ResultListener {
    final  WallItemView host;

    DefaultResultListener(WallItemView host) {
        this.host=host;
    }

    @Override
    public void onResult(Response result) {
        result.isOk();
    }
}
