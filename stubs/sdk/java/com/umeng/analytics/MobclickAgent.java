// Stand-in for Umeng analytics (not rebuilt): records nothing; events are only logged.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId, Map<String, String> values) {
        Log.d("MobclickAgent", eventId + " " + values);
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }
}
