package com.jalrovan.mumu.ui.utils;

/**
 * The date helpers under the name the date screens use.
 */
public class DateTimeUtils extends DateUtils {
}
