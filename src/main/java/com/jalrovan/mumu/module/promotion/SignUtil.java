/*
 * Builds a request signature by joining parameter values in key order behind a fixed prefix and
 * hashing the joined text with HashUtil. Values of common come first, then those of post, each
 * group sorted by key ignoring case, and either map may be null to skip its group.
 */
package com.jalrovan.mumu.module.promotion;

import com.jalrovan.mumu.bean.util.HashUtil;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public class SignUtil {

    /**
     * 构建签名
     */
    public static String buildSign(Map common, Map post) {
        StringBuilder builder = new StringBuilder("SIGN_SALT_PLACEHOLDER|");

        if (common != null) {
            String[] strings = new String[common.size()];
            Iterator it = common.entrySet().iterator();
            int index = 0;
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                // Keys must be Strings and every value non-null, since keys are cast and toString
                // is called on each value.
                strings[index++] = (String) pair.getKey();
            }
            // Sorting ignores case, so keys "Ver" and "app" give app then Ver; each common value
            // is followed by "|".
            Arrays.sort(strings, String.CASE_INSENSITIVE_ORDER);
            for (String s : strings) {
                builder.append(common.get(s).toString());
                builder.append("|");
            }
        }

        if (post != null) {
            String[] strings = new String[post.size()];
            Iterator it = post.entrySet().iterator();
            int index = 0;
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                strings[index++] = (String) pair.getKey();
            }
            Arrays.sort(strings, String.CASE_INSENSITIVE_ORDER);
            for (int i = 0; i < strings.length; i++) {
                builder.append(post.get(strings[i]).toString());
                // Only the last post value gets no "|" after it; e.g. common {b:2, a:1} and post
                // {c:3} build the prefix followed by "1|2|3".
                if (i != post.size() - 1) {
                    builder.append("|");
                }
            }
        }
        return HashUtil.hash(builder.toString());
    }

}
