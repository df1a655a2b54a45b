package com.jalrovan.mumu.ui.personalcenter.myInfo;

/**
 * Called when the first tag is clicked.
 */
public interface TagLimitCallback {

    /**
     * Called when the panel's first tag is clicked, in place of selecting it.
     */
    void onLimitReached();
}
