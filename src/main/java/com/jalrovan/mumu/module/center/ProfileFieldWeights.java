/*
 * Weights for the profile completion score: keys must match UserDetail field names exactly,
 * because computeCompletion looks them up by reflected field name; every weight is 1 except photos
 * at 3.
 */
package com.jalrovan.mumu.module.center;

import java.util.HashMap;

/**
 * 个人资料各字段的完成度权重
 */
@SuppressWarnings("serial")
class ProfileFieldWeights extends HashMap {
    ProfileFieldWeights(CenterManager owner) {
        central = owner;
        // 照片占分数大头,一共3分
        put("aboutMe", 1);
        put("photos", 3);
        put("nickname", 1);
        put("age", 1);
        put("height", 1);
        put("star", 1);
        put("job", 1);
        put("province", 1);
        put("city", 1);
        put("tag", 1);
        put("interest", 1);
        put("standard", 1);
        put("thoughtOfLove", 1);
        put("contact", 1);
        put("icon", 1);
    }

    final CenterManager central;
}
