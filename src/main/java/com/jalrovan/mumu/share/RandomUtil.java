package com.jalrovan.mumu.share;

public class RandomUtil {
    /**
     * Returns n distinct ints from min up to max minus one, or null when that range is reversed
     * or holds fewer than n.
     */
    public static int[] randomDistinct(int min, int max, int n) {
        int[] result = null;
        if (n <= max - min && max >= min) {
            result = new int[n];
            for (int i = 0; i < result.length; i++) {
                // Draws from min up to max minus one only, so max itself never appears.
                int num = (int) (Math.random() * (max - min)) + min;
                boolean flag = true;
                // Compares only against slots already filled.
                for (int j = 0; j < i; j++) {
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
