/*
 * Static server settings shared across the app. The host and service URLs are mutable public
 * fields, while the five feature flags are final and all true.
 */
package com.jalrovan.mumu.module.config;

/**
 * 服务器设置
 */

public class ServerConfig {
    public static String host = "no_host";
    public static String serviceUrl = "http://service.app.example/";
    public static String vcodeUrl = "http://vcode.service.app.example/";

    public static final Boolean feature1 = true;
    public static final Boolean feature2 = true;
    public static final Boolean feature3 = true;
    public static final Boolean feature4 = true;
    public static final Boolean feature5 = true;

    public static int version = 19;
}
