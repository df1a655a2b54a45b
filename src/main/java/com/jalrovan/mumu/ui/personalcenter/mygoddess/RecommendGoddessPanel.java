/*
 * Panel presenting recommended goddesses as cards in a ViewPager. It builds one NoGoddessFragment
 * per Pursuer in the cached goddess data's page info, records each card's index in its arguments,
 * and hands the cards to GoddessPagerAdapter on the activity's support fragment manager. Touches
 * on the surrounding container are forwarded to the pager, and each scroll step redraws the
 * container. Each card lets the user chase the goddess, greet her or open her profile, and the
 * chase and greeting replies share one handler.
 */
package com.jalrovan.mumu.ui.personalcenter.mygoddess;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.bean.util.ViewUtils;
import com.jalrovan.mumu.module.baseui.BaseFragment;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.baseui.CustomFrameLayout;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.interaction.Pursuer;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;
import com.jalrovan.mumu.ui.utils.InputValidator;

import java.util.ArrayList;
import java.util.List;

public class RecommendGoddessPanel extends BaseView {
	RelativeLayout pagerContainer;
	/**
	 * Package-private so that PanelTouchListener can dispatch touches to it.
	 */
	ViewPager goddessPager;
	private GoddessPagerAdapter pagerAdapter;

	public RecommendGoddessPanel(Context context) {
		super(context);
		setLayout(R.layout.layout_recommend_goddess);

		initGoddessPager();
	}

	public void initGoddessPager() {
		pagerContainer = (RelativeLayout) findViewById(R.id.rl_pager_container);
		pagerContainer.setOnTouchListener(new PanelTouchListener(this));

		int pagerWidth;
		int pageMargin;

		goddessPager = (ViewPager) findViewById(R.id.vp_recommend_goddess);
		// Keeps up to three pages on each side of the current one alive, so neighbouring cards
		// stay built while swiping.
		goddessPager.setOffscreenPageLimit(3);

		// Example: if dpToPx(200) gives 600 px on a 1080 px screen, the width is 480 / 1.8 =
		// 266.67, truncated to 266 px.
		pagerWidth = (int) ((ModuleHub.getAppModule().getScreenWidth() - ViewUtils
				.dpToPx(200.0F)) / 1.8);
		// A margin equal to that width keeps the next card clear of this one: a negative one made
		// the pages overlap, and the next card, drawn later, hid this card's 打招呼.
		pageMargin = pagerWidth;

		goddessPager.setPageMargin(pageMargin);
		goddessPager.setOnPageChangeListener(new MyOnPageChangeListener());

		// The cast requires the cached items to be an ArrayList; any other List type throws
		// ClassCastException here.
		ArrayList recommendList = (ArrayList) ModuleHub.getCenterModule()
				.getGoddessData().profile.getPursuerPageInfo().getItems();

		ArrayList goddessItems = new ArrayList();
		int i;
		Pursuer rs;
		NoGoddessFragment item;

		i = 0;
		while (i < recommendList.size()) {
			rs = (Pursuer) recommendList.get(i);
			item = new NoGoddessFragment();
			item.context = getContext();
			item.goddess = rs;
			item.setArguments(new Bundle());
			// The index equals the item's position in getItems(), which onCreateView uses to find
			// the item again after recreation, so that list's order must stay the same while the
			// pager exists.
			item.getArguments().putInt("index", i);
			goddessItems.add(item);
			i++;
		}
		// The cast requires the panel's context to be a FragmentActivity.
		pagerAdapter = new GoddessPagerAdapter(this, ((FragmentActivity) getContext())
				.getSupportFragmentManager(), goddessItems);

		goddessPager.setAdapter(pagerAdapter);
	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// Invalidating on every scroll step makes the container redraw in step with the
			// pager's movement.
			if (pagerContainer != null) {
				pagerContainer.invalidate();
			}
		}

