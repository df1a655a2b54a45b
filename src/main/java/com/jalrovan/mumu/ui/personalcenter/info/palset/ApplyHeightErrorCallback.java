package com.jalrovan.mumu.ui.personalcenter.info.palset;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;

/**
 * The height range not saved: what the server said.
 */
class ApplyHeightErrorCallback implements ResultListener {
    final PalHeightActivity owner;

    ApplyHeightErrorCallback(PalHeightActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Response result) {
        ToastUtils.showText(result.getMessage());
    }
}
