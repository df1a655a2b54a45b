package com.jalrovan.mumu.module.utils;

import android.content.Context;
import android.os.Vibrator;

import com.jalrovan.mumu.module.app.App;

public class VibrateUtils {

    public static void vibrate() {
        Vibrator vibrator = (Vibrator) App.appContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(200);
        }
    }
}
