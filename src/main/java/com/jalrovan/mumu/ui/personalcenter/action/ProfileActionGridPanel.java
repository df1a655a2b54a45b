/*
 * Panel that inflates a menu layout holding a grid and fills the grid with the given action list
 * through a ProfileActionAdapter. The listener is stored on the panel and handed to the adapter,
 * both at construction and whenever it is replaced later.
 */
package com.jalrovan.mumu.ui.personalcenter.action;

import android.content.Context;
import android.widget.GridView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseView;

import java.util.List;

/**
 * 以网格形式显示操作项，点击事件交给 OnProfileActionListener 处理
 */
public class ProfileActionGridPanel extends BaseView {

    GridView gridView;
    ProfileActionAdapter adapter;

    OnProfileActionListener listener;

    public ProfileActionGridPanel(Context context, List actions, OnProfileActionListener listener) {
        super(context);
        // This runs before bindGrid, while adapter is still null, so it only stores the listener;
        // bindGrid then passes it to the new adapter.
        this.setActionListener(listener);
        setLayout(R.layout.chat_base_menu);
        bindGrid(actions);
    }

    private void bindGrid(List actions) {
        gridView = (GridView) findViewById(R.id.grid_bottom);
        adapter = new ProfileActionAdapter(getContext(), actions);
        adapter.setActionListener(listener);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * An existing adapter is updated as well, so a replacement listener also reaches cells that
     * are already on screen.
     */
    public void setActionListener(OnProfileActionListener listener) {
        this.listener = listener;
        if (adapter != null) {
            adapter.setActionListener(listener);
        }
    }
}
