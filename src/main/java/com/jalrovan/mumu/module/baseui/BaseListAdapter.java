package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list that subclasses bind in getView. The list is kept, not copied, so a caller
 * that edits getList() and calls setList or notifyDataSetChanged sees its rows.
 */
public abstract class BaseListAdapter extends BaseAdapter {

    private final Context context;
    private List list;

    public BaseListAdapter(Context context, List list) {
        this.context = context;
        this.list = list == null ? new ArrayList() : list;
    }

    public Context getContext() {
        return context;
    }

    public List getList() {
        return list;
    }

    public void setList(List list) {
        this.list = list == null ? new ArrayList() : list;
        notifyDataSetChanged();
    }

    public void addList(List more) {
        if (more != null) list.addAll(more);
        notifyDataSetChanged();
    }

    public View inflate(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // A row asking for the row before the first (the chat list does) gets null.
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public android.content.res.Resources getResources() {
        return context.getResources();
    }
}
