package com.jalrovan.mumu.bean.util;

import com.jalrovan.mumu.module.app.App;

public class DensityUtil {

    public static int dpToPx(float dp) {
        return (int) (dp * App.appContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
