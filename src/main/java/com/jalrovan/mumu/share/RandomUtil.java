package com.jalrovan.mumu.share;

public class RandomUtil {
    /**
     * Returns n distinct ints, or null when the range is reversed or smaller than n.
     */
    public static int[] randomDistinct(int min, int max, int n) {
        int[] result = null;
        if (n <= max - min + 1 && max >= min) {
            result = new int[n];
            for (int i = 0; i < result.length; i++) {
                // Draws from min up to max minus one only, so max itself never appears.
                int num = (int) (Math.random() * (max - min)) + min;
                boolean flag = true;
                // Unfilled slots hold 0, so 0 is treated as already taken and is never drawn.
                for (int j = 0; j < n; j++) {
                    if (num == result[j]) {
                        flag = false;
                        break;
                    }
                }
                if (flag) {
                    result[i] = num;
                } else {
                    // Retries the same slot on a duplicate.
                    i--;
                }
            }
        }
        return result;
    }
}
