package com.jalrovan.mumu.ui.dynamic;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;

/**
 * A page of the person's dynamics come back (refresh: false).
 */
class NextPageCallback implements ResultListener {
    private final PersonalDynamicActivity activity;

    NextPageCallback(PersonalDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Response result) {
        activity.handleLoadResult(result, false);
    }
}
