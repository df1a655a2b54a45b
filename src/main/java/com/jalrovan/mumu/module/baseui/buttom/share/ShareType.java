/*
 * Selects what ShareManager shares, which key it requests and which statistics events it reports.
 */
package com.jalrovan.mumu.module.baseui.buttom.share;

public enum ShareType {
    SHARE_APP,
    SHARE_USER
}
