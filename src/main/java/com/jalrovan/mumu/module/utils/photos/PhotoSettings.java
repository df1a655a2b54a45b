package com.jalrovan.mumu.module.utils.photos;

/**
 * The photo picker's settings that a screen sets before it opens the picker.
 */
public class PhotoSettings {
    /**
     * How many pictures one multiple pick may return.
     */
    public static int maxCount = 9;

    /**
     * How many more pictures the screen takes.
     */
    public static int remainCount = 9;
}
