/*
 * Entry screen that the WeChat SDK calls back into, serving two flows chosen by the total field of
 * the discover module's ApiState. With 1 it handles login: the authorization code from the SDK
 * response goes to the account module, and this activity, as ResultListener, passes a successful
 * reply on to LoginFlowCallback. With 2 it handles a share result, reporting a tracking event on
 * success and showing a toast for each outcome. Most outcomes finish the activity directly, but
 * after a successful authorization it stays open while the login request and its callback chain
 * run.
 */
package com.jalrovan.mumu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.api.ApiState;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.baseui.buttom.share.ShareManager;
import com.jalrovan.mumu.module.config.FromType;
import com.jalrovan.mumu.module.stats.EventTracker;
import com.jalrovan.mumu.module.stats.EventType;
import com.jalrovan.mumu.ui.login.WeixinLoginHelper;
import com.jalrovan.mumu.ui.utils.InputValidator;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements ResultListener, IWXAPIEventHandler {

    /**
     * Code from the SDK's authorization response, sent on to thirdLogin.
     */
    private String authCode;
    /**
     * Last value read from ApiState.total; onResp reads ApiState again instead of using this
     * field.
     */
    private int platformType;

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            // The successful response goes to LoginFlowCallback through dismissDelayed, so the
            // next login step is chained to closing the dialog.
            LoadingDialog.dismissDelayed(300, new LoginFlowCallback(this, response));
        } else {
            LoadingDialog.dismiss();
            // Login failed
            ToastUtils.showText(InputValidator.textOrNetworkError(response.getMessage()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApiState apiState = ModuleHub.getDiscoverModule().getApiState();
        platformType = apiState.total;

        switch (platformType) {
            case 1: {
                // The loading dialog is shown before handleIntent, so it is already up when the
                // SDK delivers an authorization result.
                LoadingDialog.show(this, "");
                WeixinLoginHelper.api.handleIntent(getIntent(), this);
            }
            break;
            case 2: {
                // Share results go through a newly created IWXAPI rather than the shared
                // WeixinLoginHelper.api used for login.
                IWXAPI wxAPI = WXAPIFactory.createWXAPI(this, "", true);// 第一个参数是上下文,第二个参数是微信平台id
                wxAPI.handleIntent(getIntent(), this);
            }
            break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the login flow handles new intents; with any other total the new intent is ignored.
        ApiState apiState = ModuleHub.getDiscoverModule().getApiState();
        platformType = apiState.total;

        switch (platformType) {
            case 1: {
                // setIntent makes getIntent return the new intent; the activity finishes right
                // after handing that intent to the SDK.
                setIntent(intent);
                WeixinLoginHelper.api.handleIntent(intent, this);
                finish();
            }
            break;
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Branches on a fresh ApiState read, independent of platformType.
        ApiState apiState = ModuleHub.getDiscoverModule().getApiState();

        switch (apiState.total) {
            case 1:
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        Toast.makeText(WXEntryActivity.this, "", Toast.LENGTH_LONG).show();
                        LoadingDialog.dismiss();
                        finish();
                        return;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        Toast.makeText(WXEntryActivity.this, "", Toast.LENGTH_LONG).show();
                        LoadingDialog.dismiss();
                        finish();
                        return;
                    case BaseResp.ErrCode.ERR_OK:
                        // Only a successful login response is cast to SendAuth.Resp, which carries
                        // the authorization code.
                        SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                        authCode = resp.code;

                        LoadingDialog.show(this, "");
                        // The server reply arrives in this activity's onResult, and the activity
                        // is not finished here.
                        ModuleHub.getAccountModule().thirdLogin(FromType.FROM_TYPE_WX.getValue(), authCode, null, this);
                        break;
                    default:
                        Toast.makeText(WXEntryActivity.this, "", Toast.LENGTH_LONG).show();
                        LoadingDialog.dismiss();
                        finish();
                        return;
                }
                break;
            case 2:
                int result;
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        EventType eventType = null;
                        String eventParam;

                        // The tracking parameter depends on ApiState.flag, and flags other than 0
                        // and 1 leave it null.
                        switch (apiState.flag) {
                            case 0:
                                eventParam = "";
                                break;
                            case 1:
                                eventParam = "";
                                break;
                            default:
                                eventParam = null;
                                break;
                        }

                        // The event type follows ShareManager's current shareType: SHARE_APP or
                        // SHARE_USER.
                        switch (ShareManager.getInstance().shareType) {
                            case SHARE_APP: {
                                eventType = EventType.Share_enter_Click;
                            }
                            break;
                            case SHARE_USER: {
                                eventType = EventType.Share_user_Click;
                            }
                            break;
                        }

                        EventTracker.getInstance().reportWithType(eventType, eventParam);// 微信分享统计

                        result = R.string.wx_share_success;
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        result = R.string.wx_share_cancel;
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        result = R.string.wx_share_deny;
                        break;
                    default:
                        result = R.string.wx_share_exception;
                        break;
                }
                // Every share outcome, including the default for unexpected codes, shows its
                // string resource before the activity finishes.
                ToastUtils.showToast(result);
                finish();
                break;
        }
    }
}
