package com.jalrovan.mumu.module.baseui;

import android.view.View;

/**
 *
 * 各种View点击监听接口
 *
 */
public interface ViewClickCallback {
    /**
     * 点击回调
     * @param view 回调的View源
     */
    void onContentViewCreated(View view);
}
