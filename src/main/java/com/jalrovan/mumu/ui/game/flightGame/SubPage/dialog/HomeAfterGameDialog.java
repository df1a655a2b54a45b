/*
 * Shows a post-game summary for one RankAwards object. The match count and rank are filled into
 * the layout's own format strings, and the award list is shown in a list with refresh and
 * load-more turned off, or a prompt text when the list is empty. The constructor stores the data
 * and picks the layout and size; onContentViewCreated then binds the views from that stored data.
 * The close button only dismisses, while confirm dismisses and then reports its button id to an
 * optional ItemClickCallback.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

import android.view.View;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseDialogFragmentPanel;
import com.jalrovan.mumu.module.baseui.CustomFrameLayout;
import com.jalrovan.mumu.module.baseui.CustomImageGameButton;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.ViewClickCallback;
import com.jalrovan.mumu.module.game.bean.RankAwards;
import com.jalrovan.mumu.ui.game.flightGame.Adapter.RewardListAdapter;

public class HomeAfterGameDialog extends BaseDialogFragmentPanel implements
		View.OnClickListener, ViewClickCallback {

	private CustomImageGameButton	closeButton;
	private CustomImageGameButton	confirmButton;
	private ExListView				list;
	private TextView				countText;
	private TextView				rewardText;
	private RewardListAdapter		adapter;
	private RankAwards				info;
	private ItemClickCallback		listener;
	private CustomFrameLayout		frameLayout;
	
	public HomeAfterGameDialog(RankAwards t){
		info = t;
		setContent(R.layout.module_flightgame_afterdialog, this);
		setSize(0.95, -2);
	}
	
	/**
	 * Runs from onContentViewCreated, after the content view exists; info must already be set, because the
	 * constructor stores it.
	 */
	private void initViews(){
		countText = (TextView) findChildView(R.id.match_count);
		rewardText = (TextView) findChildView(R.id.reward_count);
		closeButton = (CustomImageGameButton) findChildView(R.id.button_dismiss);
		confirmButton = (CustomImageGameButton) findChildView(R.id.button_confirm);
		frameLayout = (CustomFrameLayout) findChildView(R.id.content_body);
		// Lists the two child ids this frame may show; the award-count check below picks one of
		// them with showChild.
		frameLayout.setVisibleIds(new int[]{R.id.prompt_text,R.id.tag_pullToRefreshListView_explayout});
		list = (ExListView) findChildView(R.id.tag_pullToRefreshListView_explayout);
		list.setDividerHeight(0);
		list.setRefreshEnabled(false);
		list.setLoadMoreEnabled(false);
		adapter = new RewardListAdapter(getActivity(), info.getAwardsList());
		list.setAdapter(adapter);
		// The layout's text is used as the format pattern, so it must hold a placeholder that fits
		// the value getMatchCount returns; the same holds for the rank text on the next line.
		countText.setText(String.format(countText.getText().toString(), info.getMatchCount()));
		rewardText.setText(String.format(rewardText.getText().toString(), info.getRank()));
		// getAwardsList is read without a null check here and above, so it must return a list; a
		// size of 0 shows the prompt text instead of the list.
		if(info.getAwardsList().size() > 0){
			frameLayout.showChild(R.id.tag_pullToRefreshListView_explayout);
		}else{
			frameLayout.showChild(R.id.prompt_text);
		}
		closeButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.button_dismiss){
			dismiss();
		}else if(v.getId() == R.id.button_confirm){
			// Dismisses before the callback runs, and the listener receives the confirm button's
			// id; a dialog with no listener set just closes.
			dismiss();
			if(listener != null){
				listener.onItemClick(v.getId());
			}
		}
	}
	
	@Override
	public void onContentViewCreated(View v) {
		initViews();
		
	}
	
	public void setListener(ItemClickCallback listener){
		this.listener = listener;
	}

}
