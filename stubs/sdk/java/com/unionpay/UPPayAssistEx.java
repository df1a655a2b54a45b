// Stand-in for the UnionPay payment plug-in (billing service, not rebuilt): opens the stand-in PayActivity, which answers pay_result "cancel"; only a test's call to answerNextPay makes one payment answer otherwise.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {
    private static String nextResult;

    /** For tests: the next payment answers this pay_result ("success" = paid) instead of "cancel". */
    public static void answerNextPay(String payResult) {
        nextResult = payResult;
    }

    /** The stand-in PayActivity takes the answer for the payment now running. */
    public static String takeResult() {
        String result = nextResult == null ? "cancel" : nextResult;
        nextResult = null;
        return result;
    }

    /** Starts the plug-in's pay screen for the order's tn; the answer returns to the activity's onActivityResult. */
    public static int startPayByJAR(Activity activity, Class payActivity, String spId, String sysProvider, String tn, String mode) {
        activity.startActivityForResult(new Intent(activity, payActivity).putExtra("tn", tn).putExtra("mode", mode), 10);
        return 0;
    }
}
