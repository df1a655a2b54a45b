// Stand-in for the Weibo SDK (share service): the web page a Weibo post links to.
package com.sina.weibo.sdk.api;

public class WebpageObject {
    public String identify;
    public String title;
    public String description;
    public String actionUrl;
    public String defaultText;
}
