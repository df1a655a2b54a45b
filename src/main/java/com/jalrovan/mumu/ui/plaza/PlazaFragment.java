/*
 * Game plaza screen that stacks a banner panel above a user list panel, both built in
 * onCreateView. Lifecycle callbacks drive them: banner cycling follows resume and visibility. The
 * list reloads page 1 on resume and on every visibility change.
 */
package com.jalrovan.mumu.ui.plaza;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseFragment;

public class PlazaFragment extends BaseFragment {
    private PlazaBannerPanel bannerPanel;
    private PlazaListPanel listPanel;

    /**
     * 初始化视图
     *
     * @param view 当前Fragment布局
     */
    private void initViews(View view) {
        // getActivity() is the context for both panels, and each panel starts its own network load
        // in its constructor.
        bannerPanel = new PlazaBannerPanel(getActivity());
        listPanel = new PlazaListPanel(getActivity());
        LinearLayout banner = (LinearLayout) view.findViewById(R.id.plaza_banner);
        LinearLayout dataList = (LinearLayout) view.findViewById(R.id.plaza_list);
        banner.addView(bannerPanel.getContentView());
        dataList.addView(listPanel.getContentView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout must be inflated before getRootView and initViews look up the two containers.
        super.onCreateView(inflater, container, savedInstanceState);
        inflateView(R.layout.fragment_plaza);
        setTitle("游戏广场");
        View mView = getRootView();
        initViews(mView);
        return mView;
    }

    /**
     * Whenever visibility changes, the banner stops cycling when hidden and cycles again when
     * shown, and the list reloads page 1.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            bannerPanel.getBannerView().stopCycle();
        } else {
            bannerPanel.getBannerView().startCycle();
        }
        listPanel.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display this follows the list panel's constructor load, so page 1 is requested
        // twice.
        bannerPanel.getBannerView().startCycle();
        listPanel.refresh();
    }
}
