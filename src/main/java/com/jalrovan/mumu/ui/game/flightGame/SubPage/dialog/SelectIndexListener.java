/*
 * Callback that receives the index of a selected option.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

public interface SelectIndexListener {
	public void onIndexSelected(int index);
}
