/*
 * Row tag holding the FlightMemberView of one recycled room-user row, so UserListAdapter can
 * rebind it on reuse.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage;

public class UserViewHolder {
    public FlightMemberView itemView;
    final UserListAdapter adapter;

    public UserViewHolder(final UserListAdapter adapter) {
        this.adapter = adapter;

    }
}
