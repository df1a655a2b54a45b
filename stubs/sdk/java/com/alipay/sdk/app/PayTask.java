// Stand-in for the Alipay app SDK (billing service, not rebuilt): every payment answers status 6001, cancelled by the user; only a test's call to answerNextPay makes one answer otherwise.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static String nextStatus;

    /** For tests: the next payment answers this resultStatus ("9000" = paid) instead of "6001". */
    public static void answerNextPay(String resultStatus) {
        nextStatus = resultStatus;
    }

    public PayTask(Activity activity) {
    }

    /** Answers in Alipay's form: resultStatus={..};memo={..};result={..}. */
    public String pay(String orderInfo) {
        String status = nextStatus == null ? "6001" : nextStatus;
        nextStatus = null;
        return "resultStatus={" + status + "};memo={" + ("6001".equals(status) ? "用户取消" : "") + "};result={" + ("9000".equals(status) ? orderInfo : "") + "}";
    }
}
