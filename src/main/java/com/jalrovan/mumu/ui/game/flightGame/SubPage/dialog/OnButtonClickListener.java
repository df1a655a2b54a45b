package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

/**
 * A dialog button action written as a click listener.
 */
public interface OnButtonClickListener extends DialogAction {
    public void onButtonClick();

    default void onAction() {
        onButtonClick();
    }
}
