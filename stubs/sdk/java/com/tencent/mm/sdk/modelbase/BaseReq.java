// Stand-in for the WeChat OpenSDK (sign-in, share and pay service): a request sent to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
