/*
 * Builds a row of equal-width filter tabs above a panel that can be opened, and keeps at most one
 * tab checked. Each FilterTabView passes its click to onTabClick, which finds the tab's position,
 * updates the checked states and selectedTab, and reports the tab, its index and whether it is now
 * open to the FilterSelectListener. Panel content comes in through setExpandView, and collapse
 * hides and empties the panel when the selection closes or moves. setNameList must run first,
 * since it creates the tabs and wires them to this view.
 */
package com.jalrovan.mumu.ui.plaza.nearby.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;

import java.util.ArrayList;

public class ExpandTabView extends LinearLayout implements TabClickListener {

    /**
     * Tabs in the order setNameList added them, so a tab's list index is the index reported to the
     * listener.
     */
    private ArrayList tabViews;
    private LinearLayout tabContainer;
    private LinearLayout expandPanel;
    private LinearLayout expandContent;
    /**
     * The open tab, or null when nothing is open; onTabClick chooses its branch from this value.
     */
    private FilterTabView selectedTab;
    /**
     * Starts at -1 and is reset to -1 by reset; onTabClick overwrites it only when the clicked tab
     * is found in tabViews.
     */
    private int selectedIndex;
    private FilterSelectListener filterListener;

    public ExpandTabView(Context context) {
        super(context);
        this.tabViews = new ArrayList();
        this.selectedIndex = -1;
        initViews();
    }

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.tabViews = new ArrayList();
        this.selectedIndex = -1;
        initViews();
    }


    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_expand_tab, this);
        tabContainer = (LinearLayout) view.findViewById(R.id.tab_layout);
        expandPanel = (LinearLayout) view.findViewById(R.id.expand_panel);
        expandContent = (LinearLayout) view.findViewById(R.id.expand_content);
        // The panel's own click listener is built with this view so it can act on it.
        expandPanel.setOnClickListener(new ExpandPanelCloseListener(this));
    }

    private void collapse() {
        expandPanel.setVisibility(GONE);
        // Removing the children as well as hiding the panel means setExpandView never shows stale
        // content next to new content.
        expandContent.removeAllViews();
    }

    public void reset() {
        selectedIndex = -1;
        selectedTab = null;
        collapse();
        if (tabViews == null || tabViews.size() == 0) {
            return;
        }
        for (int i = 0; i < tabViews.size(); i++) {
            ((FilterTabView) tabViews.get(i)).setChecked(false);
        }
    }

    @Override
    public void onTabClick(FilterTabView tabView) {
        // Example: tabs A, B, C with B open; clicking C sets selectedIndex to 2, unchecks B,
        // checks C, collapses B's content and reports (C, 2, true).
        FilterTabView[] tabViewArray = (FilterTabView[]) tabViews.toArray(new FilterTabView[tabViews.size()]);

        for (int i = 0; i < tabViewArray.length; i++) {
            if (tabView == tabViewArray[i]) {
                selectedIndex = i;
            }
        }
        // Opening from the closed state does not call collapse, because reset or the previous
        // close already emptied the panel.
        if (selectedTab == null) {
            tabView.setChecked(true);
            selectedTab = tabView;
            if (filterListener != null) {
                filterListener.onFilterSelected(selectedTab, selectedIndex, true);
            }
        } else if (selectedTab == tabView) {
            selectedTab.setChecked(false);
            collapse();
            selectedTab = null;

            if (filterListener != null) {
                filterListener.onFilterSelected(tabView, selectedIndex, false);
            }
        } else {
            for (int i = 0; i < tabViewArray.length; i++) {
                tabViewArray[i].setChecked(tabViewArray[i] == tabView);
            }
            collapse();
            selectedTab = tabView;

            if (filterListener != null) {
                filterListener.onFilterSelected(tabView, selectedIndex, true);
            }
        }
    }

    /**
     * 设置折叠view
     */
    public void setExpandView(View view) {
        // A null view is ignored, which leaves the panel as it was.
        if (view != null) {
            expandPanel.setVisibility(View.VISIBLE);
            expandContent.removeAllViews();
            expandContent.addView(view);
        }
    }

    /**
     * 初始化导航数据
     */
    public void setNameList(ArrayList nameList) {

        if (nameList == null) {
            return;
        }

        // Width 0 with weight 1 gives every tab an equal share of the row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);

        // A 1-pixel-wide divider that fills the row's height.
        LayoutParams lineParam = new LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);

        for (int i = 0; i < nameList.size(); i++) {
            FilterTabView tabView = new FilterTabView(getContext());
            tabView.setText((String) nameList.get(i));
            // Because this class implements TabClickListener, the call uses FilterTabView's
            // TabClickListener overload, so clicks reach onTabClick.
            tabView.setOnClickListener(this);
            tabViews.add(tabView);
            tabView.setLayoutParams(params);
            tabContainer.addView(tabView);

            // Dividers go only between neighbours: n names give n tabs and n - 1 lines. Tabs are
            // appended to any that already exist.
            if (i < nameList.size() - 1) {
                View line = new View(getContext());
                line.setBackgroundColor(getResources().getColor(R.color.line_common));
                line.setLayoutParams(lineParam);
                tabContainer.addView(line);
            }
        }

    }

    public void setOnFilterSelected(FilterSelectListener listener) {
        filterListener = listener;
    }


}
