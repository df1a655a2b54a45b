package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

/**
 * A dialog button action written as a task.
 */
public interface DialogCallback extends DialogAction {
    public void execute();

    default void onAction() {
        execute();
    }
}
