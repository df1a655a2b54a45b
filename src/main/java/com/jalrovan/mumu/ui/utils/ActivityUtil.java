package com.jalrovan.mumu.ui.utils;

import android.content.Context;

/**
 * Where the login screens go once the user is signed in or skips signing in.
 */
public class ActivityUtil {

    /** After a login the main page opens afresh, above nothing of the login flow. */
    public static void refreshAfterLogin(Context context) {
        ActivityNavigator.openMainClearTop(context);
    }

    public static void startMainPage(Context context, int flag) {
        ActivityNavigator.openMain(context, flag);
    }
}
