/*
 * Shows the integrity star rating and, in a tabbed pager, what each level unlocks. A "level" extra
 * means another user's rating is shown; without it the screen shows the current user's own rating
 * plus the verification entry list. onCreate binds views, then initleader sets the stars and
 * entries, then init builds one page per level from the chat module's level lists. When the screen
 * returns to the foreground with the user's own data, it requests fresh level state and
 * LevelStateCallback rebuilds the entries and pages.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.integritylevel;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.ViewUtils;
import com.jalrovan.mumu.module.baseui.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 资料诚信度
 */
public class IntegrityLevelActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * The six tab labels map to pages 0 to 5 in this order through tabList and onClick.
	 */
	private TextView tab1, next2, tab3, tab4, tab5, tab6;
	private List<View> tabList = new ArrayList<View>();

	private List pages;
	private NoScrollViewPager vpPages;
	private Map map;

	private IntegrityLevelView integrityLevelView;
	/**
	 * Package-visible so LevelStateCallback can clear and refill it after a refresh.
	 */
	LinearLayout container;
	private View line;
	private TextView tv_yitong,tv_zicong;
	/**
	 * Level shown by the stars; also picks the starting page in init.
	 */
	private int currentLevel;
	/**
	 * -1 when no "level" extra was passed, meaning the user's own data.
	 */
	private int level;
	/**
	 * False until the first onResume, so the initial resume does not trigger a refresh.
	 */
	private boolean resume;
	private IntegrityEntriesView integrityEntriesView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_integrity_level);
		initTitleBar();
		initview();
		initleader();
		init();
	}

	private void initTitleBar() {
		showBackButton(R.id.back_view);
		setTitleText("资料诚信度");
		setTransitionAnims(R.anim.left_in, R.anim.left_out);
	}

	private void initview() {
		level = getIntent().getIntExtra("level", -1);
		line = findViewById(R.id.line0);
		tv_yitong = (TextView) findViewById(R.id.tv_yitong);
		tv_zicong = (TextView) findViewById(R.id.tv_zicong);
		integrityLevelView = (IntegrityLevelView) findViewById(R.id.myview2);
		container = (LinearLayout) findViewById(R.id.container);

		tab1 = (TextView) findViewById(R.id.tv_tab1);
		next2 = (TextView) findViewById(R.id.tv_tab2);
		tab3 = (TextView) findViewById(R.id.tv_tab3);
		tab4 = (TextView) findViewById(R.id.tv_tab4);
		tab5 = (TextView) findViewById(R.id.tv_tab5);
		tab6 = (TextView) findViewById(R.id.tv_tab6);

		tab1.setOnClickListener(this);
		next2.setOnClickListener(this);
		tab3.setOnClickListener(this);
		tab4.setOnClickListener(this);
		tab5.setOnClickListener(this);
		tab6.setOnClickListener(this);

		// Cleared first so the list holds each tab once and indexes stay 0 to 5.
		if (tabList.size() > 0) {
			tabList.clear();
		}
		tabList.add(tab1);
		tabList.add(next2);
		tabList.add(tab3);
		tabList.add(tab4);
		tabList.add(tab5);
		tabList.add(tab6);

		vpPages = (NoScrollViewPager) findViewById(R.id.vpPages);
	}

	final void initleader() {
		// For another user's rating the own-rating label and divider are hidden and no entry list
		// is built.
		if (level != -1) {
			currentLevel = level;
			tv_yitong.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
			tv_zicong.setText("TA的诚信度星级");
		} else {
			integrityEntriesView = new IntegrityEntriesView(this);
			container.addView(integrityEntriesView.getContentView());
			currentLevel = ModuleHub.getCenterModule().getUserInfo().getHonesty_level();
			tv_zicong.setText("我的诚信度星级");
		}
		// Levels below 1 show zero stars; IntegrityLevelView also clamps values above its star
		// count.
		integrityLevelView.setLevel(currentLevel < 1 ? 0 : currentLevel);
	}

	/**
	 * Package-visible so LevelStateCallback can call it after initleader when rebuilding.
	 */
	final void init() {
		map = ModuleHub.getChatModule().getLevelLists();
		if (map.size() > 0) {
			pages = new ArrayList();
			// Keys are looked up as 0 to size-1; key 0 builds no page, so page p shows the list
			// under key p+1. With keys 0 to 6, six pages cover levels 1 to 6.
			for (int i = 0; i < map.size(); i++) {
				if (i != 0) {
					View main = LayoutInflater.from(this).inflate(R.layout.integrity_detail_listview, null);
					((LinearLayout) main.findViewById(R.id.allLayout)).addView(
							new IntegrityCategoryView(IntegrityLevelActivity.this, (ArrayList) map.get(i))
									.getContentView());
					pages.add(main);
				}
			}

			LinearLayout.LayoutParams para;
			para = (LinearLayout.LayoutParams) vpPages.getLayoutParams();
			// The pager height is 50dp per item in the key 0 list; with 4 items it is 200dp.
			para.height = ViewUtils.dpToPx(50 * ((ArrayList) map.get(0)).size());
			vpPages.setLayoutParams(para);

			vpPages.setAdapter(new MyViewPagerAdapter(pages));
			vpPages.setSwipeLocked(true);
			// Opens on the page for the current level: level 3 opens page 2, the key 3 list, and
			// levels 0 and 1 both open page 0.
			selectPage(currentLevel > 1 ? (currentLevel - 1) : 0);
		}
	}

	/**
	 * 根据传入的下标切换页面，并高亮对应的标签
	 *
	 * @param pageNo
	 */
	public void selectPage(int pageNo) {
		// Only the selected tab is purple; every other tab gets the middle text color. Paging from
		// code still works while swiping is locked.
		for (int i = 0; i < tabList.size(); i++) {
			if (i == pageNo)
				((TextView) tabList.get(pageNo)).setTextColor(getResources().getColor(R.color.purple));
			else
				((TextView) tabList.get(i)).setTextColor(getResources().getColor(R.color.txt_middle));
		}

		vpPages.setCurrentItem(pageNo, false);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_tab1:
			selectPage(0);
			break;
		case R.id.tv_tab2:
			selectPage(1);
			break;
		case R.id.tv_tab3:
			selectPage(2);
			break;
		case R.id.tv_tab4:
			selectPage(3);
			break;
		case R.id.tv_tab5:
			selectPage(4);
			break;
		case R.id.tv_tab6:
			selectPage(5);
			break;

		default:
			break;
		}
	}

	/**
	 * Serves the prebuilt page views; each view is its own key, so isViewFromObject compares
	 * identity.
	 */
	public class MyViewPagerAdapter extends PagerAdapter {
		public List<View> pages;

		public MyViewPagerAdapter(List<View> pages) {
			this.pages = pages;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(pages.get(position));
		}

		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			((ViewPager) container).addView(pages.get(position), 0);
			return pages.get(position);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Empties the level map fetched in init.
		if (map.size() > 0) {
			map.clear();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes only for the user's own data and only on resumes after the first.
		if (resume && level == -1) {
			ModuleHub.getChatModule().request(new LevelStateCallback(this));
		}
		resume = true;
	}

}
