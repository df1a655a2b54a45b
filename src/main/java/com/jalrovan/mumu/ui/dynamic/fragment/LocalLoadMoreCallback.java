package com.jalrovan.mumu.ui.dynamic.fragment;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;

/**
 * A feed page come back (refresh: false).
 */
class LocalLoadMoreCallback implements ResultListener {
    private final LocalDynamicFragment owner;

    LocalLoadMoreCallback(LocalDynamicFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Response result) {
        LocalDynamicFragment.dispatchLoadResult(owner, result, false);
    }
}
