package com.jalrovan.mumu.ui.utils;

/**
 * 结果回调.
 */
public interface ResultCallback {
    /**
     * 功能：结果回调.
     * @param resultCode 结果码
     * @param result 结果信息.
     */
    public void onResult(int resultCode, String result);
}