		@Override
		public void onPageSelected(int position) {
		}

	}

	/**
	 * One recommendation card. It handles clicks on its avatar, chase and chat areas, and it is
	 * also the ResultListener for both the chase and the greeting request, so both replies arrive
	 * in onResult.
	 */
	public static class NoGoddessFragment extends BaseFragment implements
			View.OnClickListener, ResultListener {
		private ImageView avatarView;
		CustomFrameLayout likeArea;
		CustomFrameLayout chatArea;
		private TextView nameText;
		private TextView ageText;
		private TextView signText;
		private TextView tagText;

		/**
		 * Both fields are set right after construction, before onCreateView runs. If the system
		 * recreates the fragment, onCreateView takes them again: the activity, and the
		 * recommendation at the index the arguments hold.
		 */
		public Pursuer goddess = null;
		public Context context = null;

		private void initViews() {
			avatarView = (ImageView) findView(R.id.iv_recommend_avatar);
			likeArea = (CustomFrameLayout) findView(R.id.cfl_recommend_chase);
			chatArea = (CustomFrameLayout) findView(R.id.cfl_recommend_chat);

			likeArea.setVisibleIds(new int[] { R.id.iv_recommend_chase,
					R.id.tv_recommend_chase });
			chatArea.setVisibleIds(new int[] { R.id.iv_recommend_chat,
					R.id.tv_recommend_chat });
			likeArea.showChild(R.id.iv_recommend_chase);
			chatArea.showChild(R.id.iv_recommend_chat);

			nameText = (TextView) findView(R.id.tv_name);
			ageText = (TextView) findView(R.id.tv_age);
			signText = (TextView) findView(R.id.tv_sign);
			tagText = (TextView) findView(R.id.tag);

			likeArea.setOnClickListener(this);
			chatArea.setOnClickListener(this);
			avatarView.setOnClickListener(this);

			ModuleHub.getZoneModule().loadImage(avatarView, goddess.getIcon(), 300);
			nameText.setText(goddess.getNickName());
			ageText.setText(goddess.getAge() + "岁");
			signText.setText("");

			// A null or empty tag hides the label with GONE, so it takes no space in the card.
			if ((goddess.getTag() != null) && !goddess.getTag().equals("")) {
				tagText.setVisibility(View.VISIBLE);
				tagText.setText(goddess.getTag());
			} else {
				tagText.setVisibility(View.GONE);
			}
		}

		@Override
		public void onResult(final Response data) {
			// A success is handled 200 ms later through ChaseActionListener rather than
			// immediately; a failure only closes the wait and shows its message.
			if (data.isSuccess()) {
				LoadingDialog.runDelayed(200, new ChaseActionListener(this, data));
			} else {
				LoadingDialog.hideDelayed(200);
				ToastUtils.showText(InputValidator.textOrNetworkError(data.getMessage()));
			}
		}

		@Override
		public void onClick(View v) {
			// Dispatch is by view id, matching the three views registered in initViews; any other
			// id does nothing.
			if (v.getId() == R.id.cfl_recommend_chase) {
				LoadingDialog.show(context, "请稍等");
				// Both the chase and the greeting report to this fragment's onResult, so a success
				// from either one goes through ChaseActionListener.
				ModuleHub.getCenterModule().chaseGoddess(this, goddess.getuId());
			} else if (v.getId() == R.id.cfl_recommend_chat) {
				LoadingDialog.show(context, "请稍等");
				ModuleHub.getDiscoverModule().sayHello(goddess.getuId(),
						goddess.getNickName(), this);
			} else if (v.getId() == R.id.iv_recommend_avatar) {
				ActivityNavigator.openUserInfo(context, goddess.getuId());
			}
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			super.onCreateView(inflater, container, savedInstanceState);
			inflateView(R.layout.goddess_item_recommend);
			// On the recreated path the item is looked up at the stored index; get throws
			// IndexOutOfBoundsException if the cached list has become shorter than that index.
			if (goddess == null) {
				context = getActivity();
				goddess = (Pursuer) ModuleHub.getCenterModule().getGoddessData().profile
						.getPursuerPageInfo().getItems().get(getArguments().getInt("index"));
			}

			// Runs after the fields are resolved, because initViews reads goddess immediately.
			initViews();

			return getRootView();
		}
	}
}
