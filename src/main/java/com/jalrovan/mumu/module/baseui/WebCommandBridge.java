/*
 * Parses a JSON string's cmd, data and reserved fields and passes them to the notice module's
 * dispatch. It returns "error" only for null or empty input, and "ok" otherwise, even when parsing
 * or dispatch fails.
 */
package com.jalrovan.mumu.module.baseui;

import android.text.TextUtils;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.module.ModuleHub;

import org.json.JSONObject;

public class WebCommandBridge {

    final CommonWebActivity activity;

    public WebCommandBridge(CommonWebActivity activity) {
        this.activity = activity;
    }

    public String command(final String cmdParams) {
        if (TextUtils.isEmpty(cmdParams)) {
            return "error";
        } else {
            try {
                JSONObject jsonObject = new JSONObject(cmdParams);
                // optString yields an empty string for a missing key, so an absent cmd or data is
                // dispatched as an empty string rather than null.
                String cmd = jsonObject.optString("cmd");
                String data = jsonObject.optString("data");
                String reserved = jsonObject.optString("reserved");
                long cacheTime = 0;
                // reserved is read as a cache time in the same units dispatch expects; an
                // absent key gives 0.
                if (!TextUtils.isEmpty(reserved)) {
                    // A non-numeric reserved value throws NumberFormatException here, so the catch
                    // below runs and nothing is dispatched.
                    cacheTime = Long.valueOf(reserved);
                }
                ModuleHub.getNoticeModule().dispatch(cmd, data, cacheTime, false);
            } catch (Exception e) {
                // Failures are only logged and never propagated to the caller.
                LogUtils.logThrowable(e);
            }
        }
        return "ok";
    }
}
