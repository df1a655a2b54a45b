package com.jalrovan.mumu.ui.chat.other;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.util.BitmapUtils;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;

import java.util.List;

/**
 * The picked photos of a feedback, then one "add" cell while fewer than 3 are picked.
 */
class PhotoGridAdapter extends BaseListAdapter {

    PhotoGridAdapter(Context context, List photos) {
        super(context, photos);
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
        return photoCell(getContext(), convertView, (String) getItem(position));
    }

    /** A local photo's picture, or the add icon for no path. */
    private static View photoCell(Context context, View convertView, String path) {
        ImageView view = convertView == null ? new ImageView(context) : (ImageView) convertView;
        int size = (int) (80 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new android.widget.AbsListView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (path == null) {
            view.setImageResource(R.drawable.addicon_green);
        } else {
            view.setImageBitmap(BitmapUtils.loadBitmap(path));
        }
        return view;
    }
}
