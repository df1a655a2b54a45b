/*
 * Lists users in the same city, filtered by gender, age range, height range, an "other" option,
 * and a keyword with a district. Every filter change and every pull-to-refresh requests page 1
 * from DiscoverManager with all current filter values. Load-more requests userList's next page
 * instead. Each reply comes back through onResult, which appends the page to userList, enables
 * load-more only while more pages exist, and redraws the list. ExpandTabView shows three tabs;
 * selecting one builds a fresh age, height or other panel as its expanded view. The setters called
 * from those panels store the value, reload, collapse the tabs and rewrite the summary line.
 */
package com.jalrovan.mumu.ui.plaza.citywide;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.net.PagedList;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.PullListener;
import com.jalrovan.mumu.module.center.ReportConfig;
import com.jalrovan.mumu.module.center.user.UserInfo;
import com.jalrovan.mumu.module.discover.CityWideResult;
import com.jalrovan.mumu.ui.plaza.nearby.filter.ExpandTabView;
import com.jalrovan.mumu.ui.plaza.nearby.filter.FilterSelectListener;
import com.jalrovan.mumu.ui.plaza.nearby.filter.FilterTabView;
import com.jalrovan.mumu.ui.utils.DialogHelper;

import java.util.ArrayList;

/**
 * 同城筛选
 */
