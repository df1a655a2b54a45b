/*
 * Shows a chosen layout in a CustomDialog sized to 85% of the screen width, with wrap-content
 * height and a popup animation. Callers set a layout with setLayoutId first; show() then hands
 * that view to the dialog, which applies size and animation and displays it. The dialog is shared
 * through a static field, while the showing flag belongs to each instance.
 */
package com.jalrovan.mumu.module.baseui;

import com.jalrovan.mumu.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalrovan.mumu.bean.log.LogUtils;

public class BaseDialog {

    /**
     * Static, so every new BaseDialog replaces the dialog the other instances and
     * dismissDialog() act on.
     */
    private static CustomDialog dialog;
    public Context context;
    public View contentView;
    private boolean showing = false;
    public int layoutId;

    /**
     * 构造方法
     */
    public BaseDialog(Context context) {
        this.context = context;

        dialog = new CustomDialog(context, R.style.Theme_muTransparent);
        // A height ratio of 0 gives height 0, which CustomDialog.setView turns into WRAP_CONTENT;
        // on a 1080-pixel-wide screen the width becomes (int)(1080 * 0.85) = 918.
        dialog.setSizeRatio(0.85, 0);
        dialog.setAnimStyle(R.style.PopupWindowAnimation);
    }

    /**
     * 消失Dialog
     */
    public static void dismissDialog() {

        try {
            if (dialog != null) {
                dialog.dismissSafely();
            }
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public CustomDialog getDialog() {
        return dialog;
    }

    /**
     * Clears the flag of the given instance, not of this one, then dismisses the shared dialog,
     * whichever BaseDialog created it.
     */
    public void dismissOwner(BaseDialog owner) {
        owner.showing = false;
        dismissDialog();
    }

    /**
     * 设置Dialog是否可取消
     */
    public void setCancelable(boolean b) {
        if (dialog != null) {
            dialog.setCancelable(b);
        }
    }

    public Context getContext() {
        return context;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        // contentView is null until this is called; showContent and findViewById depend on it.
        contentView = inflateLayout(layoutId);
    }

    public View getContentView() {
        return contentView;
    }

    public View inflateLayout(int layoutId) {
        return ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutId, null);
    }

    public void showContent() {
        // isShowing returns this flag.
        showing = true;
        // CustomDialog.setView sets the content, writes the width, height and animation to the
        // window, then calls show, so this call both attaches the view and displays it.
        getDialog().setView(getContentView());
    }

    public void show() {
        showContent();
    }

    /**
     * Stays true if the dialog is closed some other way; only dismissOwner sets it back to false.
     */
    public boolean isShowing() {
        return showing;
    }
}
