package com.jalrovan.mumu.third.address;

/**
 * A city within a province, with its code.
 */
public class District {
    private final String code;
    private final String name;

    public District(String code, String name) {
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
