package com.jalrovan.mumu.ui.dynamic;

import android.view.View;
import android.widget.AdapterView;

import com.jalrovan.mumu.module.dynamic.Comment;

/**
 * A tap on a comment: a reply to its writer, "回复name：" typed ready.
 */
class CommentItemClickListener implements AdapterView.OnItemClickListener {
    private final DynamicDetailActivity activity;

    CommentItemClickListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (id < 0) return;
        Comment comment = (Comment) activity.adapter.getItem((int) id);
        activity.inputView.setText("回复" + comment.getNickname() + "：");
        activity.showKeyboard();
    }
}
