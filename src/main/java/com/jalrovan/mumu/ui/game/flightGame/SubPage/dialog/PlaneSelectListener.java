/*
 * Callback that receives the PlaneType the user picked.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

import com.jalrovan.mumu.ui.game.flightGame.SubPage.PlaneType;

public interface PlaneSelectListener {
    public void onPlaneSelected(PlaneType plane);
}
