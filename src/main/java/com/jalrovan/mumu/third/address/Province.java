package com.jalrovan.mumu.third.address;

/**
 * A province (or municipality, region) with its division code.
 */
public class Province {
    private final String code;
    private final String name;

    public Province(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
