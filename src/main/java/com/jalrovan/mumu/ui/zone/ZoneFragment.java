package com.jalrovan.mumu.ui.zone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.BaseFragment;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.baseui.PullRefreshListener;
import com.jalrovan.mumu.third.easing.Glider;
import com.jalrovan.mumu.third.easing.Skill;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * 圈子: the topics, pinned then newest, with a summary line; the header's tab row opens the
 * publish screen and the rooms chatted in. The header folds to its tab row while the list is
 * scrolled down and unfolds at its top.
 */
public class ZoneFragment extends BaseFragment implements PullRefreshListener, EventListener, AbsListView.OnScrollListener {

    /** How many topics are loaded: the list pages on from here. */
    int cursor = 0;
    ResultListener topicListener = new ZoneTopicListCallback(this);
    View hintView;
    View headerView;
    View slidingView;
    View tabView;
    ExListView topicListView;
    ZoneTopicsAdapter topicsAdapter;
    CustomStatusListView statusLayout;
    private boolean folded = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        inflateView(R.layout.zone_fragment);
        setTitle("圈子");
        headerView = findView(R.id.zone_header);
        slidingView = findView(R.id.zone_sliding);
        tabView = findView(R.id.zone_tab);
        hintView = findView(R.id.zone_hint);
        findView(R.id.zone_open).setOnClickListener(new ZoneOpenClickListener(this));
        findView(R.id.zone_history).setOnClickListener(new ZoneCloseClickListener(this));
        statusLayout = (CustomStatusListView) findView(R.id.zone_list_status);
        topicListView = statusLayout.getListView();
        topicListView.setPullRefreshListener(this);
        topicListView.setPullLoadEnable(true);
        topicListView.setOnScrollListener(this);
        topicListView.setOnTouchListener(new ZoneNoopTouchListener(this));
        topicsAdapter = new ZoneTopicsAdapter(getActivity(), null);
        topicListView.setAdapter(topicsAdapter);
        registerEvent(EventType.MY_Zone_Close, this);
        registerEvent(EventType.MY_Zone_Publish_Success, this);
        statusLayout.showLoading();
        ModuleHub.getZoneModule().requestTopicList(cursor, true, "=", 1, topicListener);
        return getRootView();
    }

    /**
     * Shows the summary in the unfolded header; the hint fades out after a while.
     */
    void showSummary(String summary) {
        ((TextView) hintView).setText(summary);
        hintView.setVisibility(View.VISIBLE);
        fold(false);
        Glider.glide(Skill.SineEaseIn, 3000, ObjectAnimator.ofFloat(hintView, "alpha", 1f, 0f), new ZoneHideEasingListener(this)).start();
    }

    void dismissLoading() {
        LoadingDialog.dismiss(0, new ZoneEmptyCallback(this));
    }

    private void fold(boolean fold) {
        if (fold == folded) return;
        folded = fold;
        float full = getResources().getDimension(R.dimen.zone_header_height);
        float from = fold ? full : tabView.getHeight(), to = fold ? tabView.getHeight() : full;
        Glider.glide(Skill.ExpoEaseOut, 300, ValueAnimator.ofFloat(from, to), new ZoneScrollEasingListener(this)).start();
    }

    @Override
    public void onRefresh() {
        new ZoneDecreaseCallback(this).execute();
    }

    @Override
    public void onLoadMore() {
        new ZoneIncreaseCallback(this).execute();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        fold(firstVisibleItem > 1);
    }

    /**
     * A topic published or closed: the list starts again from the top.
     */
    @Override
    public void onEvent(EventType type, ValueHolder value) {
        ModuleHub.getZoneModule().requestTopicList(cursor, true, "=", 1, topicListener);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ModuleHub.getZoneModule().requestTopicList(cursor, true, "=", 1, topicListener);
        }
    }
}
