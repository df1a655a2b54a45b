package com.jalrovan.mumu.ui.utils;

/**
 * 拾取模式
 */
public enum PickMode {

    /**
     * singlepick is the default used by pickSingle and pickSingleWithSize.
     */
    singlepick, //单张拾取
    multipick //多张拾取
}
