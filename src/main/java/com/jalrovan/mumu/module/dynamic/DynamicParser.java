package com.jalrovan.mumu.module.dynamic;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a page of a person's dynamics into list items: the first of each day carries the day's
 * label (its time), the others none.
 */
public class DynamicParser {

    public static List<DynamicItem> parseDynamicList(DynamicListResult result) {
        List<DynamicItem> items = new ArrayList<DynamicItem>();
        String lastDay = null;
        for (Object o : result.getList()) {
            DynamicItem item = (DynamicItem) o;
            String time = item.getDynamic().getCreateTime();
            String day = time.length() >= 10 ? time.substring(0, 10) : time;
            item.setDateLabel(day.equals(lastDay) ? "" : time);
            lastDay = day;
            items.add(item);
        }
        return items;
    }
}
