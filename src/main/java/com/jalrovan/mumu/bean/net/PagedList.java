/*
 * Collects pages from PageInfo replies into one list, keyed by page index, while keeping them
 * contiguous between minPage and maxPage. The first accepted page sets the range and the shared
 * PageParams. hasMore and getNextPage drive the next request. When the total is unknown, the page
 * count is kept one ahead of the highest page until a page fails validation.
 */
package com.jalrovan.mumu.bean.net;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class PagedList {
    private PageParams params = new PageParams();
    private int minPage = 0;
    private int maxPage = 0;

    private Map pages = null;

    public void reset() {
        pages = null;
        params = new PageParams();
        minPage = 0;
        maxPage = 0;
    }

    public boolean addPage(PageInfo pageInfo) {
        if (pageInfo == null)
            return false;

        // Pages with a known total are rejected silently when invalid. With an unknown total, an
        // invalid page, such as an empty list, is taken as the end, and number is set to maxPage
        // so that hasMore turns false.
        if (pageInfo.isTotalKnown()) {
            if (!pageInfo.isValid())
                return false;
        } else {
            if (!pageInfo.isValid()) {
                params.number = maxPage;
                return false;
            }
        }

        if (pages == null) {
            reset();

            pages = new LinkedHashMap();

            // The first page's own PageParams object becomes this list's params, so later writes
            // to params.number also change that page's params.
            params = pageInfo.getParams();

            int pageIndex = pageInfo.getCurrentPage();

            minPage = maxPage = pageIndex;

            // With an unknown total, setting number to 2 lets hasMore report another page; for
            // example, first page 1 gives 1 < 2.
            if (!pageInfo.isTotalKnown())
                params.number = 2;

            pages.put(pageIndex, pageInfo.getItems());

            return true;
        } else {
            int pageIndex = pageInfo.getCurrentPage();

            // The count stays one beyond the highest page seen; for example, adding page 3 when
            // maxPage is 2 sets number to 4.
            if (!pageInfo.isTotalKnown())
                params.number = Math.max(pageIndex, maxPage) + 1;

            if (pageIndex > maxPage) {
                // Only the next or previous adjacent page extends the range. A gap, such as page 5
                // when maxPage is 3, is rejected, and a page already in the range replaces that
                // page's items.
                if (pageIndex != maxPage + 1)
                    return false;

                maxPage = pageIndex;
            } else if (pageIndex < minPage) {
                if (pageIndex != minPage - 1)
                    return false;

                minPage = pageIndex;
            }

            pages.put(pageIndex, pageInfo.getItems());

            return true;
        }
    }

    public List getAll() {
        List items = new ArrayList();

        if (pages != null) {
            Iterator iterator = pages.entrySet().iterator();

            while (iterator.hasNext()) {
                Entry entry = (Entry) iterator.next();

                // Items are joined in the order each page index was first added. A page added
                // through minPage - 1 therefore comes after the pages added before it.
                items.addAll((Collection) entry.getValue());
            }
        }

        return items;
    }

    // The names the DataManager screens call for the members above.
    public List getList() { return getAll(); }
    public void clear() { reset(); }
    public boolean setData(PageInfo pageInfo) { return addPage(pageInfo); }
    public boolean appendList(PageInfo pageInfo) { return addPage(pageInfo); }
    public boolean update(PageInfo pageInfo) { return addPage(pageInfo); }
    public boolean addData(PageInfo pageInfo) { return addPage(pageInfo); }
    public boolean addAll(PageInfo pageInfo) { return addPage(pageInfo); }
    public int getPage() { return getNextPage(); }

    public int getTotal() {
        return (params == null) ? 0 : params.total;
    }

    public boolean hasMore() {
        // With a known total, number comes from the first page's pn and later pages do not change
        // it.
        return maxPage < params.number;
    }

    public int getNextPage() {
        return (maxPage + 1);
    }

}
