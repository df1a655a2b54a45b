/*
 * Callback that delivers three int values, named left, center and right, in one call.
 */
package com.jalrovan.mumu.ui.utils;

/**
 * 返回对应三个类型的回调
 */
public interface TripleIntListener {

    public void onResult(int left, int center, int right);
}
