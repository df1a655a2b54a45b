package com.jalrovan.mumu.module.discover;

/**
 * One page of the people in my city who meet the filter.
 */
public class CityWideResult extends NearbyResult {
}
