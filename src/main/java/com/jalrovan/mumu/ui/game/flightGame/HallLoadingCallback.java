/*
 * Task callback for the hall screen: running it shows a loading dialog on the hall activity and
 * asks the status module to load the areas, passing the activity along.
 */
package com.jalrovan.mumu.ui.game.flightGame;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.share.TaskCallback;

class HallLoadingCallback implements TaskCallback {

    final FlightHallActivity hallActivity;

    HallLoadingCallback(FlightHallActivity activity) {
        hallActivity = activity;
    }

    @Override
    public void execute() {
        LoadingDialog.show(hallActivity, "正在加载");
        ModuleHub.getStatusModule().loadAreas(hallActivity);
    }
}
