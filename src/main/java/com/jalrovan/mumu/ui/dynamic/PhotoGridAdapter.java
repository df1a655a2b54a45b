package com.jalrovan.mumu.ui.dynamic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;

import java.util.List;

/**
 * The pictures a publish refused, in a grid of three.
 */
class PhotoGridAdapter extends BaseListAdapter {

    PhotoGridAdapter(Context context, List photos) {
        super(context, photos);
    }

    /** The grid showing them. */
    View getView() {
        GridView grid = new GridView(getContext());
        grid.setNumColumns(3);
        grid.setAdapter(this);
        return grid;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
        image.setLayoutParams(new GridView.LayoutParams(200, 200));
        ModuleHub.base.displayImage(image, (String) getItem(position), 200);
        return image;
    }
}
