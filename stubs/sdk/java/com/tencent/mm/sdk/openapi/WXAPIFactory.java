// Stand-in for the WeChat OpenSDK (sign-in, share and pay service, not rebuilt): every request is answered "cancelled by the user" through the app's wxapi entry activity; only a test's call to answerNextPay makes one payment answer otherwise.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public class WXAPIFactory {
    private static Integer nextPayErrCode;

    /** For tests: the next payment request is answered with this errCode (0 = paid) instead of cancelled. */
    public static void answerNextPay(int errCode) {
        nextPayErrCode = errCode;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context);
    }

    private static class Api implements IWXAPI {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        public boolean isWXAppInstalled() {
            return true;
        }

        public boolean registerApp(String appId) {
            return true;
        }

        /** Opens the app's WXEntryActivity (WXPayEntryActivity for a payment) with the answer, as WeChat does when it returns. */
        public boolean sendReq(BaseReq req) {
            int errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            String entry = ".wxapi.WXEntryActivity";
            if (req.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                entry = ".wxapi.WXPayEntryActivity";
                if (nextPayErrCode != null) errCode = nextPayErrCode;
                nextPayErrCode = null;
            }
            Intent intent = new Intent().setClassName(context, context.getPackageName() + entry)
                    .putExtra("wx_type", req.getType()).putExtra("wx_errcode", errCode)
                    .putExtra("wx_transaction", req.transaction);
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }

        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra("wx_type")) return false;
            int type = intent.getIntExtra("wx_type", 0);
            BaseResp resp = type == ConstantsAPI.COMMAND_SENDAUTH ? new SendAuth.Resp() : new BaseResp(type);
            resp.errCode = intent.getIntExtra("wx_errcode", BaseResp.ErrCode.ERR_USER_CANCEL);
            resp.transaction = intent.getStringExtra("wx_transaction");
            handler.onResp(resp);
            return true;
        }
    }
}
