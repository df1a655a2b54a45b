/*
 * Orders GiftStat items by count, highest first, for the re-sort after an exchange; the stored
 * outer callback plays no part in comparing.
 */
package com.jalrovan.mumu.ui.personalcenter.mygift;

import com.jalrovan.mumu.module.center.gift.GiftStat;

import java.util.Comparator;

/**
 * 按礼物数量排序
 */
class ExchangeValueComparator implements Comparator {
	final ExchangeResultCallback outer;

	ExchangeValueComparator(ExchangeResultCallback outer) {
		this.outer = outer;
	}

	public int compareItems(GiftStat left, GiftStat right) {
		// Example: counts 5 and 2 give 2 - 5 = -3, so the item with 5 comes first.
		return right.getCount() - left.getCount();
	}

	@Override
	public int compare(Object left, Object right) {
		return compareItems((GiftStat) left, (GiftStat) right);
	}
}
