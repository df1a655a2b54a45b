/*
 * Callback through which the loaders and tasks report a Response.
 */
package com.jalrovan.mumu.bean.net;

public interface ResultListener {
   void onResult(Response result);
}
