/*
 * Maps each commodity kind to the numeric typeId that getCommodityList sends as the type field.
 */
package com.jalrovan.mumu.module.api;

public enum CommodityType {
    /**
     * wallet is sent as 1 and flight as 3.
     */
    wallet(1),
    flight(3);

    public int typeId;

    CommodityType(int id) {
        this.typeId = id;
    }
}
