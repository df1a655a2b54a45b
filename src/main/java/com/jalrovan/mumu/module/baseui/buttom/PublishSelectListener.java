package com.jalrovan.mumu.module.baseui.buttom;

/**
 * The PublishPopup listener under the name the dynamic tab uses.
 */
public interface PublishSelectListener extends PublishPopup.onPublishPopupListener {
}
