/*
 * Finds a process name by pid among the running app processes, and checks the format of a mobile
 * number.
 */
package com.jalrovan.mumu.bean.util;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public class SystemUtils {
    /*
    * 获取指定pid的进程名称
    * */
    public static String getProcessNameByPid(Context context,int pid){
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processList = mActivityManager.getRunningAppProcesses();
        // Returns null when the process list is unavailable or no process has that pid.
        if (processList != null){
            for (ActivityManager.RunningAppProcessInfo process : processList){
                if (process.pid == pid){
                    return process.processName;
                }
            }
        }

        return null;
    }

    // 校验11位手机号码格式
    public static boolean isValidPhone(String phoneNum) {
        // matches() tests the whole string: eleven digits, starting with 1 followed by 3, 5, 7 or
        // 8.
        return TextUtils.isEmpty(phoneNum)? false: phoneNum.matches("[1][3578]\\d{9}");
    }
}
