package com.jalrovan.mumu.ui.game.flightGame.SubPage;

import java.util.Comparator;

import com.jalrovan.mumu.module.game.bean.UserListEntry;

class TimeComparator implements Comparator {
    final UserListAdapter adapter;

    TimeComparator(UserListAdapter adapter) {
        this.adapter = adapter;
    }

    // Only entries that both have status 0 are ordered, descending
    public int compareByTime(UserListEntry a, UserListEntry b) {

        if (!(a.status.intValue() == 0 && b.status.intValue() == 0)) {
            return 0;
        }

        // Higher planeNum first; planeNum must be non-null.
        return b.planeNum.compareTo(a.planeNum);
    }

    @Override
    public int compare(Object o, Object o2) {
        return compareByTime((UserListEntry) o, (UserListEntry) o2);
    }
}
