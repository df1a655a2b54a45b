/*
 * Shows a bottom menu that offers the camera or the album and forwards the choice to the
 * photoutils PhotoPicker singleton, which delivers images to the callback registered at
 * construction. The static helpers first set or reset BitmapUtils' static maximum size, then build
 * and show a picker. That size stays in effect for later picks until it is reset.
 */
package com.jalrovan.mumu.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovan.mumu.bean.util.BitmapUtils;
import com.jalrovan.mumu.module.baseui.buttom.BottomMenuItem;
import com.jalrovan.mumu.module.baseui.buttom.ListDialog;
import com.jalrovan.mumu.module.baseui.buttom.ListDialogListener;
import com.jalrovan.mumu.third.photoutils.ImageCallback;

import java.util.ArrayList;
import java.util.List;

public class PhotoPicker implements ListDialogListener {

    PickMode pickMode;
    ListDialog dialog;
    Context context;

    public PhotoPicker(Context context, PickMode mode, ImageCallback callback) {

        this.context = context;
        pickMode = mode;
        // The callback is set on a singleton, so a newer picker replaces an earlier picker's
        // callback.
        com.jalrovan.mumu.third.photoutils.PhotoPicker.getInstance().setCallback(callback);

        List<BottomMenuItem> items = new ArrayList<BottomMenuItem>();
        items.add(new BottomMenuItem(1, "拍照"));
        items.add(new BottomMenuItem(2, "从本地相册选择"));
        dialog = new ListDialog(context);
        dialog.setListener(this);
        dialog.showList(items, true);
    }

    public static void pickWithMode(Context context, PickMode mode, ImageCallback callback) {
        new PhotoPicker(context, mode, callback).show();
    }

    public static void pickSingleWithSize(Context context, int maxWidth, int maxHeight, ImageCallback callback) {
        // These are static fields, so the size limit applies to every later pick until resetSize
        // is called.
        BitmapUtils.maxWidth = maxWidth;
        BitmapUtils.maxHeight = maxHeight;

        pickWithMode(context, PickMode.singlepick, callback);
    }

    public static void pickSingle(Context context, ImageCallback callback) {
        BitmapUtils.resetSize();
        pickWithMode(context, PickMode.singlepick, callback);
    }

    public static void pickMultiple(Context context, ImageCallback callback) {
        BitmapUtils.resetSize();
        pickWithMode(context, PickMode.multipick, callback);
    }

    public void show() {
        dialog.showContent();
    }

    @Override
    public void onDialogClick(View view) {

    }

    @Override
    public void onItemClicked(AdapterView adapterView, View view, int position, long id) {
        // Switches on the list position, not on the menu item ids 1 and 2; the context must be an
        // Activity because of the casts.
        switch (position) {
            //拍照
            case 0:
                com.jalrovan.mumu.third.photoutils.PhotoPicker.getInstance().startTransfer((Activity) context, 1);
                break;
            //相册
            case 1:
                // Multipick opens the album screen; single pick calls startTransfer with 2, while
                // the camera uses 1.
                if (pickMode == PickMode.multipick)
                    com.jalrovan.mumu.third.photoutils.PhotoPicker.getInstance().startAlbum((Activity) context);
                else
                    com.jalrovan.mumu.third.photoutils.PhotoPicker.getInstance().startTransfer((Activity) context, 2);
                break;
        }
    }
}
