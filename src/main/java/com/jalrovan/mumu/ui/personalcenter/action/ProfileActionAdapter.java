/*
 * Fills each grid cell from one ProfileAction item. A cell view is inflated once, its child views
 * are cached in a ProfileActionViewHolder stored as the view's tag, and every bind sets icon and
 * label and attaches a click listener. That listener reads the adapter's listener field when the
 * click happens, not when the cell is bound.
 */
package com.jalrovan.mumu.ui.personalcenter.action;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;

import java.util.List;

/**
 * 负责将 ProfileAction 绑定到相应的 item 上，包括 onClick 事件的绑定
 */
public class ProfileActionAdapter extends BaseListAdapter {

    /**
     * Read by ProfileActionClickListener on each click, so a listener set after cells are bound
     * still takes effect; while null, clicks do nothing.
     */
    OnProfileActionListener listener = null;

    /**
     * Every item in the list must be a ProfileAction, because getView casts each item to that
     * type.
     */
    public ProfileActionAdapter(Context context, List list) {
        super(context, list);
    }

    public void setActionListener(OnProfileActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ProfileActionViewHolder holder = null;
        // A recycled view already carries its holder in its tag, so the findViewById lookups run
        // only once per inflated cell.
        if (view == null) {
            view = inflate(R.layout.chat_base_menu_item);
            holder = new ProfileActionViewHolder(this);
            holder.icon = (ImageView) view.findViewById(R.id.icon);
            holder.label = (TextView) view.findViewById(R.id.label);
            holder.container = (LinearLayout) view.findViewById(R.id.container);
            view.setTag(holder);
        } else {
            holder = (ProfileActionViewHolder) view.getTag();
        }

        ProfileAction profileAction = (ProfileAction) getItem(i);
        holder.icon.setImageResource(profileAction.getIconRes());
        holder.label.setText(profileAction.getLabel());
        // A new listener is attached on every bind because a recycled cell may now show a
        // different action than before.
        holder.container.setOnClickListener(new ProfileActionClickListener(this, profileAction));
        return view;
    }
}
