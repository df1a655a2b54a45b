package com.jalrovan.mumu.ui.utils;

import android.content.Context;
import android.content.Intent;

import com.jalrovan.mumu.ui.login.UserLoginExtAct;

/**
 * Opens the sign-in with a mumu account id.
 */
public class PageJump {

    public static void toIdLogin(Context context) {
        context.startActivity(new Intent(context, UserLoginExtAct.class));
    }
}
