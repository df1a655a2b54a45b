/*
 * Builds a dialog from one layout with an optional title, hint text, custom view and either one or
 * two buttons, and keeps a single dialog open at a time. The static show overloads fill in
 * defaults, create a helper and give its layout to a new shared dialog. The setters on the
 * returned helper then reveal and fill sections of that layout. A helper built with new and shown
 * with display follows the same path, but takes its size and cancel flag from setters. The dialog,
 * layout and custom container are static, so each new helper replaces what earlier ones used.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;

/**
 * 对话框的辅助类
 * 
 */
public class DialogHelper {

	/**
	 * The one dialog shown at a time, shared by all helpers; show, display and dismiss replace or
	 * clear it under the class lock.
	 */
	public static CustomDialog dialog = null;
	private Context context;
	/**
	 * Container of the most recent custom view, kept static so show and dismiss can empty it when
	 * the dialog is replaced or closed.
	 */
	private static LinearLayout customLayout;
	private static View customContainer;
	/**
	 * Layout inflated by the newest helper. It is static, so each constructor overwrites it for
	 * every helper, and any later setView uses whichever layout was built last.
	 */
	private static View rootView;
	private View titleArea;
	private TextView titleText;
	private View hintArea;
	private ImageView hintIcon;
	private TextView hintText;

	private TextView leftButton;
	private TextView rightButton;

	private View buttonArea;

	private View singleButtonArea;
	private TextView singleButton;

	private View customView;
	
	// 初始状态
	private boolean hasLeft = false;
	/**
	 * Each flag is set when its button setter runs; the setter that runs second sees the other
	 * flag and switches to the two-button row.
	 */
	private boolean hasRight = false;

	/**
	 * Kept so the two-button row can be filled once both sides have been given.
	 */
	private String leftText;
	private String rightText;
	private View.OnClickListener leftListener;
	private View.OnClickListener rightListener;

	/**
	 * Inflates a fresh layout with every section hidden, so a helper shows only the parts its
	 * setters fill.
	 */
	public DialogHelper(Context context) {
		this.context = context;
		initViews();
	}

	/**
	 * Uses a width ratio of 0.85 and no custom view.
	 */
	public static DialogHelper show(Context context, double heightRatio) {
		return show(context, 0.85, heightRatio);
	}

	public static DialogHelper show(Context context, double widthRatio,
			double heightRatio) {
		return show(context, null, widthRatio, heightRatio);
	}

