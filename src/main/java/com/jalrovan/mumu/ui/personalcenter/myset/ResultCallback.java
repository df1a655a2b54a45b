/*
 * Receives the two results: no update was found, and the cache status.
 */
package com.jalrovan.mumu.ui.personalcenter.myset;

public interface ResultCallback {
    void onNoUpdate();

    void onCacheResult(boolean isClean);
}
