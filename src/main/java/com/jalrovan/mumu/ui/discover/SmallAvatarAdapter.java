/*
 * List adapter that renders each item, an ArrayList, through a BigSmallUserListView in "small"
 * mode and reuses views. The view object is stored as the root view's tag on creation and read
 * back from a recycled view's tag.
 */
package com.jalrovan.mumu.ui.discover;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalrovan.mumu.module.baseui.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SmallAvatarAdapter extends BaseListAdapter {
    private Context context;

    public SmallAvatarAdapter(Context context2, List list) {
        super(context2, list);
        this.context = context2;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        BigSmallUserListView bigSmallUserListView;
        // Recycled views must be ones this adapter created, since their tag is cast to
        // BigSmallUserListView.
        if (view == null) {
            bigSmallUserListView = new BigSmallUserListView(getContext());
            bigSmallUserListView.getRootView().setTag(bigSmallUserListView);
        } else {
            bigSmallUserListView = (BigSmallUserListView) view.getTag();
        }
        bigSmallUserListView.setData("small", (ArrayList) getItem(i));
        return bigSmallUserListView.getRootView();
    }
}
