/*
 * List adapter for the invite list. It holds a sorted list of InviteUser objects and renders each
 * one with a UserItemView tied to the owning FriendListView. Each row view is created once and
 * tagged with an InviteViewHolder. It is then rebound to a different user whenever the list reuses
 * it.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;

import com.jalrovan.mumu.module.game.bean.InviteUser;

public class FriendInviteAdapter extends BaseAdapter {
    private ArrayList items;
    final FriendListView owner;
    private Context context;

    public FriendInviteAdapter(FriendListView friendListView, Context context) {
        super();
        this.owner = friendListView;
        this.context = context;
    }

    /**
     * Sorts the caller's list in place, so the elements must be Comparable. Items must be set
     * before the list calls getCount.
     */
    public void setItems(ArrayList items) {
        this.items = items;
        Collections.sort(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        InviteViewHolder holder = null;

        // No recycled row: build a new UserItemView and store it in a holder set as the view's
        // tag, so a later reuse can retrieve it.
        if (view == null) {
            holder = new InviteViewHolder(this);
            UserItemView itemView = new UserItemView(owner, context);
            view = itemView.getContentView();
            holder.itemView = itemView;
            view.setTag(holder);

        } else {
            holder = (InviteViewHolder) view.getTag();
        }

        // Rebinding on every call refreshes a recycled row with the user at position i.
        InviteUser inviteUser = (InviteUser) items.get(i);
        holder.itemView.bind(inviteUser);

        return holder.itemView.getContentView();
    }
}
