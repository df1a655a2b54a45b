/*
 * Ends an API task. On success it always passes the shared result to callback. On failure it shows
 * a toast for connection errors and reports an error only when no cached result was delivered
 * first.
 */
package com.jalrovan.mumu.bean.net;

import com.jalrovan.mumu.bean.util.ToastUtils;

import java.net.UnknownHostException;

import org.apache.http.conn.HttpHostConnectException;

class StringTaskListener implements TaskListener {
   private final ResultListener callback;
   private final Response result;
   private final boolean useCache;


   StringTaskListener(CacheLoader owner, ResultListener callback, Response result, boolean useCache) {
      this.callback = callback;
      this.result = result;
      this.useCache = useCache;
   }

   @Override
   public void onTaskSuccess(HttpTask task) {
      if(this.callback != null) {
         this.callback.onResult(this.result);
      }

   }

   @Override
   public void onTaskFailure(HttpTask task, Exception e) {
      // 只判断提示网络错误
      if (e instanceof UnknownHostException || e instanceof HttpHostConnectException) {
          ToastUtils.showText("连接不上网络");
      }
      
      // useCache holds the pushToNetwork flag, which is true on a cache miss; after a cache hit a
      // failure stays silent, so the cached data already delivered stands.
      if(this.useCache && this.callback != null) {
         this.result.setError();
         this.callback.onResult(this.result);
      }

   }
}
