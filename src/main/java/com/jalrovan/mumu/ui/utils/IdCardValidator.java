package com.jalrovan.mumu.ui.utils;

import java.util.Calendar;

/**
 * Checks a mainland identity card number: 18 characters, a real birth date and the ISO 7064
 * MOD 11-2 check character (digit or X).
 */
public class IdCardValidator {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECKS = "10X98765432";

    public static boolean isValid(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) return false;
        int year = Integer.parseInt(id.substring(6, 10));
        int month = Integer.parseInt(id.substring(10, 12));
        int day = Integer.parseInt(id.substring(12, 14));
        Calendar c = Calendar.getInstance();
        c.setLenient(false);
        c.set(year, month - 1, day);
        try {
            c.getTimeInMillis();
        } catch (IllegalArgumentException e) {
            return false;
        }
        if (c.after(Calendar.getInstance()) || year < 1900) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * WEIGHTS[i];
        return Character.toUpperCase(id.charAt(17)) == CHECKS.charAt(sum % 11);
    }
}
