package com.jalrovan.mumu.ui.dynamic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.dynamic.Comment;

import java.util.List;

/**
 * A dynamic's comments: writer, text, time. mode 1 for its owner, 2 for anyone else.
 */
public class CommentAdapter extends BaseListAdapter {
    final int mode;
    private boolean loaded;

    public CommentAdapter(Context context, List list, int mode) {
        super(context, list);
        this.mode = mode;
        loaded = list != null;
    }

    /** null until comments are given: the detail reads that as "not loaded yet". */
    @Override
    public List getList() {
        return loaded ? super.getList() : null;
    }

    @Override
    public void setList(List list) {
        loaded = true;
        super.setList(list);
    }

    @Override
    public void addList(List more) {
        loaded = true;
        super.addList(more);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.dynamic_comment_item);
        }
        Comment comment = (Comment) getItem(position);
        ModuleHub.base.loadAvatar((ImageView) convertView.findViewById(R.id.comment_avatar), comment.getAvatar());
        ((TextView) convertView.findViewById(R.id.comment_name)).setText(comment.getNickname());
        ((TextView) convertView.findViewById(R.id.comment_content)).setText(comment.getCommentInfo().getContent());
        ((TextView) convertView.findViewById(R.id.comment_time)).setText(comment.getCommentInfo().getTime());
        return convertView;
    }
}
