/*
 * Adapter for the room user list. It keeps UserListEntry rows in users and a uid-keyed map,
 * indexById, for lookups, and renders each row with a recycled FlightMemberView. A full replace,
 * an add, a removal or a batch of status updates each ends in notifyDataSetChanged, and all except
 * removal re-sort first. The two-pass sort leaves status-0 entries first, ordered by planeNum,
 * followed by the rest in ascending status.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.jalrovan.mumu.module.game.bean.UserListEntry;

public class UserListAdapter extends BaseAdapter {
    final UserListPage page;
    private ArrayList users = new ArrayList<>();
    private HashMap indexById = new HashMap();

    /**
     * Pass order matters: statuses are sorted first, then the stable time pass pulls status-0
     * entries forward without disturbing the rest. Example: (status 3), (0, planeNum 2), (1), (0,
     * planeNum 5) end as (0,5), (0,2), (1), (3).
     */
    public void sortUsers() {
        Collections.sort(users, new StatusComparator(this));
        Collections.sort(users, new TimeComparator(this));
        notifyDataSetChanged();
    }

    /**
     * Removes every entry with this uid. Stepping i back after a removal means the element that
     * shifted into slot i is checked too.
     */
    public void removeUser(long uid) {
        for (int i = 0; i < users.size(); i++) {
            UserListEntry m = (UserListEntry) users.get(i);
            if (m.uid == uid) {
                users.remove(m);
                indexById.remove(m.uid);
                i--;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * An existing uid is replaced, not duplicated: the old entry is removed, then the new one is
     * appended and the whole list re-sorted.
     */
    public void addUser(UserListEntry m) {

        if (indexById.get(m.uid) != null) {
            removeUser(m.uid);
        }
        users.add(m);
        indexById.put(m.uid, m);

        sortUsers();

    }

    /**
     * Uses the given list itself as the backing list and rebuilds the uid map from it. If a uid
     * repeats in the list, the later entry overwrites the earlier one in the map.
     */
    public void setUsers(ArrayList users) {
        this.users = users;
        indexById = new HashMap();

        for (int i = 0; i < users.size(); i++) {
            UserListEntry m = (UserListEntry) users.get(i);
            indexById.put(m.uid, m);
        }

        sortUsers();
    }

    /**
     * Changes status only for uids already in the map and skips unknown ones. Fields missing from
     * an item read as 0 through optInt.
     */
    public void updateStatuses(JSONArray data) {

        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            int uid = item.optInt("uid");
            int status = item.optInt("status");

            UserListEntry m = (UserListEntry) indexById.get(uid);

            if (indexById != null && m != null) {
                m.status = status;
            }
        }

        sortUsers();


    }

    private Context context;

    public UserListAdapter(UserListPage userListPage, Context context) {
        super();
        this.page = userListPage;
        this.context = context;

    }

    @Override
    public int getCount() {
        return users.size();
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

        UserViewHolder holder = null;

        // No recycled row: create a FlightMemberView and store it in a holder set as the view's
        // tag for later reuse.
        if (view == null) {
            holder = new UserViewHolder(this);
            FlightMemberView itemView = new FlightMemberView(page, context);
            view = itemView.getContentView();
            holder.itemView = itemView;
            view.setTag(holder);

        } else {
            holder = (UserViewHolder) view.getTag();
        }

        UserListEntry memberInfo = (UserListEntry) users.get(i);
        holder.itemView.bind(memberInfo);

        return holder.itemView.getContentView();
    }
}
