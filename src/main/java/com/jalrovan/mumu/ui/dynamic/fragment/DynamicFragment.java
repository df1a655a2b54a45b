/*
 * Hosts a two-page ViewPager with the local list on page 0 and the mark list on page 1, a tab
 * header for each, and title-bar actions that open a filter popup and a publish popup. Tab clicks
 * move the pager and set the highlight directly, while swipes go through a PageChangeListener that
 * holds this fragment. Popup choices are reported to listener objects created with this fragment.
 * The screen opens on the mark page and binds its tab badge to the mark_dynamic unread count.
 */
package com.jalrovan.mumu.ui.dynamic.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.module.baseui.BadgeView;
import com.jalrovan.mumu.module.baseui.BaseFragment;
import com.jalrovan.mumu.module.baseui.buttom.PublishOption;
import com.jalrovan.mumu.module.baseui.buttom.PublishPopup;
import com.jalrovan.mumu.module.baseui.buttom.PublishSelectListener;
import com.jalrovan.mumu.module.message.FilterOption;
import com.jalrovan.mumu.module.message.FilterPopup;
import com.jalrovan.mumu.module.message.FilterSelectListener;
import com.jalrovan.mumu.module.unread.UnreadTabType;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragment extends BaseFragment implements View.OnClickListener{
    private RelativeLayout localTabLayout;
    private RelativeLayout markTabLayout;
    private TextView localTabText;
    private TextView markTabText;
    private View localIndicator;
    private View markIndicator;
    TextView filterView;
    private TextView publishView;
    /**
     * Package-private and not assigned within this class; onHiddenChanged null-checks markFragment
     * before use.
     */
    MarkDynamicFragment markFragment;
    LocalDynamicFragment localFragment;
    private ViewPager viewPager;
    private DynamicPagerAdapter pagerAdapter;
    private BadgeView badgeView;

    /**
     * Created once with this fragment and reused by every popup that onClick opens, so all choices
     * come back to the same fragment.
     */
    private FilterSelectListener filterListener = new FilterSelectAdapterListener(this);
    private PublishSelectListener publishListener = new PublishSelectAdapterListener(this);


    /**
     * Must run after setContentLayout, because every findView searches the inflated layout; the
     * pager adapter uses the child fragment manager, so the two list pages are nested under this
     * fragment.
     */
    private void initViews() {
        badgeView = (BadgeView) findView(R.id.mark_tab_badge);
        localTabLayout = (RelativeLayout) findView(R.id.local_tab_layout);
        markTabLayout = (RelativeLayout) findView(R.id.mark_tab_layout);
        localTabLayout.setOnClickListener(this);
        markTabLayout.setOnClickListener(this);
        localIndicator = findView(R.id.local_tab_indicator);
        markIndicator = findView(R.id.mark_tab_indicator);
        localTabText = (TextView) findView(R.id.local_tab_text);
        markTabText = (TextView) findView(R.id.mark_tab_text);
        filterView = (TextView) findView(R.id.title_right_txt);
        filterView.setOnClickListener(this);

        publishView = (TextView) findView(R.id.title_right_advance);
        publishView.setOnClickListener(this);


        pagerAdapter = new DynamicPagerAdapter(this, getChildFragmentManager());
        viewPager = (ViewPager) findView(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);

        viewPager.setOnPageChangeListener(new PageChangeListener(this));
    }


    /**
     * Highlights page 0 by showing its indicator and giving its label the font_value colour while
     * the mark label is dimmed to base_line; INVISIBLE keeps the hidden indicator's space, so the
     * tab row does not shift.
     */
    final void selectLocalTab() {

        localIndicator.setVisibility(View.VISIBLE);
        localTabText.setTextColor(getResources().getColor(R.color.font_value));
        markTabText.setTextColor(getResources().getColor(R.color.base_line));
        markIndicator.setVisibility(View.INVISIBLE);
    }

    final void selectMarkTab() {

        localIndicator.setVisibility(View.INVISIBLE);
        localTabText.setTextColor(getResources().getColor(R.color.base_line));
        markTabText.setTextColor(getResources().getColor(R.color.font_value));
        markIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Page index 0 is the local list and 1 the mark list; the highlight is set here as
            // well as the page.
            case R.id.local_tab_layout:
                viewPager.setCurrentItem(0);
                selectLocalTab();
                break;
            case R.id.mark_tab_layout:
                viewPager.setCurrentItem(1);
                selectMarkTab();
                break;
            // Builds a fresh popup on each click with three options whose ids 0, 1 and 2 are
            // filter values; the checked option comes from the local page, e.g. a stored filter of
            // 2 pre-checks the third.
            case R.id.title_right_txt:
                List<FilterOption> selectOptions = new ArrayList<FilterOption>();
                selectOptions.add(new FilterOption(0, "查看全部", 0, 0, false));
                selectOptions.add(new FilterOption(1, "只看男", 0, 0, false));
                selectOptions.add(new FilterOption(2, "只看女", 0, 0, false));
                final FilterPopup filterPopup = new FilterPopup(getActivity());
                filterPopup.setOnSelectListener(filterListener);
                filterPopup.setOptions(selectOptions, true);
                Log.d("_test","onClick check "+localFragment.getFilter());
                filterPopup.setChecked(localFragment.getFilter());
                filterPopup.show();
                break;
            // Offers two publish choices with ids 1 and 2, and the selection goes to
            // publishListener.
            case R.id.title_right_advance:
                List<PublishOption> options = new ArrayList<PublishOption>();
                options.add(new PublishOption(1, "个人动态"));
                options.add(new PublishOption(2, "拼图游戏"));
                final PublishPopup publishPopup = new PublishPopup(getActivity());
                publishPopup.setOnSelectListener(publishListener);
                publishPopup.setOptions(options, true);
                publishPopup.show();
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout has to be set before initViews looks up its views.
        setContentLayout(R.layout.dynamic_fragment);
        initViews();
        // Opens on the mark page (index 1), so the mark tab is highlighted to match.
        viewPager.setCurrentItem(1);
        selectMarkTab();
        filterView.setVisibility(View.VISIBLE);
        DataManager.getBadgeManager().bindBadge(UnreadTabType.mark_dynamic, badgeView);
        return getContentView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When this screen is shown again, the mark page reloads only if it has unread items; the
        // null check covers the case where no page has been set yet.
        if (!hidden && markFragment != null) {
            markFragment.refreshIfNeeded();
        }
    }
}
