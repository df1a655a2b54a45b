package com.jalrovan.mumu.ui.notification;

import com.jalrovan.mumu.R;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.command.MessageNotifier;
import com.jalrovan.mumu.module.config.ServerConfig;

/**
 * 状态栏通知相关辅助工具。
 */
public class NotificationHelper {

    /**
     * 取消一般状态栏通知
     * @param notifyId 通知ID
     */
    public static void cancelNotification(int notifyId){
        NotificationManager nm = (NotificationManager) App.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(notifyId);
    }

    /**
     * 显示一般状态栏通知
     * @param context  上下文
     * @param intent  Intent
     * @param notifyId 通知
     * @param bm  通知左侧大图标
     * @param title 标题
     * @param message  提示消息
     * @param tickerTitle  状态栏滚动提示文本
     * @param when       时间
     */
    public static void showNotification(Context context, Intent intent, final int notifyId, Bitmap bm,
                                        String title, String message, String tickerTitle, long when){

        // Nothing is shown when messages are off, or when quit-time messages are off and the app
        // is not active.
        if(!ModuleHub.getMessageModule().getBoolean("setting_message", ServerConfig.feature1)
                || (!ModuleHub.getMessageModule().getBoolean("setting_quit_message", true) && !ModuleHub.getAppModule().isActive()))
            return;

        // NEW_TASK is needed because the activity may be started from outside an activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code notifyId with FLAG_UPDATE_CURRENT gives each id its own PendingIntent and
        // replaces that one's extras with this intent's.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentIntent(pendingIntent)
        		.setSmallIcon(R.drawable.ic_notify_small)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setWhen(when);

        // A null bitmap falls back to a resource image decoded on each call.
        if (bm != null)
            builder.setLargeIcon(bm);
        else{
            // 没有传入大图标时使用默认图片
            builder.setLargeIcon(BitmapFactory.decodeStream(context.getResources().openRawResource(R.drawable.ic_launcher)));
        }

        Notification notification = builder.build();
        notification.tickerText = tickerTitle;  // Ticker显示信息
        // Collects the default alert flags; only applied when at least one is set, so an empty
        // mask never clears defaults.
        int defaults = 0;

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Quiet hours suppress both sound and vibration but still post the notification.
        if (!MessageNotifier.isQuietHours()) { // 免打扰时段不提示
            // Sound only plays while the app is not active.
            if (ModuleHub.getMessageModule().getBoolean("setting_voice", ServerConfig.feature3)
                    && !ModuleHub.getAppModule().isActive()) {
                defaults |= Notification.DEFAULT_SOUND;
            }
            if (ModuleHub.getMessageModule().getBoolean("setting_vibration", ServerConfig.feature2))
                notification.vibrate = new long[]{100L, 400L, 100L, 400L};
        }

        if (defaults != 0)
            notification.defaults = defaults; // 设置默认的提示音
        // Posts this object with the ticker, sound and vibration set on it.
        nm.notify(notifyId, notification);
    }

}