public class CityWideAct extends BaseActivity implements AdapterView.OnItemClickListener, ResultListener, PullListener,
		FilterSelectListener{
	private CustomStatusListView listView;
	private ExListView exListView;
	private CityWideResult discoverData;
	private PagedList userList = new PagedList();
	private CityWideAdapter listAdapter;

	ExpandTabView tabView;
	private TextView conditionText;
	private AgeFilterView ageView;
	private HeightFilterView heightView;
	private OtherFilterView otherView;

	/**
	 * Index into genderNames, so the default 1 shows as "男". A value of -1 is left out of the
	 * summary text.
	 */
	private int genderFilter = 1;
	
	int minAge = -1; //已选的最小年龄 -1代表未选择
	int maxAge = -1; //已选的最大年龄 -1代表未选择
	int minHeight = -1; //已选的最小身高 -1代表未选择
	int maxHeight = -1; //已选的最大身高 -1代表未选择
	/**
	 * Index into ReportConfig.otherOptions when set.
	 */
	private int heightFilter = -1; //已选的其他选项 -1代表未选择
	
	private ArrayList filterNames; //筛选标签名称
	
	private String[] genderNames = new String[] { "全部", "男", "女" };
	private String keyword;
	private String district;
	
	private void initViews() {
		// Title, tab and list views are bound here and must exist before loadData, which writes to
		// conditionText and tabView.
		initTitle(R.id.back_btn_bg, "同城筛选");

		tabView = (ExpandTabView) findViewById(R.id.tabview_contactor_filter);
		tabView.setOnFilterSelected(this);
		conditionText = (TextView) findViewById(R.id.txt_condition);

		listView = (CustomStatusListView) findViewById(R.id.listView);
		exListView = listView.getExListView();
		exListView.setOnItemClickListener(this);
		exListView.setDivider(new ColorDrawable(getResources().getColor(R.color.transparent)));
        exListView.setDividerHeight(1);

		listAdapter = new CityWideAdapter(this, null);
		exListView.setAdapter(listAdapter);
		exListView.setPullLoadEnable(false);
		exListView.setXListViewListener(this);

		// The empty state shows until the first reply arrives.
		listView.showEmpty();
	}
	
	private void loadData() {
		DataManager.getDiscoverManager().requestCityWide(genderFilter, keyword, district, minAge, maxAge, minHeight,
				maxHeight, heightFilter, 1, this);
		
		updateFilterText();
		
		// The order of these labels fixes the positions 0, 1 and 2 that onFilterSelected maps to
		// the age, height and other panels.
		filterNames = new ArrayList();
		filterNames.add("年龄");
		filterNames.add("身高");
		filterNames.add("其他");
		tabView.setNameList(filterNames);
	}

	private void refreshList() {
		exListView.stopRefresh();
		exListView.stopLoadMore();
		listAdapter.setList(userList.getList());
		// Empty or non-empty is decided from the accumulated list, not from the page just
		// received.
		if (userList.getList() == null || userList.getList().size() == 0) {
			listView.showEmpty();
		} else {
			listView.showList();
		}
	}

	@Override
	public void onResult(Response r) {
		if (r.isSuccess()) {
			discoverData = (CityWideResult) r.getData();
			userList.addPage(discoverData.getPage());
			// Load-more stays off until a reply reports further pages.
			exListView.setPullLoadEnable(userList.hasMore());
			refreshList();
		} else {
			// Both indicators are stopped on failure so a pull gesture does not stay spinning.
			exListView.stopRefresh();
			exListView.stopLoadMore();
			Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFilterSelected(FilterTabView view, int position,boolean selected) {
		// Deselection is ignored. Each selection creates a new panel, so a panel keeps no state
		// between openings.
		if(selected){
			if(position == 0){
				ageView = new AgeFilterView(this);
				ageView.setOnSelectedListener(new AgeSelectedListener(this));
				tabView.setExpandView(ageView.getView());
			}else if(position == 1){
				heightView = new HeightFilterView(this);
				heightView.setOnSelectedListener(new HeightSelectedListener(this));
				tabView.setExpandView(heightView.getView());
			}else if(position == 2){
				otherView = new OtherFilterView(this);
				// No listener is attached to the other panel here.
				tabView.setExpandView(otherView.getView());
			}
		}
	} 

	public void setSearchFilter(String keyword,String district){
		this.keyword = keyword;
		this.district = district;
		reloadList();
		tabView.reset();
		updateFilterText();
	}
	
	public void setHeightFilter(int filter){
		// 0 is mapped to -1 (no selection). Example: 0 gives -1 and no summary segment; 2 shows
		// ReportConfig.otherOptions[2].
		this.heightFilter = filter == 0 ? -1 : filter;
		reloadList();
		tabView.reset();
		updateFilterText();
	}
	
	@Override
	public void onLoadMore() {
		// Only load-more asks for a page other than 1.
		DataManager.getDiscoverManager().requestCityWide(genderFilter, keyword, district, minAge, maxAge, minHeight,
				maxHeight, heightFilter, userList.getNextPage(), this);
	}
	
	public void setGenderFilter(int filter){
		this.genderFilter = filter;
		reloadList();
		tabView.reset();
		updateFilterText();
	}
	
	@Override
	public void onRefresh() {
		DataManager.getDiscoverManager().requestCityWide(genderFilter, keyword, district, minAge, maxAge, minHeight,
				maxHeight, heightFilter, 1, this);
	}

	public void reloadList() {
		DataManager.getDiscoverManager().requestCityWide(genderFilter, keyword, district, minAge, maxAge, minHeight,
				maxHeight, heightFilter, 1, this);
	}
	
	/*
	 *  刷新筛选框内容说明文字
	 * */
	public void updateFilterText(){
		// Each filter adds a segment prefixed with "、", or nothing when unset. For age and height,
		// 0 is also treated as unset. Example: genderFilter 2, minAge 20, maxAge -1, minHeight
		// 160, maxHeight 175 gives "筛选条件：女、20岁以上、160-175cm". A keyword with a district shows as
		// "keyword-district".
		conditionText.setText("筛选条件：" + (genderFilter == -1 ? "" : genderNames[genderFilter]) + 
			(minAge == -1 ? "" : minAge == 0 ? "" : "、"	+ (maxAge == -1 ? minAge + "岁以上" : minAge + "-" + maxAge + "岁")) + 
			(minHeight == -1 ? "" : minHeight == 0 ? "" : "、"	+ (maxHeight == -1 ? minHeight + "cm以上" : minHeight + "-" + maxHeight + "cm")) + 
			(heightFilter == -1 ? "" : "、" + ReportConfig.otherOptions[heightFilter]) + 
			(TextUtils.isEmpty(keyword) ? "" : "、"	+ (TextUtils.isEmpty(this.district) ? keyword : keyword + "-" + this.district)));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_frame_layout_number);

		initViews();
		loadData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position is shifted by one, treating row 0 of the ExListView as a non-data row.
		UserInfo user = (UserInfo) userList.getList().get(position - 1);
		DialogHelper.openUserDetail(this, user.getuId());
	}

}
