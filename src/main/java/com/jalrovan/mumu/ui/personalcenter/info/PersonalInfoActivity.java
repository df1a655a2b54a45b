/*
 * Profile detail page for either the current user or another user. onCreate picks the case by
 * comparing the uid extra with App.uid, then builds the shared header views and either a self
 * panel or an other-user panel. The self page follows my-info changes through events and onResume.
 * The other page shows, once, the UserInfo passed in the intent.
 */
package com.jalrovan.mumu.ui.personalcenter.info;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.center.user.UserInfo;
import com.jalrovan.mumu.ui.personalcenter.info.panel.BasicInfoView;
import com.jalrovan.mumu.ui.personalcenter.info.panel.InfoPanelView;
import com.jalrovan.mumu.ui.personalcenter.info.panel.PanelType;
import com.jalrovan.mumu.ui.personalcenter.info.panel.SummaryView;

public class PersonalInfoActivity extends BaseActivity implements EventListener {

    /**
     * Set once in onCreate before any view is built; every refresh path checks it.
     */
    private boolean isSelf;

    private LinearLayout headerContainer;
    private LinearLayout panelContainer;

    private SummaryView summaryView;
    private BasicInfoView basicInfoView;
    private InfoPanelView infoPanel;

    private void bindViews() {
        headerContainer = (LinearLayout) findViewById(R.id.personal_info_header_container);
        panelContainer = (LinearLayout) findViewById(R.id.personal_info_panel_container);
    }

    private void showUserInfo(UserInfo mUserInfo) {
        summaryView.setUserInfo(mUserInfo);
        basicInfoView.setUserInfo(mUserInfo);
        if (isSelf) {
            // On the self page infoPanel must already exist here; initContent ensures this by
            // creating the self panel before the first call.
            infoPanel.refresh();
        }
    }

    private void showOtherPanel(UserInfo mUserInfo) {
        // Clears the container, so the other-user panel replaces any earlier one.
        panelContainer.removeAllViews();
        infoPanel = new InfoPanelView(this, PanelType.other_panel, 0);
        infoPanel.setUserInfo(mUserInfo);
        panelContainer.addView(infoPanel.getContentView());
    }

    private void initContent() {
        summaryView = new SummaryView(this, null);
        basicInfoView = new BasicInfoView(this, null);
        headerContainer.addView(summaryView.getContentView());
        headerContainer.addView(basicInfoView.getContentView());

        if (isSelf) {
            infoPanel = new InfoPanelView(this, PanelType.self_panel, 0);
            panelContainer.addView(infoPanel.getContentView());
            showUserInfo(DataManager.getUserCenter().getMyInfo());
            addEventListener(EventType.MT_MyInfo_Change, this);
        } else {
            // The same object from the otherInfo extra fills both the panel and the header.
            UserInfo otherInfo = getIntent().getParcelableExtra("otherInfo");
            showOtherPanel(otherInfo);
            showUserInfo(otherInfo);
        }
    }

    @Override
    public void onEvent(EventType eventType, ValueHolder event) {
        // Only the user's own page reacts, and only to my-info change events.
        if (isSelf && eventType == EventType.MT_MyInfo_Change) {
            showUserInfo(DataManager.getUserCenter().getMyInfo());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no uid extra the default is App.uid, so the page counts as the user's own; an extra
        // holding another id gives false.
        isSelf = getIntent().getLongExtra("uid", App.uid) == App.uid;

        setContentView(R.layout.activity_personal_info);
        initTitle(R.id.title, "资料详情");

        bindViews();
        initContent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Other users' pages are not refreshed here, since their data came only from the intent.
        if (isSelf) {
            showUserInfo(DataManager.getUserCenter().getMyInfo());
        }
    }
}
