/*
 * Shows a short notice on the follow layout, with a fixed title and one button that closes it.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

import android.view.View;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseDialogFragmentPanel;
import com.jalrovan.mumu.module.baseui.CustomImageGameButton;
import com.jalrovan.mumu.module.baseui.ViewClickCallback;

public class HomeFollowNoticeDialog extends BaseDialogFragmentPanel implements
		View.OnClickListener, ViewClickCallback {

	private CustomImageGameButton closeButton;
	private TextView				statusText;
	private TextView				hintText;
	
	public HomeFollowNoticeDialog(){
		setContent(R.layout.module_flightgame_followdialog, this);
	}
	
	public void initViews(){
		// The layout's follow button serves as the close control, and onClick matches the same id.
		closeButton = (CustomImageGameButton) findChildView(R.id.button_follow);
		statusText = (TextView) findChildView(R.id.title_text);
		hintText = (TextView) findChildView(R.id.msg_text);
		
		closeButton.setOnClickListener(this);
		statusText.setText("跟踪进入");
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.button_follow){
			dismiss();
		}
	}

	@Override
	public void onContentViewCreated(View v) {
		initViews();
	}

}
