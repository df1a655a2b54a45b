/*
 * Parses the HTML that JsSourceBridge posts as message 1 once the web pay flow reaches a callback
 * or error page. It cuts out a marked section, takes a JSON string from the regex's first group
 * and toasts its content; a result other than "1", a parse failure or a missing section closes the
 * activity.
 */
package com.jalrovan.mumu.ui.pay;

import android.os.Handler;
import android.os.Message;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.util.ToastUtils;

class WebPayResultHandler extends Handler {

    final PayAlipayWebAct activity;

    WebPayResultHandler(final PayAlipayWebAct activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {

        switch (msg.what) {
            case 1: {
                String html = (String) msg.obj;
                int start = html.indexOf("");
                int end = html.indexOf("");
                // Both markers must be found, or the else branch toasts and finishes.
                if (start != -1 && end != -1) {
                    // The slice runs from the start marker to six characters past where the end
                    // marker begins.
                    html = html.substring(start, end + 6);

                    String regex = "";
                    Pattern pattern = Pattern.compile(regex);
                    Matcher matcher = pattern.matcher(html);

                    // If the pattern finds nothing, no toast appears and the activity stays open.
                    if (matcher.find()) {
                        String json = matcher.group(1);
                        try {
                            JSONObject json_t = new JSONObject(json);
                            String is_ok = json_t.optString("result");
                            // Only result "1" merely toasts; any other value, including a missing
                            // key where optString returns an empty string, sets result code 24 and
                            // finishes.
                            if ("1".equals(is_ok)) {
                                ToastUtils.showText(json_t.optString("content"));
                            } else {
                                ToastUtils.showText(json_t.optString("content"));
                                activity.setResult(24);
                                activity.finish();
                            }

                        } catch (Exception e) {
                            // A JSON parse failure toasts and finishes without setting a result
                            // code.
                            ToastUtils.showText("");
                            activity.finish();
                            e.printStackTrace();
                        }

                    }

                } else {
                    // A missing marker finishes the activity without setting a result code.
                    ToastUtils.showText("");
                    activity.finish();
                }

                break;
            }

            default:
                break;
        }
    }
}
