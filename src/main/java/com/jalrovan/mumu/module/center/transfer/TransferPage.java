/*
 * Top level of a transfer history response: getPageInfo reads the paging data and TransferRecord
 * items from this same object, and total and count are read from keys alongside them.
 */
package com.jalrovan.mumu.module.center.transfer;

import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.bean.net.PageInfo;

import org.json.JSONObject;

/**
 * 转账历史记录第一层数据
 *
 */
public class TransferPage extends JsonBean {

    PageInfo page;
    int total;
    int count;

    public PageInfo getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }

    public int getCount() {
        return count;
    }

    @Override
    public void parseJson(String content) {

        JSONObject object = getJsonObject(content);
        page = getPageInfo(object, TransferRecord.class);
        total = object.optInt("total");
        count = object.optInt("count");

    }

}
