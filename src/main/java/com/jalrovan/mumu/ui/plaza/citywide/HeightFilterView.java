package com.jalrovan.mumu.ui.plaza.citywide;

import android.content.Context;

/**
 * The height ranges to filter by.
 */
public class HeightFilterView extends AgeFilterView {

    public HeightFilterView(Context context) {
        super(context, new String[]{"不限", "160cm以下", "160-170cm", "171-180cm", "180cm以上"},
                new int[][]{{-1, -1}, {1, 159}, {160, 170}, {171, 180}, {181, -1}});
    }
}
