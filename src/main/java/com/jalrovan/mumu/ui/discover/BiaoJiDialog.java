/*
 * Shows a dialog built from the dialog_biaoji layout with one image. Tapping the image goes to a
 * BiaoJiClickListener built with this dialog. The layout is registered in the constructor, and the
 * click wiring happens in initView.
 */
package com.jalrovan.mumu.ui.discover;

import android.view.View;
import android.widget.ImageView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseDialogFragmentPanel;
import com.jalrovan.mumu.module.baseui.DialogPanelCallback;

/**
 * Description：标记弹窗
 */
public class BiaoJiDialog extends BaseDialogFragmentPanel implements DialogPanelCallback {

    private ImageView markImage;

    public BiaoJiDialog() {
        setContentLayout(R.layout.dialog_biaoji, this);
    }

    @Override
    public void initView(View contentView) {
        markImage = (ImageView) findView(R.id.img);
        markImage.setOnClickListener(new BiaoJiClickListener(this));

    }

}
