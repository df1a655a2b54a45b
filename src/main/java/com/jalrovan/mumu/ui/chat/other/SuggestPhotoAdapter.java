package com.jalrovan.mumu.ui.chat.other;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalrovan.mumu.module.baseui.BaseListAdapter;

import java.util.List;

/**
 * The picked photos of a suggestion, then one "add" cell while fewer than 3 are picked.
 */
class SuggestPhotoAdapter extends BaseListAdapter {
    final FeedbackSuggestAct owner;

    SuggestPhotoAdapter(Context context, FeedbackSuggestAct owner, List photos) {
        super(context, photos);
        this.owner = owner;
    }

    @Override
    public int getCount() {
        return getList().size() < 3 ? getList().size() + 1 : getList().size();
    }

    @Override
    public Object getItem(int position) {
        return position < getList().size() ? getList().get(position) : null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return ProblemPhotoAdapter.photoCell(getContext(), convertView, (String) getItem(position));
    }
}
