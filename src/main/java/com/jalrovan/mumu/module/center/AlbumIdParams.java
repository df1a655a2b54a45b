/*
 * Builds a raw map with one entry: the album id, boxed as a Long, under the key "albumid".
 */
package com.jalrovan.mumu.module.center;

import java.util.HashMap;

class AlbumIdParams extends HashMap {
    final CenterManager owner;

    AlbumIdParams(CenterManager manager, long albumId) {
        this.owner = manager;
        put("albumid", Long.valueOf(albumId));
    }
}
