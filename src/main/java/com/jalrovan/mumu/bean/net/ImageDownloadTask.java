/*
 * Download step for images. handleEntity reads the whole body and decodes it, then stores the raw
 * bytes on disk and the bitmap in memory under the keys that loadImageRequest reads. It sets
 * payload for ImageTaskListener to paint. The shared Response is filled on success and on failure,
 * and errorCallback gets it in both cases.
 */
package com.jalrovan.mumu.bean.net;

import android.graphics.Bitmap;

import com.jalrovan.mumu.bean.cache.ImageCache;
import com.jalrovan.mumu.bean.cache.KeyValueCache;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.util.BitmapUtils;
import com.jalrovan.mumu.module.baseui.ImageScaler;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;

class ImageDownloadTask extends BaseHttpTask {
   private final CacheType cacheType;
   private final String cacheKey;
   private final float radius;
   private final String radiusCacheKey;
   private final Response result;
   private final ImageRequest params2;


   ImageDownloadTask(CacheLoader owner, String url, DownloadCallback listener, CacheType cacheType, String cacheKey, float radius, String radiusCacheKey, Response result, ImageRequest params2) {
      super(url, listener);
      this.cacheType = cacheType;
      this.cacheKey = cacheKey;
      this.radius = radius;
      this.radiusCacheKey = radiusCacheKey;
      this.result = result;
      this.params2 = params2;
   }

   @Override
   protected void handleEntity(String url, HttpEntity entity) {
      try {
         final byte ex[] = EntityUtils.toByteArray(entity);
         Bitmap bitmap = BitmapUtils.decode(ex);
         // An undecodable body is turned into an exception, so the catch marks the result as an
         // error and nothing is cached.
         if(bitmap == null) {
            throw new IllegalStateException("Response is not a decodable image");
         }
         // The raw bytes go to disk under the plain url, so later loads can decode them and scale
         // them again for any radius.
         if(CacheType.CT_Cache_No != this.cacheType) {
            KeyValueCache.put(this.cacheKey, "image", ex);
         }

         Bitmap scaled;
         if(CacheType.CT_Cache_No != this.cacheType && bitmap != null) {
            // With radius >= 0 the scaled bitmap goes to memory under the radius key and the
            // decoded one is recycled; otherwise radiusCacheKey equals the plain url.
            if(this.radius >= 0.0F) {
               final int newSize = (int)this.radius;
               scaled = ImageScaler.scale(bitmap, newSize, false);
               ImageCache.getInstance().put(this.radiusCacheKey, scaled);
               bitmap.recycle();
            } else {
               ImageCache.getInstance().put(this.radiusCacheKey, bitmap);
               scaled = bitmap;
            }
         } else {
            scaled = bitmap;
         }

         // ImageTaskListener paints payload only when it is set; the catch path leaves it unset.
         this.payload = scaled;
         this.result.setOk();
         this.result.setFromCache(false);
         this.result.setData(this.payload);
      } catch (Throwable e) {
         LogUtils.logThrowable(e);
         this.result.setError();
         this.result.setFromCache(false);
      }

      // errorCallback is called inside the task with either outcome, separately from the request's
      // callback.
      if (params2.errorCallback != null) {
          params2.errorCallback.onResult(result);
      }
      
   }
}
