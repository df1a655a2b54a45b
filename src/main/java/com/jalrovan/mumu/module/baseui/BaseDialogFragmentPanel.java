/*
 * A DialogFragment whose content, size, position, animation, dim and background are set through
 * setters before it is shown. onCreateDialog builds and keeps a Dialog with dialogTheme.
 * onCreateView inflates the layout given to setContent and hands it to the callback. onResume then
 * sizes and places the window from the stored ratios against the screen size. Those settings are
 * read on each resume, so later changes take effect the next time the panel resumes.
 */
package com.jalrovan.mumu.module.baseui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.log.LogUtils;

public class BaseDialogFragmentPanel extends DialogFragment implements DialogInterface.OnCancelListener,
        DialogInterface.OnDismissListener {
    private int layoutId;
    private View contentView;
    private int dialogWidth;
    private int dialogHeight;
    /**
     * Fraction of the screen width; 0, the default, means 0.85.
     */
    private double widthRatio;
    private double heightRatio;
    private Dialog dialog;
    /**
     * 0 leaves the window's gravity as the theme sets it.
     */
    private int gravity;
    /**
     * 0 falls back to DialogFadeAnim.
     */
    private int animStyle;
    /**
     * null leaves the theme's outside-touch behaviour in place.
     */
    private Boolean cancelOnOutside;
    /**
     * -1 keeps the theme's dim; any other value is written to the window's dimAmount.
     */
    public float dimAmount = -1;

    /**
     * 受传递参数控制
     */
    private ViewClickCallback viewCallback;
    /**
     * Called before the fragment's own dismiss handling.
     */
    DialogInterface.OnDismissListener dismissListener = null;


    private DisplayMetrics getScreenMetrics() {
        // Goes through the host activity, so this works only while the fragment is attached;
        // getActivity() is null otherwise.
        WindowManager windowManager = this.getActivity().getWindow().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics;
    }

    private void setDialogWidth(double rate) {
        // Example: a 1080 px wide screen and rate 0.85 give (int) 918.0 = 918 px.
        this.dialogWidth = (int) (getScreenMetrics().widthPixels * rate);
    }

    private void setDialogHeight(double rate) {
        this.dialogHeight = (int) (getScreenMetrics().heightPixels * rate);
    }

    /**
     * 如果height大于0 则按照屏幕高度比例固定，等于-2时铺满，否则按内容确定
     *
     * @param width
     * @param height
     */
    public void setSize(double width, double height) {
        this.widthRatio = width;
        this.heightRatio = height;
    }

    /**
     * 设置postion
     *
     * @param gravity
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setContent(int layoutId, ViewClickCallback callback) {
        // Must be set before the fragment creates its view, since onCreateView inflates this
        // layout.
        this.layoutId = layoutId;
        viewCallback = callback;
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    public void showIn(FragmentActivity activity) {
        // A shared instance that is already added is not added again, which would throw.
        if (isAdded()) return;
        // Exceptions from show, such as the IllegalStateException thrown once the activity has
        // saved its state, are logged instead of propagating.
        try {
            show(activity.getSupportFragmentManager(), "");
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }

    /**
     * 设置dialog点击屏幕外是否关闭
     */
    public void setCancelOnOutside(boolean cancel) {
        // Kept for onCreateDialog, and applied at once if the dialog already exists.
        cancelOnOutside = cancel;
        try {
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(cancel);
            }
        } catch (Exception e) {
            LogUtils.logObject(e);
        }
    }

    public void setAnimStyle(int style) {
        this.animStyle = style;
    }

    public View findChildView(int childLayoutId) {
        // contentView is null until onCreateView has run, so calling this before the panel is
        // shown throws.
        return contentView.findViewById(childLayoutId);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Kept so that onResume and any later setCancelOnOutside call reach the same Dialog the
        // fragment shows.
        dialog = new Dialog(getActivity(), R.style.dialogTheme);
        if (cancelOnOutside != null) dialog.setCanceledOnTouchOutside(cancelOnOutside);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // onContentViewCreated runs once the layout is inflated, so the callback can bind child views.
        contentView = inflater.inflate(layoutId, container);
        if (viewCallback != null) viewCallback.onContentViewCreated(contentView);
        return contentView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The caller's listener runs first, then DialogFragment's own dismissal.
        if (dismissListener != null) dismissListener.onDismiss(dialog);
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // dialog is the instance created in onCreateDialog.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setWindowAnimations(animStyle == 0 ? R.style.DialogFadeAnim : animStyle);
        // Example on a 720 by 1280 px screen: widthRatio 0 gives 0.85 * 720 = 612 px wide;
        // heightRatio 0.5 gives 640 px high, -2 gives MATCH_PARENT and 0 gives WRAP_CONTENT.
        setDialogWidth(widthRatio == 0.0 ? 0.85 : widthRatio);
        wlp.width = dialogWidth;

        if (heightRatio > 0.0) {
            setDialogHeight(heightRatio);
            wlp.height = dialogHeight;
        } else if (heightRatio == -2) {
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

        if (gravity != 0) {
            wlp.gravity = gravity;
        }

        if (dimAmount != -1) {
            wlp.dimAmount = dimAmount;
        }

        // The edits to wlp reach the window only through setAttributes.
        window.setAttributes(wlp);
        // 0 keeps the theme's window background.
        if (backgroundRes != 0) window.setBackgroundDrawableResource(backgroundRes);
    }

    /**
     * Set through setDialogStyle; 0 by default.
     */
    private int backgroundRes;

    // The names panels call for the setters above.
    public void setContentLayout(int layoutId, ViewClickCallback callback) { setContent(layoutId, callback); }
    public void setLayout(int layoutId, ViewClickCallback callback) { setContent(layoutId, callback); }
    public void setDialogSize(double width, double height) { setSize(width, height); }
    public void setSizeRatio(double width, double height) { setSize(width, height); }
    public void setCancelOutside(boolean cancel) { setCancelOnOutside(cancel); }
    public void showPanel(FragmentActivity activity) { showIn(activity); }
    public View findView(int id) { return findChildView(id); }

    /**
     * The window background, a colour or drawable resource, applied when the panel resumes.
     */
    public void setDialogStyle(int backgroundRes) { this.backgroundRes = backgroundRes; }
}
