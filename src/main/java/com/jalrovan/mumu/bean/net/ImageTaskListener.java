/*
 * Listener for image downloads. On success it paints the bitmap into the view if the view's tag
 * still matches the requested URL, then calls the request's callback. On failure it clears the
 * result data and reports an error.
 */
package com.jalrovan.mumu.bean.net;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.jalrovan.mumu.bean.log.LogUtils;

class ImageTaskListener implements HttpTaskListener {
   private final ImageView view;
   private final String url;
   private final ImageRequest params;
   private final Response result;


   ImageTaskListener(CacheLoader owner, ImageView view, String url, ImageRequest params, Response result) {
      this.view = view;
      this.url = url;
      this.params = params;
      this.result = result;
   }

   @Override
   public void onSuccess(BaseHttpTask task) {
      // A success with no payload neither paints the view nor calls the listener.
      if(task.payload != null) {
         do {
            if(this.view == null) {
               break;
            }

            // The tag check keeps a reused view from getting an image meant for the URL it showed
            // before.
            final Object tag = this.view.getTag();
            if(!this.url.equals(tag)) {
               break;
            }

            try {
               this.view.setImageBitmap((Bitmap)task.payload);
            } catch (Throwable e) {
               LogUtils.logThrowable(e);
            }
         } while(false);
         if(this.params.callback != null) {
            this.params.callback.onResult(this.result);
         }
      }
   }

   @Override
   public void onFailure(BaseHttpTask task, Exception e) {
      // The data is cleared so the callback cannot mistake an earlier bitmap for this failure.
      this.result.setError();
      this.result.setData((Object)null);
      if(this.params.callback != null) {
         this.params.callback.onResult(this.result);
      }
   }
}
