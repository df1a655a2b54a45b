/*
 * Mutable set of fields that a fetch method fills before CacheLoader.loadDataRequest reads them;
 * the cache policy defaults to none.
 */
package com.jalrovan.mumu.bean.net;

import java.util.Map;

public class DataRequest {
   ServerApi request;
   Map params;
   Map multipartParams;
   Map fileParams;
   ResultListener callback;
   ResultListener resultCallback;
   CacheType cacheType;
   final CacheLoader owner;


   public DataRequest(CacheLoader owner) {
      this.owner = owner;
      this.cacheType = CacheType.CT_Cache_No;
   }
}
