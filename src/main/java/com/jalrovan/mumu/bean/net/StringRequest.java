/*
 * Fields for loadStringRequest: the URL also serves as the cache key; both callbacks default to
 * none and caching is off.
 */
package com.jalrovan.mumu.bean.net;

public class StringRequest {
   CacheType cacheType;
   String url;
   ResultListener callback;
   ResultListener errorCallback;
   final CacheLoader owner;


   public StringRequest(CacheLoader owner) {
      this.owner = owner;
      this.cacheType = CacheType.CT_Cache_No;
      this.url = null;
      this.callback = null;
      this.errorCallback = null;
   }
}
