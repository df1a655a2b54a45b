/*
 * Joins CacheLoader behaviour with the Initializable contract and adds no members.
 */
package com.jalrovan.mumu.bean.module;

import com.jalrovan.mumu.bean.net.CacheLoader;

public abstract class BaseModule extends CacheLoader implements Initializable {


}
