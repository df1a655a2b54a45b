/*
 * Bean for replies whose body carries nothing needed, so parsing ignores its input.
 */
package com.jalrovan.mumu.module.pay;

import com.jalrovan.mumu.bean.net.JsonBean;

/** 无意义的JSON结构 */
public class EmptyJsonBean extends JsonBean {

    @Override
    public void parseJson(String json) {
    }

}
