package com.jalrovan.mumu.ui.dynamic;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.dynamic.Comment;

/**
 * A long press on a comment copies its text.
 */
class CommentLongClickListener implements AdapterView.OnItemLongClickListener {
    private final DynamicDetailActivity activity;

    CommentLongClickListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (id < 0) return false;
        Comment comment = (Comment) activity.adapter.getItem((int) id);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("comment", comment.getCommentInfo().getContent()));
        ToastUtils.showText("已复制");
        return true;
    }
}
