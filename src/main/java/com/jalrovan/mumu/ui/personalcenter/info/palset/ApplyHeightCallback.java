package com.jalrovan.mumu.ui.personalcenter.info.palset;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;

/**
 * The height range saved.
 */
class ApplyHeightCallback implements ResultListener {
    final PalHeightActivity owner;
    final int min;
    final int max;

    ApplyHeightCallback(PalHeightActivity owner, int min, int max) {
        this.owner = owner;
        this.min = min;
        this.max = max;
    }

    @Override
    public void onResult(Response result) {
        ToastUtils.showText("已保存");
    }
}
