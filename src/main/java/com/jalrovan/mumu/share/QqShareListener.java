/*
 * Relays the QQ SDK's result for one share to a ShareCallback, tagged with the channel it was
 * built for. Completion reports success and an error reports failure, while a cancel calls neither
 * callback method.
 */
package com.jalrovan.mumu.share;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqShareListener implements IUiListener {
    final ShareHelper shareHelper;
    private final ShareCallback callback;
    private final ShareChannel shareType;

    QqShareListener(ShareHelper shareHelper, ShareCallback callback, ShareChannel shareType) {
        this.shareHelper = shareHelper;
        this.callback = callback;
        this.shareType = shareType;
    }

    @Override
    public void onComplete(Object o) {
        callback.onSuccess(shareType);
    }

    @Override
    public void onError(UiError error) {
        callback.onFailure(shareType);
    }

    @Override
    public void onCancel() {
    }
}
