// Stand-in for Tencent XG push: settings (debug logging has nothing to log).
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    public static void enableDebug(Context context, boolean debug) {
    }
}
