/*
 * Shows a non-cancelable level-up dialog with a star icon and a list of items shown through
 * IntegrityListAdapter. show4 creates the dialog, stores context, level and items, shows it in the
 * FragmentActivity and sets the static isShowing flag, and later show4 calls return without
 * showing while that flag stays true. The views are filled once the content view exists.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseDialogFragmentPanel;
import com.jalrovan.mumu.module.baseui.ViewClickCallback;

import java.util.List;

public class LevelUpDialog extends BaseDialogFragmentPanel implements ViewClickCallback {

	private Context context;
	private int level;
	private ListView listView;
	private ImageView levelIcon;
	public static boolean isShowing = false;
	private List items;
	private int[] levelIcons = {R.drawable.identity_star1_promotion, R.drawable.identity_star2_promotion, 
								R.drawable.identity_star3_promotion, R.drawable.identity_star4_promotion,
								R.drawable.identity_star5_promotion, R.drawable.identity_star6_promotion};
	
	
	public LevelUpDialog() {
		setContent(R.layout.center_label_levelup_dialog, this);
	}

	private void initViews(){
		levelIcon = (ImageView)findChildView(R.id.iv_level_icon);
		listView = (ListView)findChildView(R.id.lv_content);
		// Any positive level indexes levelIcons at level minus one, so it must be 1 to 6; level 6
		// picks the last icon, and 0 or less keeps the layout's icon.
		if (level > 0) {
			levelIcon.setImageResource(levelIcons[level - 1]);
		}
		listView.setAdapter(new IntegrityListAdapter(context, items));
		findChildView(R.id.btn_authentication_confirm).setOnClickListener(new LevelUpDismissClickListener(this));
	}

	public static synchronized void show4(Context context, int level, List items)
	{
		if (!isShowing)
		{
			LevelUpDialog dialog = new LevelUpDialog();
			dialog.setDismissListener(new LevelUpDismissListener());
			dialog.context = context;
			dialog.level = level;
			dialog.items = items;
			dialog.showIn((FragmentActivity)context);
			isShowing = true;
		}
	}
	@Override
	public void onContentViewCreated(View v) {
		setAnimStyle(R.style.dialog_anim_d_zoom);
		//dialog现实最大宽高比例
		setSize(0.8, 0.6);

		setCancelOnOutside(false);
		initViews();
	}
	
}
