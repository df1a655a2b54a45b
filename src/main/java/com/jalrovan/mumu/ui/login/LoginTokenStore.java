package com.jalrovan.mumu.ui.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the Weibo access token between runs, for sharing to Weibo without signing in again.
 */
public class LoginTokenStore {
    private static final String PREFS = "weibo_token";

    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        if (context == null || token == null) return;
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("uid", token.getUid()).putString("access_token", token.getToken()).commit();
    }

    public static Oauth2AccessToken readAccessToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Oauth2AccessToken token = new Oauth2AccessToken();
        token.setUid(prefs.getString("uid", ""));
        token.setToken(prefs.getString("access_token", ""));
        return token;
    }

    public static void clear(Context context) {
        if (context == null) return;
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().commit();
    }
}
