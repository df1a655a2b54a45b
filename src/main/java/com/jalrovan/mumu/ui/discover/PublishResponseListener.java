/*
 * Publish callback that ignores the response content: on success or failure it dismisses the
 * loading dialog and closes the publish activity right away.
 */
package com.jalrovan.mumu.ui.discover;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

class PublishResponseListener implements ResultListener {
    final PublishMessageActivity activity;

    @Override
    public void onResult(Response response) {
        LoadingDialog.dismiss();
        activity.closeActivity();
    }

    PublishResponseListener(PublishMessageActivity activity) {
        this.activity = activity;
    }
}
