/*
 * Maps login sources to the integer codes 1 to 6 and back.
 */
package com.jalrovan.mumu.module.config;

/**
 * 连接来源
 */

public enum FromType {
    FROM_TYPE_WX(1),         //微信
    FROM_TYPE_QQ(2),         //QQ
    FROM_TYPE_WB(3),         //微博
    FROM_TYPE_AUTO(4),
    FROM_TYPE_ID(5),         //MUMU ID
    FROM_TYPE_PHONE(6);      //手机

    private int value;

    FromType(int value) {
        this.value = value;
    }

    /**
     * Scans the six constants in order; any other code, such as 0 or 7, returns null, which
     * callers must handle.
     */
    public static FromType fromValue(int value) {
        for (FromType from : values()) {
            if (value == from.getValue()) {
                return from;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }
}
