package com.jalrovan.mumu.bean.db;

/**
 * A zone chat room this user has entered, named by its channel tag.
 */
public class ZoneRecord {

    private final String tag;

    public ZoneRecord(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
