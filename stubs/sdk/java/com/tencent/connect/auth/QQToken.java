// Stand-in for QQ Connect (sign-in service): the app's QQ token, which never holds a signed-in user.
package com.tencent.connect.auth;

public class QQToken {
    public QQToken(String appId) {
    }
}
