/*
 * Holds the three ListUserItem slots of one BigSmallUserListView container; that view's initViews
 * fills them.
 */
package com.jalrovan.mumu.ui.discover;

public class UserItemHolder {
    final BigSmallUserListView owner;
    ListUserItem[] items;

    public UserItemHolder(BigSmallUserListView owner) {
        this.owner = owner;
        this.items = new ListUserItem[3];
    }
}
