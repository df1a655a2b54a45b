/*
 * Builds a reusable prompt with text, up to two labelled action buttons and an optional close
 * icon. Callers fill it through setTexts, setConfirmAction and setCancelAction; initViews copies
 * those values into the views once, hiding the subtitle and any button whose label is empty. A
 * click on confirm or cancel runs its DialogAction, if one is set, and then dismisses; the close
 * icon only dismisses.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseDialogFragmentPanel;
import com.jalrovan.mumu.module.baseui.CustomImageButton;
import com.jalrovan.mumu.module.baseui.CustomImageGameButton;
import com.jalrovan.mumu.module.baseui.ViewClickCallback;

/**
 * General dialog with optional confirm, cancel and close controls. Setters must be called before
 * the view is bound, because onContentViewCreated reads the stored values.
 */
public class HomeCommonDialog extends BaseDialogFragmentPanel implements
		View.OnClickListener, ViewClickCallback {

	private CustomImageGameButton	confirmButton;
	private CustomImageGameButton	cancelButton;
	private TextView				titleText;
	private TextView				messageText;
	private TextView				subtitleText;
	private String					message;
	private String					title;
	private String					subtitle;
	/**
	 * Empty by default, so a button whose action setter was never called stays hidden.
	 */
	private String					confirmLabel	= "";
	private String					cancelLabel		= "";
	private CustomImageButton		closeButton;
	private DialogAction			confirmListener;
	private DialogAction			cancelListener;
	/**
	 * Off by default; only when true is the close icon made visible and given a listener,
	 * otherwise it keeps whatever visibility the layout gives it.
	 */
	private boolean					showClose		= false;
	
	public HomeCommonDialog(){
		setContent(R.layout.module_flightgame_commondialog, this);
	}
	
	private void initViews(){
		// The confirm button is the view with id button_close; onClick matches that same id, so
		// the two must change together.
		confirmButton = (CustomImageGameButton) findChildView(R.id.button_close);
		cancelButton = (CustomImageGameButton) findChildView(R.id.button_cancel);
		titleText = (TextView) findChildView(R.id.title_text);
		messageText = (TextView) findChildView(R.id.msg_text);
		subtitleText = (TextView) findChildView(R.id.subtitle_text);
		closeButton = (CustomImageButton) findChildView(R.id.close_image);
		
		titleText.setText(message);
		messageText.setText(title);
		// A null or empty subtitle hides the view; the text is set on the next line either way.
		if(TextUtils.isEmpty(subtitle)){
			subtitleText.setVisibility(View.GONE);
		}
		
		subtitleText.setText(subtitle);
		
		confirmButton.setText(confirmLabel);
		cancelButton.setText(cancelLabel);
		
		// A null or empty label passed to setConfirmAction also hides the button, even if an
		// action was given, so that action can never run; the cancel check below works the same
		// way.
		if(TextUtils.isEmpty(confirmLabel)){
			confirmButton.setVisibility(View.GONE);
		}
		if(TextUtils.isEmpty(cancelLabel)){
			cancelButton.setVisibility(View.GONE);
		}
		
		if(showClose){
			closeButton.setVisibility(View.VISIBLE);
			closeButton.setOnClickListener(this);
		}
		
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	@Override
	public void onContentViewCreated(View v) {
		initViews();
	}
	
	public void setConfirmAction(String label, DialogAction onConfirm) {
		confirmLabel = label;
		this.confirmListener = onConfirm;
	}
	
	public void setTexts(String msg, String title, String subtitle) {
		this.message = msg;
		this.title = title;
		this.subtitle = subtitle;
	}
	
	public void setCancelAction(String label, DialogAction onCancel) {
		this.cancelLabel = label;
		this.cancelListener = onCancel;
	}

	@Override
	public void onClick(View v) {
		// Each button runs its action first and then dismisses, so an action that throws leaves
		// the dialog open.
		if(v.getId() == R.id.button_close){
			if(confirmListener != null){
				confirmListener.onAction();
			}
			dismiss();
		}else if(v.getId() == R.id.button_cancel){
			if(cancelListener != null){
				cancelListener.onAction();
			}
			dismiss();
		}else if(v.getId() == R.id.close_image){
			dismiss();
		}
	}
}
