// Stand-in for the Weibo SDK: a Weibo error reply {"error", "error_code"} read from JSON.
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONObject;

public class ErrorInfo {
    public String error;
    public String error_code;

    public static ErrorInfo parse(String json) {
        ErrorInfo info = new ErrorInfo();
        info.error = json;
        try {
            JSONObject object = new JSONObject(json);
            info.error = object.optString("error");
            info.error_code = object.optString("error_code");
        } catch (Exception e) {
            // not JSON: the text itself is the error
        }
        return info;
    }

    @Override
    public String toString() {
        return error_code == null ? error : error + " (" + error_code + ")";
    }
}
