/*
 * Callback that receives the integer index of a selected item.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

public interface IndexSelectListener {
    public void onIndexSelected(int index);
}
