/*
 * Row tag that keeps the UserItemView of one recycled invite-list row so FriendInviteAdapter can
 * rebind it.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage;

public class InviteViewHolder {
    public UserItemView itemView;
    final FriendInviteAdapter adapter;

    public InviteViewHolder(final FriendInviteAdapter adapter) {
        this.adapter = adapter;

    }
}
