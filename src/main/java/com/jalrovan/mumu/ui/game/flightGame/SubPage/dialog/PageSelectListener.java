/*
 * Callback that receives the integer index of a selected page, shaped like IndexSelectListener.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

public interface PageSelectListener {
    public void onIndexSelected(int index);
}
