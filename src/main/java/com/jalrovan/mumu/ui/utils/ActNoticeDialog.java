/*
 * Shows a centred notice dialog built from a bitmap and an ActionInfo. The static show method
 * fills both fields before display, and onContentViewCreated applies them once the layout exists.
 * Tapping the image dismisses the dialog and hands the notice's command and data to the notice
 * module, while the close icon only dismisses it.
 */
package com.jalrovan.mumu.ui.utils;

import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.ViewUtils;
import com.jalrovan.mumu.module.baseui.BaseDialogFragmentPanel;
import com.jalrovan.mumu.module.baseui.ViewClickCallback;
import com.jalrovan.mumu.module.events.ActionInfo;

/**
 * 居中弹出的通知
 */
public class ActNoticeDialog extends BaseDialogFragmentPanel implements View.OnClickListener, ViewClickCallback {

    private ImageView noticeImage;//公告图片
    private ImageView closeButton;//关闭按钮
    /**
     * Image for the notice; when it is null the image view is left as the layout built it.
     */
    private Bitmap bitmap;
    /**
     * Read only when the image is tapped; its command and data are what get dispatched.
     */
    private ActionInfo notice;

    /**
     * The layout is registered with this as callback, so onContentViewCreated runs once the content view
     * exists; all view lookups belong there, not in the constructor.
     */
    public ActNoticeDialog() {
        setContent(R.layout.dialog_system_notice, this);
    }

    /**
     * Bitmap and notice must be set before showIn, because onContentViewCreated reads them when the layout is
     * built.
     */
    public static void show(FragmentActivity parent, Bitmap bitmap, ActionInfo notice) {
        ActNoticeDialog dialog = new ActNoticeDialog();
        dialog.setBitmap(bitmap);
        dialog.setNotice(notice);
        dialog.showIn(parent);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void onContentViewCreated(View v) {
        setCancelOnOutside(false);
        setSize(1, 0);
        setAnimStyle(R.style.slide_middle);
        setGravity(Gravity.CENTER);

        noticeImage = (ImageView) findChildView(R.id.img_notice);
        if (bitmap != null) {
            noticeImage.setImageBitmap(bitmap);
        }
        // Width fills the parent; height comes from ViewUtils.getWidthRatioOffset with ratio 1.3
        // and a 70dp offset converted to pixels, replacing the size the layout gave the image.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewUtils.getWidthRatioOffset(1.3, ViewUtils.dpToPx(70.0F)));
        // 重新初始化控件
        noticeImage.setLayoutParams(layoutParams);

        noticeImage.setOnClickListener(this);
        closeButton = (ImageView) findChildView(R.id.img_close);
        closeButton.setOnClickListener(this);
    }

    public void setNotice(ActionInfo notice) {
        this.notice = notice;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_notice:
                // Dismisses first, then dispatches the notice's command and data, passing 0L and
                // false as the last two arguments.
                dismiss();
                ModuleHub.getNoticeModule().dispatch(notice.getCmd(), notice.getData(), 0L, false);
                break;
            case R.id.img_close:
                dismiss();
                break;
        }
    }
}
