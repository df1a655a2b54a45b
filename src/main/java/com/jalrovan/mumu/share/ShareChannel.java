/*
 * Targets that ShareHelper.share can send a banner to, each with its own path.
 */
package com.jalrovan.mumu.share;

public enum ShareChannel {
    WEIBO,
    QQ,
    WEIXIN,
    WEIXIN_FRIENDS,
    SMS,
    COPY,
    QQ_ZONE,
    BROWSER
}
