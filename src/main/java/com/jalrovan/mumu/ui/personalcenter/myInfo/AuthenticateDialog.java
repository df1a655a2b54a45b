/*
 * Shows a non-cancelable dialog listing what a passed authentication unlocks, with a star icon for
 * the level. Each public static show method builds a list of HonestyItem rows and hands it to
 * show3, which creates the dialog, stores context, level, items and listener on it and shows it in
 * the FragmentActivity. The static isShowing flag keeps dialogs from stacking: show3 sets it after
 * showing, and while it is true every show method returns without doing anything. The views are
 * filled in onContentViewCreated, once the layout exists.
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
import com.jalrovan.mumu.module.center.HonestyItem;

import java.util.ArrayList;
import java.util.List;

public class AuthenticateDialog extends BaseDialogFragmentPanel implements ViewClickCallback {

	private List items;
	private Context context;
	private int level;
	private ListView listView;
	private ImageView levelIcon;
	/**
	 * Icons for levels 1 to 3, indexed by level minus one.
	 */
	private int[] levelIcons = {R.drawable.identity_star1_authentication, R.drawable.identity_star2_authentication, R.drawable.identity_star3_authentication};
	public static boolean isShowing = false;
	View.OnClickListener listener = null;
	public AuthenticateDialog() {
		setContent(R.layout.center_label_authenticate_dialog, this);
	}

	private void initViews(){
		levelIcon = (ImageView)findChildView(R.id.iv_level_icon);
		listView = (ListView)findChildView(R.id.lv_content);
		// Levels outside 1 to 3 keep the layout's icon rather than index past the array; level 2
		// picks the second icon.
		if (level > 0 && level < 4) {
			levelIcon.setImageResource(levelIcons[level - 1]);
		}
		listView.setAdapter(new ItemListAdapter(context, items));
		findChildView(R.id.btn_authentication_confirm).setOnClickListener(new AuthenticateButtonListener(this));
	}
	
	/**
	 * context must be a FragmentActivity, since it is cast for showIn; all show methods are
	 * synchronized on the class, so the check and set of isShowing happen together for calls
	 * through them.
	 */
	public static synchronized void show3(Context context, int level, List items, View.OnClickListener listener)
	{
		if (!isShowing)
		{
			AuthenticateDialog dialog = new AuthenticateDialog();
			dialog.setDismissListener(new AuthenticateDismissListener());
			dialog.context = context;
			dialog.level = level;
			dialog.items = items;
			dialog.listener = listener;
			dialog.showIn((FragmentActivity)context);
			isShowing = true;
		}
	}
	
	public static synchronized void showPhotoAuth(Context context, int level, View.OnClickListener listener) 
	{
		if (!isShowing) {
			// Five rows: three unlocked features, then +1 for honesty stars and +1 for
			// authentication level.
			List items = new ArrayList();
			HonestyItem item = new HonestyItem();
			item.setName("查看用户私密照");
			item.setTips("已解锁");
			items.add(item);
			item = new HonestyItem();
			item.setName("定向发送附近消息功能");
			item.setTips("已解锁");
			items.add(item);
			item = new HonestyItem();
			item.setName("高级筛选功能");
			item.setTips("已解锁");
			items.add(item);
			item = new HonestyItem();
			item.setName("诚信星级");
			item.setTips("+1");
			items.add(item);
			item = new HonestyItem();
			item.setName("认证等级");
			item.setTips("+1");
			items.add(item);
			show3(context,level,items,listener);
		}
	}
	
	public static synchronized void showContactAuth(Context context, int level, View.OnClickListener listener) {
		if (!isShowing) {
			List items = new ArrayList();
			HonestyItem item = new HonestyItem();
			item.setName("查看用户的联系方式");
			item.setTips("已解锁");
			items.add(item);
			item = new HonestyItem();
			item.setName("诚信星级");
			item.setTips("+1");
			items.add(item);
			item = new HonestyItem();
			item.setName("认证等级");
			item.setTips("+1");
			items.add(item);
			show3(context,level,items,listener);
		}
	}
	
	public static synchronized void showQaAuth(Context context, int level, View.OnClickListener listener) {
		if (!isShowing) {
			List items = new ArrayList();
			HonestyItem item = new HonestyItem();
			item.setName("查看用户择友问答");
			item.setTips("已解锁");
			items.add(item);
			item = new HonestyItem();
			item.setName("诚信星级");
			item.setTips("+1");
			items.add(item);
			item = new HonestyItem();
			item.setName("认证等级");
			item.setTips("+1");
			items.add(item);
			show3(context,level,items,listener);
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
