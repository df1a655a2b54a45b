/*
 * Holds the child views of one search result row, so getView looks them up once for each inflated
 * row and then reuses them through the view's tag.
 */
package com.jalrovan.mumu.ui.plaza.search;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.module.baseui.CircleImageView;

/**
 * 搜索结果列表项的viewholder
 */
class SearchViewHolder {

    CircleImageView avatar;
    ImageView flagIcon;
    ImageView greetIcon;
    TextView nickname;

    TextView subtitle;
    TextView age;
    TextView height;
    TextView city;
    TextView job;
    final SearchResultAdapter adapter;

    SearchViewHolder(SearchResultAdapter adapter) {
        this.adapter = adapter;
    }

}
