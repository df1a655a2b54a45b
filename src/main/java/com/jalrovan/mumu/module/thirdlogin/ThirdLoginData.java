package com.jalrovan.mumu.module.thirdlogin;

import java.util.HashMap;
import java.util.Map;

/**
 * What a social log-in hands to the profile screen that completes its sign-up: the social user
 * under "userThrid".
 */
public class ThirdLoginData {
    public static Map cache = new HashMap();
}
