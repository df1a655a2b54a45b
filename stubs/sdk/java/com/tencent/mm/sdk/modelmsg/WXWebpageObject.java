// Stand-in for the WeChat OpenSDK (share service): the web page a shared message points to.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject {
    public String webpageUrl;
}
