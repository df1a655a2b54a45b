package com.jalrovan.mumu.module.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.util.AlarmScheduler;

public class CoreService extends Service {

    private CoreServiceImpl binder = null;

    public static long lastStartTime = 0;

    // Starts the chat service, at most once every two seconds
    public static void startCoreService(Context ctx) {
        // Throttle window: a second call within 2000 ms of the last accepted one does nothing, so
        // repeated restarts from dead-callback handlers collapse into one.
        if ((System.currentTimeMillis() - lastStartTime) > 2000) {
            lastStartTime = System.currentTimeMillis();
            Intent service = new Intent(ctx, ChatService.class);
            ctx.startService(service);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {

        LogUtils.logAuto("");
        return binder;
    }

    @Override
    public void onCreate() {

        super.onCreate();
        LogUtils.logAuto("");
        // The binder must exist before onBind can run, since onBind returns this field as is.
        binder = new CoreServiceImpl();
        ChatClient.getInstance();
        Intent i = new Intent(this, CoreService.class);
        // The "timer" extra marks alarm-driven starts so onStartCommand can tell them apart from
        // plain starts.
        i.putExtra("timer", "60");
        // Repeats every 60000 ms; each delivery lands in onStartCommand and triggers a location
        // send.
        AlarmScheduler.startRepeatingService(this, i, 60000L);
        startCoreService(this);
    }

    @Override
    public void onDestroy() {

        LogUtils.logAuto("");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restarted sticky service can be handed a null intent, so the extra is read only when
        // one is present.
        if (intent != null) {
            LogUtils.logAuto(intent.getStringExtra("timer"));
            if ("60".equals(intent.getStringExtra("timer"))) {
                ChatClient.getInstance().sendLocation();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

}
