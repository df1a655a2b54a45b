package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

/**
 * Action a HomeCommonDialog button runs before the dialog closes.
 */
public interface DialogAction {
    public void onAction();
}
