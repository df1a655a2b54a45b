/*
 * Orders UserListEntry objects by ascending status through the status object's compareTo.
 * UserListAdapter applies it as the first of its two sort passes.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage;

import java.util.Comparator;

import com.jalrovan.mumu.module.game.bean.UserListEntry;

class StatusComparator implements Comparator {
    final UserListAdapter adapter;

    StatusComparator(UserListAdapter adapter) {
        this.adapter = adapter;
    }

    public int compareByStatus(UserListEntry a, UserListEntry b) {

        return a.status.compareTo(b.status);
    }

    @Override
    public int compare(Object o, Object o2) {
        // Both arguments must be UserListEntry, or the cast throws.
        return compareByStatus((UserListEntry) o, (UserListEntry) o2);
    }
}
