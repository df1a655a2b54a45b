/*
 * Callback interface with a single no-argument method run on dismissal.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

public interface DismissCallback {

    public void onDismiss();
}
