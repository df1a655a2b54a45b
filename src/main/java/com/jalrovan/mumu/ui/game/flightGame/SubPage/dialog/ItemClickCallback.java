package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

/**
 * Receives the id of the view tapped in a dialog.
 */
public interface ItemClickCallback {
    public void onItemClick(int id);
}
