package com.jalrovan.mumu.ui.dynamic.fragment;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;

/**
 * A feed page come back (refresh: false).
 */
class MarkLoadMoreCallback implements ResultListener {
    private final MarkDynamicFragment owner;

    MarkLoadMoreCallback(MarkDynamicFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Response result) {
        MarkDynamicFragment.dispatchLoadResult(owner, result, false);
    }
}
