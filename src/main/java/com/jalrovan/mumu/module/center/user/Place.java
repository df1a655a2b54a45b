package com.jalrovan.mumu.module.center.user;

import com.jalrovan.mumu.module.place.PlaceInfo;

/**
 * A place a dynamic can be published at (the date places near me).
 */
public class Place extends PlaceInfo {
}
