/*
 * Asks the user to respond about another person, showing that person's name and avatar, and
 * reports the choice as an index to a PageSelectListener. setData stores the name and avatar URL,
 * initViews shows them once the content view exists, and accept or reject passes 0 or 1 to the
 * listener before dismissing.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseDialogFragmentPanel;
import com.jalrovan.mumu.module.baseui.CustomImageGameButton;
import com.jalrovan.mumu.module.baseui.ViewClickCallback;

public class HomeInviteDialog extends BaseDialogFragmentPanel implements
		View.OnClickListener, ViewClickCallback {

	private CustomImageGameButton	acceptButton;
	private CustomImageGameButton	rejectButton;
	private TextView				titleText;
	private TextView				subtitleText;
	private ImageView				avatarImage;
	private String					name;
	private String					avatarUrl;
	private PageSelectListener		listener;
	
	public HomeInviteDialog(){
		setContent(R.layout.module_flightgame_invitedialog, this);
	}
	
	public void initViews(){
		acceptButton = (CustomImageGameButton) findChildView(R.id.button_accept);
		rejectButton = (CustomImageGameButton) findChildView(R.id.button_reject);
		titleText = (TextView) findChildView(R.id.msg_text);
		subtitleText = (TextView) findChildView(R.id.subtitle_text);
		avatarImage = (ImageView) findChildView(R.id.arena_thumb);
		acceptButton.setOnClickListener(this);
		rejectButton.setOnClickListener(this);
		// Both values must be non-empty; if either is null or empty, the title keeps its layout
		// text and no image is loaded, so a name with an empty avatar URL shows neither.
		if(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(avatarUrl)){
			titleText.setText("【" + name + "】" + "没有飞行点");
			ModuleHub.getZoneModule().loadImage(avatarImage, avatarUrl);
		}
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.button_accept){
			if(listener != null){
				// Index 0 means accept and 1 means reject; the listener runs before dismiss, and
				// with no listener the button just dismisses.
				listener.onIndexSelected(0);
			}
			dismiss();
		}else if(v.getId() == R.id.button_reject){
			if(listener != null){
				listener.onIndexSelected(1);
			}
			dismiss();
		}
	}

	@Override
	public void onContentViewCreated(View v) {
		initViews();
	}
	
	/**
	 * Can be set before or after the view exists, because onClick reads it only when a click
	 * happens.
	 */
	public void setListener(PageSelectListener listener){
		this.listener = listener;
	}
	
	/**
	 * Must be called before the view is bound, because initViews reads these fields once.
	 */
	public void setData(String nickname,String avatar){
		name = nickname;
		avatarUrl = avatar;
	}

}
