// Stand-in for Tencent XG push's background service (push service, not rebuilt): runs and holds no connection; messages reach the app's receiver as broadcasts (see XGPushBaseReceiver).
package com.tencent.android.tpush.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class XGPushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
