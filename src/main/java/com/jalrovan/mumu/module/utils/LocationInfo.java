package com.jalrovan.mumu.module.utils;

/**
 * Where the device is; 0/0 and an empty address until the first fix.
 */
public class LocationInfo {
    public double latitude;
    public double longitude;
    public String address = "";
    public String city = "";
}
