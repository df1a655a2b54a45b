package com.jalrovan.mumu.module.message;

import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.bean.net.PageInfo;

/**
 * One page of the new-messages list, newest first (items are MsgItem).
 */
public class MsgPage extends JsonBean {
    private PageInfo page = new PageInfo();

    @Override
    public void parseJson(String js) {
        page = getPageInfo(getJsonObject(js).optJSONObject("msgs"), MsgItem.class);
    }

    public PageInfo getPage() {
        return page;
    }
}
