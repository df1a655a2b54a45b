package com.jalrovan.mumu.ui.utils;

/**
 * The pick modes under the name the registration screens use.
 */
public class PickType {
    public static final PickMode singlepick = PickMode.singlepick;
    public static final PickMode multipick = PickMode.multipick;
}
