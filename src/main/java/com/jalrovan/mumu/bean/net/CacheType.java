/*
 * Cache policy of a request; CT_Cache_No turns off every cache read and write in this package.
 */
package com.jalrovan.mumu.bean.net;

public enum CacheType {
   CT_Cache_No,
   CT_Cache_Url,
   CT_Cache_BaseUrl,
   CT_Cache_Url_Post;


}
