/*
 * Packs five album picture values into a raw map under fixed keys: the type as a boxed Integer,
 * plus the album name, full picture, small picture and description strings.
 */
package com.jalrovan.mumu.module.center;

import java.util.HashMap;

class AlbumPicParams extends HashMap {
    final CenterManager owner;

    AlbumPicParams(CenterManager manager, int type, String albumName, String pic, String picSmall, String picDesc) {
        this.owner = manager;
        put("type", Integer.valueOf(type));
        put("albumname", albumName);
        put("pic", pic);
        put("picsmall", picSmall);
        put("picdesc", picDesc);
    }
}
