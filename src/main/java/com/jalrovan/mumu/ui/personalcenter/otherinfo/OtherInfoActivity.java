/*
 * Shows another user's profile page for the uid passed in the intent. onCreate finishes any
 * earlier instance, inflates the layout, looks up the containers, starts loading the user and sets
 * up the title bar. UserInfoCallback then fills the shared fields user and the five panels, and
 * switches the state layout to content or error. Later loads reuse the panels through bindUser
 * instead of adding new views. The share button reads user and does nothing until a load has
 * succeeded.
 */
package com.jalrovan.mumu.ui.personalcenter.otherinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomFrameLayout;
import com.jalrovan.mumu.module.center.profile.UserDetail;
import com.jalrovan.mumu.ui.personalcenter.action.OnProfileActionListener;
import com.jalrovan.mumu.ui.personalcenter.action.ProfileAction;
import com.jalrovan.mumu.ui.personalcenter.myInfo.profile.MyInfoCardPanel;
import com.jalrovan.mumu.ui.personalcenter.myInfo.profile.MyInfoPanel;
import com.jalrovan.mumu.ui.personalcenter.otherinfo.profile.FollowPanel;
import com.jalrovan.mumu.ui.personalcenter.otherinfo.profile.OtherInfoPanel;
import com.jalrovan.mumu.ui.personalcenter.otherinfo.profile.PhotoSection;

/**
 * 他人资料卡页
 */
public class OtherInfoActivity extends BaseActivity implements View.OnClickListener, OnProfileActionListener {

    /**
     * Null until the first successful load; UserInfoCallback writes it and ShareClickListener
     * reads it.
     */
    UserDetail user;
    /**
     * Falls back to 0 when the intent carries no uid extra.
     */
    long userId;

    LinearLayout topContainer;
    LinearLayout bottomContainer;
    CustomFrameLayout stateLayout;

    /**
     * All five panels stay null until the first successful response creates them together;
     * UserInfoCallback checks infoPanel to tell a first load from a reload.
     */
    MyInfoPanel infoPanel;
    PhotoSection photoPanel;
    MyInfoCardPanel detailPanel;
    OtherInfoPanel basicPanel;
    FollowPanel actionPanel;

    /**
     * Holds the most recent instance, so opening another profile finishes the page that was open
     * before it.
     */
    private static BaseActivity sLastActivity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishPreviousInstance();
        userId = getIntent().getLongExtra("uid", 0);
        setContentView(R.layout.other_profile);
        // initViews must follow setContentView so the lookups find views, and must precede
        // loadUser, which uses stateLayout straight away.
        initViews();
        loadUser();
        initTitleBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
    }

    private void initTitleBar() {
        showBackButton(R.id.title_back);
        setRightButtonIcon(R.drawable.icon_sharing, new ShareClickListener(this));
    }

    private void loadUser() {
        stateLayout.showChild(R.id.loading_view);
        ModuleHub.getCenterModule().loadOtherInfo(new UserInfoCallback(this), userId, true);
    }

    private void initViews() {
        topContainer = (LinearLayout) findViewById(R.id.top_panel_container);
        bottomContainer = (LinearLayout) findViewById(R.id.bottom_bar);
        stateLayout = (CustomFrameLayout) findViewById(R.id.layout_state);
        stateLayout.setVisibleIds(new int[]{R.id.content_panel, R.id.no_network_view, R.id.loading_view, R.id.load_error_view});
    }

    private void finishPreviousInstance() {
        if (sLastActivity != null){
            try {
                sLastActivity.finish();
            } catch (Exception e) {
                LogUtils.logThrowable(e);
            }
        }

        sLastActivity = this;
    }


    @Override
    public void onActionSelected(ProfileAction action) {
    }

    /**
     * Refreshes the existing panels with a newly loaded user; every panel field is dereferenced,
     * so this only works after the first load has created them.
     */
    void bindUser(UserDetail user) {
        actionPanel.bindUser(user);
        photoPanel.bindUser(user);
        basicPanel.bindUserInfo(user);
        detailPanel.update(user, false);
        infoPanel.showProfile(user);
        setTitleText(user.getNickName());
    }

}
