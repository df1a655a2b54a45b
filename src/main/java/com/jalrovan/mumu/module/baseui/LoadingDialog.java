/*
 * Keeps one shared loading dialog. show builds it from the loading layout, or only changes its
 * text if it is already showing. The dismiss calls close it now or later through DelayUtil. Errors
 * inside show and updateMessage are swallowed, so callers get whatever dialog reference exists,
 * which may be null.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.share.DelayUtil;
import com.jalrovan.mumu.share.TaskCallback;

/**
 * 加载等待对话框
 * 
 */
public class LoadingDialog {

	private static View background;
	private static TextView messageView;

	/**
	 * Kept after dismiss; show builds a new dialog only when this is null or no longer showing.
	 */
	private static CustomDialog dialog;

	public static CustomDialog show(Context context, String message) {
		return show(context, message, -1);
	}

	public static CustomDialog show(Context context, String message, int resId) {
		try {
			// While the dialog is showing only the text changes. A different resId is ignored, and
			// a background hidden by updateMessage stays hidden.
			if (dialog != null && dialog.isShowing()) {
				if (messageView != null)
					messageView.setText(message);
			} else {
				dialog = new CustomDialog(context);
				// 将自定义的加载背景的布局添加到对话框中
				View dialogView = dialog.inflateView(R.layout.dialog_loading);
				messageView = (TextView) dialogView.findViewById(R.id.txt_loading);
				
				background = dialogView.findViewById(R.id.layout_loading);
				
				// Passing -1 keeps the layout's own background.
				if (resId != -1)
					background.setBackgroundResource(resId);
				
				messageView.setText(message);
			}
		} catch (Exception ex) {
		}

		// If building threw, this is either a new dialog whose text may not have been set or, on a
		// first call, null.
		return dialog;
	}

	/**
	 * The reference is kept, so isShowing decides whether the next show reuses it.
	 */
	public static void dismiss() {
		if (dialog != null)
			dialog.dismissSafely();
	}

	/**
	 * 延时自动关闭对话框
	 */
	public static void dismissDelayed(int time) {
		// The close reads the shared field when it fires and is not cancelled by a later show, so
		// it can close a dialog opened after it was scheduled.
		DelayUtil.runDelayed(new DismissLoadingTask(), time);
	}

	/**
	 * 延时关闭loading对话框之后，再执行其它操作
	 * 
	 * @param time
	 *            自动关闭的时间
	 * @param taskCallback
	 *            执行的任务
	 */
	public static void dismissDelayed(int time, TaskCallback taskCallback) {
		DelayUtil.runDelayed(new DismissThenCallback(taskCallback), time);
	}

	/**
	 * 用于修改对话框显示的内容信息
	 * 
	 * @param message
	 */
	public static void updateMessage(String message) {
		try {
			// Every check must pass, so for a closed or never-shown dialog this does nothing.
			if (dialog != null && dialog.isShowing() && messageView != null && background != null) {
				messageView.setText(message);
				// Hides the loading background and leaves only the text; a later show on the same
				// open dialog does not bring it back.
				background.setVisibility(View.GONE);
			}
		} catch (Exception ex) {
		}
	}

	// The names screens call for showing, closing and updating the loading dialog.
	public static CustomDialog showLoading(Context context, String message) { return show(context, message); }
	public static void close() { dismiss(); }
	/**
	 * These overloads take a time and delay the close instead of closing at once.
	 */
	public static void dismiss(int time) { dismissDelayed(time); }
	public static void dismiss(int time, TaskCallback then) { dismissDelayed(time, then); }
	public static void hide() { dismiss(); }
	public static void closeLoading() { dismiss(); }
	public static void closeLoading(int time) { dismissDelayed(time); }
	public static void closeDelayed(int time) { dismissDelayed(time); }
	public static void hideDelayed(int time) { dismissDelayed(time); }
	public static void dismissAfter(int time) { dismissDelayed(time); }
	public static void dismissDelay(int time) { dismissDelayed(time); }
	public static void closeDelayed(int time, TaskCallback then) { dismissDelayed(time, then); }
	public static void closeLoadingThen(int time, TaskCallback then) { dismissDelayed(time, then); }
	public static void hideDelayed(int time, TaskCallback then) { dismissDelayed(time, then); }
	public static void dismissAfter(int time, TaskCallback then) { dismissDelayed(time, then); }
	public static void dismissDelayedThen(int time, TaskCallback then) { dismissDelayed(time, then); }
	public static void dismissThen(int time, TaskCallback then) { dismissDelayed(time, then); }
	/**
	 * Despite their names, these three still close the loading dialog before running the task.
	 */
	public static void postDelayed(int time, TaskCallback then) { dismissDelayed(time, then); }
	public static void runAfter(int time, TaskCallback then) { dismissDelayed(time, then); }
	public static void runDelayed(int time, TaskCallback then) { dismissDelayed(time, then); }
	/**
	 * Each of these only changes the text of the open dialog through updateMessage.
	 */
	public static void showMessage(String message) { updateMessage(message); }
	public static void showText(String message) { updateMessage(message); }
	public static void showTip(String message) { updateMessage(message); }
	public static void showToast(String message) { updateMessage(message); }
	public static void updateText(String message) { updateMessage(message); }
}
