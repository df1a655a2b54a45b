/*
 * Second sort pass in UserListAdapter.sortUsers. It puts status-0 entries ahead of every other
 * entry and orders them among themselves by planeNum.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage;

import java.util.Comparator;

import com.jalrovan.mumu.module.game.bean.UserListEntry;

class TimeComparator implements Comparator {
    final UserListAdapter adapter;

    TimeComparator(UserListAdapter adapter) {
        this.adapter = adapter;
    }

    // Entries with status 0 come first and are ordered descending; others keep their order
    public int compareByTime(UserListEntry a, UserListEntry b) {

        boolean aZero = a.status.intValue() == 0;
        boolean bZero = b.status.intValue() == 0;
        // Mixed pair: the status-0 entry goes first, so status 0 against status 1 returns -1.
        if (aZero != bZero) {
            return aZero ? -1 : 1;
        }
        // Two nonzero entries compare equal, so the stable Collections.sort keeps the ascending
        // status order left by the first pass; statuses 1 and 3 stay as 1, then 3.
        if (!aZero) {
            return 0;
        }

        return b.planeNum.compareTo(a.planeNum);
    }

    @Override
    public int compare(Object o, Object o2) {
        return compareByTime((UserListEntry) o, (UserListEntry) o2);
    }
}
