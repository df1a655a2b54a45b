/*
 * Runs the image request's callback with a cached result when the event bus executes it; that
 * callback must not be null.
 */
package com.jalrovan.mumu.bean.net;

class DeliverImageRunnable implements Runnable {
   private final ImageRequest params;
   private final Response result;


   DeliverImageRunnable(CacheLoader owner, ImageRequest params, Response result) {
      this.params = params;
      this.result = result;
   }

   @Override
   public void run() {
      this.params.callback.onResult(this.result);
   }
}
