package com.jalrovan.mumu.ui.dynamic.adapter;

import android.content.Context;

import com.jalrovan.mumu.module.dynamic.DynamicItem;
import com.jalrovan.mumu.ui.dynamic.DynamicListHelper;

import java.util.List;

/**
 * One person's dynamics, each day's first under its label.
 */
public class DynamicAdapter extends DynamicListAdapter {

    public DynamicAdapter(Context context, List list, DynamicListHelper helper) {
        super(context, list, helper, 2);
    }

    @Override
    public List<DynamicItem> getList() {
        return super.getList();
    }
}
