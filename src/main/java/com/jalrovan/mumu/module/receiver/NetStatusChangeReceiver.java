/*
 * On any broadcast it receives, tells the security module that the network is connected. This
 * happens only when NetworkState reports a network and the app is in AS_Run, not in a service-only
 * state.
 */
package com.jalrovan.mumu.module.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.NetworkState;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.app.AppState;

/**
 * 网络监听BroadcastReceiver
 */

public class NetStatusChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Every throwable is caught, so nothing escapes onReceive.
            if (NetworkState.isNetworkAvailable() && AppState.AS_Run == App.appState) {
                //wifi或者3G通的状态下调用
                ModuleHub.getSecurityModule().onNetworkConnected();
            }
        } catch (Throwable e) {

        }

    }
}
