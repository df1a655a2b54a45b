/*
 * Network task for API calls. When a reply arrives it fills the shared Response from the JSON
 * text, caches the text if allowed, and then calls the listener that loadDataRequest passed in as
 * resultCallback.
 */
package com.jalrovan.mumu.bean.net;

import com.jalrovan.mumu.bean.cache.KeyValueCache;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.module.app.App;

import java.util.Map;

class CacheStringTask extends HttpTask {
   private final CacheType cacheType;
   private final String cacheKey;
   private final ResultListener callback;
   private final Response result;
   private final ServerApi request;


   CacheStringTask(CacheLoader owner, String url, Map params, Map multipart, ServerApi request, Response result, CacheType cacheType, String cacheKey, ResultListener callback) {
      super(url, params, multipart);
      this.request = request;
      this.result = result;
      this.cacheType = cacheType;
      this.cacheKey = cacheKey;
      this.callback = callback;
   }

   @Override
   protected void onResponse(String url, String content) {
      LogUtils.logAuto(this.request + "_uid: " + App.uid);
      LogUtils.logAuto(this.request + "_url: " + url);
      LogUtils.logAuto(this.request + "_content: " + content);
      this.result.setOk();
      this.result.setFromCache(false);
      this.result.parseJson(content);
      // isOk is read after parseJson, so only a reply that is still OK once parsed gets cached,
      // and error replies are not served later as cache hits.
      if(this.result.isOk() && CacheType.CT_Cache_No != this.cacheType) {
         KeyValueCache.putString(this.cacheKey, content);
      }

      if(this.callback != null) {
         this.callback.onResult(this.result);
      }

   }
}
