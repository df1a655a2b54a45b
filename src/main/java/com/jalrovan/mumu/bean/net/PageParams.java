/*
 * Mutable paging counters: current page, page size (default 10), page count and total.
 */
package com.jalrovan.mumu.bean.net;

public class PageParams {
    public int current = 0;
    public int size = 10;
    public int number = 0;
    public int total = 0;
}