	/**
	 * Inflates the layout resource as the custom view and passes a height ratio of -1, the same
	 * value the heightRatio field starts with.
	 */
	public static DialogHelper show(Context context, int viewId) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(viewId, null);
		return show(context, view, -1);
	}

	public static DialogHelper show(Context context, View view, double heightRatio) {
		return show(context, view, 0.85, heightRatio);
	}

	/**
	 * Builds the helper first so rootView holds its freshly inflated layout, then dismisses any
	 * earlier dialog and clears its custom views before setting the new custom view and creating
	 * the new dialog.
	 */
	public static DialogHelper show(Context context, View view,
			double widthRatio, double heightRatio) {
		// The class lock keeps two callers from dismissing and replacing the shared dialog at the
		// same moment; dismiss and display take the same lock.
		synchronized (DialogHelper.class) {
			DialogHelper dialogHelper = new DialogHelper(context);

			if (dialog != null) {
				dialog.dismissSafely();
				// customLayout still points to the previous helper's container here, because this
				// helper's setCustomView has not run yet, so only the old custom view is detached.
				if (customLayout != null)
					customLayout.removeAllViews();
			}
			// 需要设置自定义的VIEW
			if (view != null) {
				dialogHelper.setCustomView(view);
			}
			dialog = new CustomDialog(context);
			dialog.setSizeRatio(widthRatio, heightRatio);

			// Only touches outside are turned off here; unlike display, show does not set the
			// cancelable flag.
			dialog.setCanceledOnTouchOutside(false);
			dialog.setView(rootView);

			return dialogHelper;
		}
	}

	/**
	 * Clears the shared reference, so a later setCancelable on an old helper no longer reaches any
	 * dialog, and detaches the custom view from its container.
	 */
	public static void dismiss() {
		synchronized (DialogHelper.class) {
			if (dialog != null) {
				 dialog.dismissSafely();
				 dialog = null;
				 if (customLayout != null) {
					 customLayout.removeAllViews();
				 }
			}
		}
	}

	/**
	 * Looks up every section of the new layout and hides it. It also overwrites the static
	 * rootView and customContainer for all helpers.
	 */
	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = inflater.inflate(R.layout.dialog_layout, null);

		// 标题
		titleArea = (View) rootView.findViewById(R.id.layout_title);
		titleText = (TextView) rootView.findViewById(R.id.text_title);
		titleArea.setVisibility(View.GONE);

		// 提示信息
		hintArea = (View) rootView.findViewById(R.id.layout_hint);
		hintIcon = (ImageView) rootView.findViewById(R.id.image_hint);
		hintText = (TextView) rootView.findViewById(R.id.text_hint);
		hintArea.setVisibility(View.GONE);
		hintIcon.setVisibility(View.GONE);
		hintText.setVisibility(View.GONE);
		
		// 界面
		customContainer = (View) rootView.findViewById(R.id.container);
		customContainer.setVisibility(View.GONE);

		// 按钮
		buttonArea = (View) rootView.findViewById(R.id.layout_buttons);
		leftButton = (TextView) rootView.findViewById(R.id.text_cancel);
		rightButton = (TextView) rootView.findViewById(R.id.text_ok);
		buttonArea.setVisibility(View.GONE);
		leftButton.setVisibility(View.GONE);
		rightButton.setVisibility(View.GONE);

		singleButtonArea = (View) rootView
				.findViewById(R.id.layout_single_button);
		singleButton = (TextView) rootView.findViewById(R.id.text_middle);
		singleButtonArea.setVisibility(View.GONE);
	}

	/**
	 * Shows the two-button row and hides the single button. The buttons are filled only when both
	 * texts and both listeners are non-null; otherwise the row appears with both buttons still
	 * hidden.
	 */
	private void showButtons() {
		buttonArea.setVisibility(View.VISIBLE);
		singleButtonArea.setVisibility(View.GONE);

		if (leftText != null && leftListener != null && rightText != null
				&& rightListener != null) {
			leftButton.setVisibility(View.VISIBLE);
			leftButton.setText(leftText);
			leftButton.setOnClickListener(leftListener);

			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText(rightText);
			rightButton.setOnClickListener(rightListener);
		}
	}

	/**
	 * 显示单个按钮,当leftButton和rightButton其中一边为NULL时,显示单个按钮
	 * 
	 * @param text
	 * @param listener
	 */
	private void showSingleButton(String text, View.OnClickListener listener) {
		buttonArea.setVisibility(View.GONE);
		singleButtonArea.setVisibility(View.VISIBLE);
		singleButton.setOnClickListener(listener);
		singleButton.setText(text);
	}

	// 以下是set方法(链式操作)
	public DialogHelper setCustomView(View view) {
		// Each call adds another child to the same container. Nothing removes the earlier one
		// until show or dismiss empties it.
		customContainer.setVisibility(View.VISIBLE);
		customLayout = (LinearLayout) rootView.findViewById(R.id.container_dialog); // 自定义布局
		customLayout.addView(view);
		customView = view;
		return this;
	}

	public DialogHelper setTitle(String title) {
		titleArea.setVisibility(View.VISIBLE);
		titleText.setText(title);
		return this;
	}

	public DialogHelper setHintText(String hintContent) {
		hintArea.setVisibility(View.VISIBLE);
		hintText.setVisibility(View.VISIBLE);
		hintText.setText(hintContent);
		return this;
	}

	/**
	 * Example: calling setLeftButton first shows it as the single middle button. A later
	 * setRightButton then switches to the two-button row. Calling setLeftButton twice with no
	 * right button only relabels the single button.
	 */
	public DialogHelper setLeftButton(String text, View.OnClickListener listener) {
		hasLeft = true;
		leftText = text;
		leftListener = listener;

		if (hasRight)
			showButtons();
		else
			showSingleButton(text, listener);
		return this;
	}

	/**
	 * Mirror of setLeftButton: whichever side is set second triggers showButtons.
	 */
	public DialogHelper setRightButton(String text, View.OnClickListener listener) {
		hasRight = true;
		rightText = text;
		rightListener = listener;

		if (hasLeft)
			showButtons();
		else
			showSingleButton(text, listener);
		return this;
	}

	// applyView--------save layout view when finishing setting
	public void applyView() {
		// Needs a shared dialog, so call it after show or display and before dismiss. Because
		// rootView is static, this sets the newest helper's layout.
		dialog.setView(rootView);
	}
	
	public TextView getHintText() {
		return hintText;
	}

	// The names screens call for opening and closing this dialog.
	public static DialogHelper create(Context context, double heightRatio) { return show(context, heightRatio); }
	public static DialogHelper fromLayout(Context context, int layoutId) { return show(context, layoutId); }
	public static DialogHelper createDialog(Context context, double heightRatio) { return show(context, heightRatio); }
	public static DialogHelper open(Context context, double heightRatio) { return show(context, heightRatio); }
	public static DialogHelper showDialog(Context context, double heightRatio) { return show(context, heightRatio); }
	public static DialogHelper createWithView(Context context, View view, double widthRatio, double heightRatio) {
		return show(context, view, widthRatio, heightRatio);
	}
	public static void close() { dismiss(); }
	public static void closeLoading() { dismiss(); }
	public static void dismissCurrent() { dismiss(); }
	public static void dismissDialog() { dismiss(); }
	public DialogHelper setMessage(String message) { return setHintText(message); }
	public DialogHelper addLeftButton(String text, View.OnClickListener listener) { return setLeftButton(text, listener); }
	public DialogHelper addRightButton(String text, View.OnClickListener listener) { return setRightButton(text, listener); }
	public TextView getMessageView() { return hintText; }
	public DialogHelper title(String title) { return setTitle(title); }

	/**
	 * Read only by display; show takes its ratios as arguments instead.
	 */
	private double widthRatio = 0.85;
	private double heightRatio = -1;
	private boolean cancelable = true;

	/**
	 * Stored for display, and also applied at once to whatever dialog is currently shared, which
	 * may have been opened by another helper.
	 */
	public DialogHelper setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
		if (dialog != null) dialog.setCancelable(cancelable);
		return this;
	}

	/**
	 * Takes effect only on the next display call.
	 */
	public DialogHelper setWindowSize(double widthRatio, double heightRatio) {
		this.widthRatio = widthRatio;
		this.heightRatio = heightRatio;
		return this;
	}

	/**
	 * Shows a helper built with new (not through show) in a fresh shared dialog, replacing any
	 * dialog shown before.
	 */
	public void display() {
		synchronized (DialogHelper.class) {
			if (dialog != null) dialog.dismissSafely();
			dialog = new CustomDialog(context);
			dialog.setSizeRatio(widthRatio, heightRatio);
			dialog.setCancelable(cancelable);
			dialog.setCanceledOnTouchOutside(false);
			// Because rootView is static, this shows this helper's layout only if no other helper
			// has been built since.
			dialog.setView(rootView);
		}
	}
	public DialogHelper message(String message) { return setHintText(message); }
	public DialogHelper setContent(String message) { return setHintText(message); }
	// The first (cancel) button sits on the left, the second (confirm) on the right; one alone is
	// shown as the single button.
	public DialogHelper setFirstButton(String text, View.OnClickListener listener) { return setLeftButton(text, listener); }
	public DialogHelper setNegativeButton(String text, View.OnClickListener listener) { return setLeftButton(text, listener); }
	public DialogHelper negativeButton(String text, View.OnClickListener listener) { return setLeftButton(text, listener); }
	public DialogHelper setSecondButton(String text, View.OnClickListener listener) { return setRightButton(text, listener); }
	public DialogHelper setPositiveButton(String text, View.OnClickListener listener) { return setRightButton(text, listener); }
	public DialogHelper positiveButton(String text, View.OnClickListener listener) { return setRightButton(text, listener); }
	/**
	 * setButton and addButton also set the left side, so with no right button they show as the
	 * single button.
	 */
	public DialogHelper setButton(String text, View.OnClickListener listener) { return setLeftButton(text, listener); }
	public DialogHelper addButton(String text, View.OnClickListener listener) { return setLeftButton(text, listener); }

}
