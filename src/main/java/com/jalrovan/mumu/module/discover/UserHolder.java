/*
 * Mutable holder for one discover user and two paged lists. Both lists are created empty here, so
 * callers can add pages without null checks; user stays null until assigned.
 */
package com.jalrovan.mumu.module.discover;

import com.jalrovan.mumu.bean.net.PagedList;

public class UserHolder {
    final DiscoverPresenter presenter;
    public UserInfo user;
    public PagedList requestA;
    public PagedList requestB;

    public UserHolder(DiscoverPresenter presenter) {
        this.presenter = presenter;
        this.requestA = new PagedList();
        this.requestB = new PagedList();
    }
}
