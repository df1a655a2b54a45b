/*
 * Callback interface with a single no-argument completion notification.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

public interface CompleteCallback {
	public void onComplete();
}
