// Stand-in for the WeChat OpenSDK (sign-in, share and pay service): WeChat's answer to a request, of the request's kind.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public int errCode;
    public String transaction;
    private final int type;

    public BaseResp(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }
}
