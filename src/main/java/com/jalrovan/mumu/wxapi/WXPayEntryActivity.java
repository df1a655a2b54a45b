/*
 * Receives WeChat payment results and turns them into user feedback. onCreate creates an IWXAPI
 * and passes the launching intent to it, and onNewIntent hands later intents to the same instance,
 * both with this activity as handler. onResp acts only on pay responses: success reports a
 * tracking event, shows a toast and broadcasts Pay_Wx_Msg on the app event bus, while other codes
 * show their own failure or cancel toast. Every response finishes the activity.
 */
package com.jalrovan.mumu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.stats.EventTracker;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent for later intents.
     */
    private IWXAPI wxApi;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent being handled.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // No impl.
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type close the activity without feedback.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case 0:
                    // Fully qualified because the imported EventType belongs to the event bus;
                    // this is the stats EventType.
                    EventTracker.reportSubPage(com.jalrovan.mumu.module.stats.EventType.Pay_success);// 统计充值成功
                    ToastUtils.showToast(R.string.pay_success);
                    // Broadcast with no payload; only the success path sends it.
                    EventBus.getInstance().dispatch(EventType.Pay_Wx_Msg, (ValueHolder) null);
                    finish();
                    break;
                case -4:
                    ToastUtils.showToast(R.string.pay_failure);
                    finish();
                    break;
                case -2:
                    ToastUtils.showToast(R.string.pay_cancel);
                    finish();
                    break;
                default:
                    ToastUtils.showToast(R.string.pay_other_failed);
                    finish();
            }
        } else {
            finish();
        }
    }
}
