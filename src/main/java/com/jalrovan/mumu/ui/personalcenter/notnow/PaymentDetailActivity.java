/*
 * Income and expense screen with two tabs over a two-page ViewPager and a sliding indicator under
 * the tabs. onCreate sets up the layout, title bar, tabs, indicator and pager in that order. The
 * indicator must come before the pager, because the page-change listener reads indicatorOffset and
 * indicatorWidth in its constructor. Clicking a tab selects its page, and the listener moves the
 * indicator.
 */
package com.jalrovan.mumu.ui.personalcenter.notnow;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.app.AppInfoProvider;
import com.jalrovan.mumu.module.baseui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 收支明细
 */
public class PaymentDetailActivity extends BaseActivity implements View.OnClickListener {

	TextView				tabIncome;
	TextView				tabExpense;
	ImageView				indicator;		// 游动条

	private ViewPager		pager;
	private List			pages;

	/**
	 * Left margin that centres the indicator under a tab that is half the screen wide.
	 */
	int						indicatorOffset	= 0;							// 游动条偏移量
	int						indicatorWidth;									// 游动条宽度
	private int				screenWidth2;

	private void initViewPager() {
		pager = (ViewPager) findViewById(R.id.payment_detail_pager);

		// Page order matches tab order: index 0 is income and index 1 is expense.
		pages = new ArrayList();
		LayoutInflater inflater = getLayoutInflater();
		pages.add(inflater.inflate(R.layout.center_paymentdetail_income_fragment, null));
		pages.add(inflater.inflate(R.layout.center_paymentdetail_expend_fragment, null));

		pager.setAdapter(new PaymentDetailActivity$MyViewPagerAdapter(this, pages));
		// The pager starts on page 0, which matches the indicator's starting translation.
		pager.setCurrentItem(0);
		pager.setOnPageChangeListener(new PaymentDetailActivity$MyOnPageChangeListener(this));
	}

	private void initIndicator() {
		indicator = (ImageView) findViewById(R.id.payment_detail_iv_indicator);
		// The indicator width is the decoded drawable's width in pixels.
		indicatorWidth = BitmapFactory.decodeResource(getResources(), R.drawable.tab_indicator).getWidth();
		AppInfoProvider appInfo = new AppInfoProvider();
		screenWidth2 = appInfo.getScreenWidth();
		// Centres the indicator in the left half of the screen. With a screen width of 1080 and an
		// image width of 120, (540 - 120) / 2 = 210.
		indicatorOffset = (screenWidth2 / 2 - indicatorWidth) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(indicatorOffset, 0);
		indicator.setImageMatrix(matrix);
	}

	public void initTitleBar() {
		showBackButton(R.id.btnBack);
		setTitleText("收支明细");
	}

	public void initTabs() {
		tabIncome = (TextView) findViewById(R.id.payment_detail_tab_text_one);
		tabExpense = (TextView) findViewById(R.id.payment_detail_tab_text_two);
		tabIncome.setOnClickListener(this);
		tabExpense.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.payment_detail_tab_text_one: {
			pager.setCurrentItem(0);
			break;
		}
		case R.id.payment_detail_tab_text_two: {
			pager.setCurrentItem(1);
			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_detail);
		initTitleBar();
		initTabs();
		initIndicator();
		initViewPager();
	}

}
