/*
 * Wraps an upload listener: it passes the response on and then deletes each file in the multipart
 * map that uploadFiles built, whatever the outcome.
 */
package com.jalrovan.mumu.bean.net;

import com.jalrovan.mumu.bean.util.FileUtils;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

class FileSaveCallback implements ResultListener {
   private final ResultListener callback;
   private final Map files;


   FileSaveCallback(CacheLoader owner, ResultListener callback, Map files) {
      this.callback = callback;
      this.files = files;
   }

   @Override
   public void onResult(Response result) {
      if(this.callback != null) {
         this.callback.onResult(result);
      }

      // Deletion runs after the wrapped callback, so the files still exist while that callback
      // runs.
      Iterator iterator = this.files.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         FileUtils.deleteRecursive(((File)entry.getValue()).getPath());
      }

   }
}
