/*
 * One page of a paged reply: its paging counters in a PageParams and the parsed items. parsePage
 * fills both from a reply, and isValid decides whether PagedList accepts the page. A total of -1
 * marks the total as unknown.
 */
package com.jalrovan.mumu.bean.net;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PageInfo extends JsonBean {
    private PageParams params = new PageParams();
    private List items = null;

    public void setCurrentPage(int current) {
        params.current = current;

    }

    public void setItems(List items) {
        this.items = items;
    }

    public void parsePage(JSONObject page, JSONArray array, Class cls) {
        if (page == null || array == null) {
            return;
        }
        // Reads cur, pn, ps and total; optInt gives 0 for any that is missing.
        params.current = page.optInt("cur");
        params.number = page.optInt("pn");
        params.size = page.optInt("ps");
        params.total = page.optInt("total");
        items = getBaseDataList(array, cls);
    }

    @Override
    public void parseJson(String js) {
    }

    /**
     * With a known total, items must be non-null and 0 <= current <= number; for example cur 3 and
     * pn 5 pass, while cur 6 and pn 5 fail. With an unknown total, only a non-empty item list and
     * current >= 0 are checked.
     */
    public boolean isValid() {
        if (isTotalKnown()) {
            return items != null && params.current >= 0 && params.number >= 0 && params.current <= params.number;
        } else {
            return items != null && !items.isEmpty() && params.current >= 0;
        }
    }

    public List getItems() {
        return items;
    }

    public List getList() {
        return items;
    }

    /** The page itself, as the account screens read their reply. */
    public PageInfo getListData() {
        return this;
    }

    public void setPageNumber(int number) {
        params.number = number;
    }

    public PageParams getParams() {
        return params;
    }

    public void setPageSize(int size) {
        this.params.size = size;
    }

    public int getCurrentPage() {
        return params.current;
    }

    public void setTotal(int total) {
        this.params.total = total;
    }

    /**
     * The default total is 0, so a page counts as having a known total unless total is set to -1.
     */
    public boolean isTotalKnown() {
        return params.total != -1;
    }


}
