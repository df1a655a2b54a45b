/*
 * Fields of one image load, filled by CacheLoader before loadImageRequest; caching is off by
 * default.
 */
package com.jalrovan.mumu.bean.net;

import android.widget.ImageView;

public class ImageRequest {
   CacheType cacheType;
   String url;
   ImageView view;
   ResultListener callback;
   ResultListener errorCallback;
   DownloadCallback headers;
   float radius;
   final CacheLoader owner;


   public ImageRequest(CacheLoader owner) {
      this.owner = owner;
      this.cacheType = CacheType.CT_Cache_No;
      this.url = null;
      this.view = null;
      this.callback = null;
      this.errorCallback = null;
      this.headers = null;
      // -1 means no rounding; any value >= 0 selects the radius cache key and scaling.
      this.radius = -1.0F;
   }
}
