/*
 * Applies the same count order, highest first, when the merged gift list is first built; the
 * stored outer callback plays no part in comparing.
 */
package com.jalrovan.mumu.ui.personalcenter.mygift;

import com.jalrovan.mumu.module.center.gift.GiftStat;

import java.util.Comparator;

/**
 * 按礼物数量排序
 */
class GiftValueComparator implements Comparator
{
    final GiftMergeCallback outer;

    GiftValueComparator(GiftMergeCallback outer) {
        this.outer = outer;
    }

    public int compareItems(GiftStat left, GiftStat right) {
        // A negative result puts left first, so counts 0 and 3 give 3 and place right, the owned
        // gift, ahead.
        return right.getCount() - left.getCount();
    }

    @Override
    public int compare(Object left, Object right) {
        return compareItems((GiftStat) left, (GiftStat) right);
    }
}
