/*
 * Runs an API callback with a cached result for EventBus.runNowOrPost; the owner argument is not
 * kept.
 */
package com.jalrovan.mumu.bean.net;

class DeliverRunnable implements Runnable {
   private final ResultListener callback;
   private final Response result;


   DeliverRunnable(CacheLoader owner, ResultListener callback, Response result) {
      this.callback = callback;
      this.result = result;
   }

   @Override
   public void run() {
      this.callback.onResult(this.result);
   }
}
