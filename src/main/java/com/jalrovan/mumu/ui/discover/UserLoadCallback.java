/*
 * Applies the result of a request made from the user fragment. On success the follow text changes
 * to "已打招呼" and the follow layout stops taking clicks. On failure the response's message is shown
 * as a toast.
 */
package com.jalrovan.mumu.ui.discover;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.share.TaskCallback;

class UserLoadCallback implements TaskCallback {
    final DiscoverUserFragment fragment;
    private final Response result;

    UserLoadCallback(DiscoverUserFragment fragment, Response result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void execute() {
        // When the fragment is no longer added, nothing is done, so a late result never touches
        // its views.
        if (fragment.isAdded()) {
            if (result.isOk()) {
                fragment.followTextView.setText("已打招呼");
                fragment.followLayout.setClickable(false);
            } else {
                ToastUtils.showText(result.getMessage());
            }
        }
    }
}
