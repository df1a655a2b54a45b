package com.jalrovan.mumu.ui.chat.activity;

import com.jalrovan.mumu.module.events.EventItem;

import java.util.Comparator;

/**
 * Orders activities by timeout as text, with the earliest string first.
 */
class ActivityTimeComparator implements Comparator {

    /**
     * 比较连个活动的结束时间，取结束晚的排在最后
     *
     * @param l1 前一个活动
     * @param l2 后一个活动
     * @return 比较结果
     */
    public int compareActivities(EventItem l1, EventItem l2) {
        // This compares strings, not parsed times, so the order is right only when the timeout
        // format sorts like text. A null timeout sorts as an empty string.
        String t1 = l1.getTimeout() == null ? "" : l1.getTimeout();
        String t2 = l2.getTimeout() == null ? "" : l2.getTimeout();
        return t1.compareTo(t2);
    }

    /**
     * 重写的用于比较的方法，转交给活动比较方法
     *
     * @param object 前一个活动的Object
     * @param object1 后一个活动的Object
     * @return 比较结果
     */
    @Override
    public int compare(Object object, Object object1) {
        return compareActivities((EventItem) object, (EventItem) object1);
    }

    ActivityTimeComparator(ActivityListAdapter activitylistadapter) {
        // 最外层的实例
        adapter = activitylistadapter;
    }

    final ActivityListAdapter adapter;
}
