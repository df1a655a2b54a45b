/*
 * Shows the user's dating-info settings as two panels, a basic info view and a quick edit panel,
 * each added into its own container. Both are filled from DataManager when they are created and
 * redrawn whenever an MT_MyInfo_Change event arrives. Each resume posts a RefreshTask through the
 * EventBus after 100 ms, and destroying the screen dispatches MT_Update_MyInfo.
 */
package com.jalrovan.mumu.ui.personalcenter.info.palset;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.center.user.UserInfo;
import com.jalrovan.mumu.ui.personalcenter.info.infoset.view.BasicInfoView;
import com.jalrovan.mumu.ui.personalcenter.info.panel.InfoPanelView;
import com.jalrovan.mumu.ui.personalcenter.info.panel.PanelType;

/**
 * 交友信息设置
 */

public class PalMessageActivity extends BaseActivity implements EventListener {
    private LinearLayout basicInfoContainer;
    private LinearLayout quickEditContainer;
    InfoPanelView quickEditView;
    BasicInfoView basicInfoView;

    private void bindViews() {
        basicInfoContainer = (LinearLayout) findViewById(R.id.basic_info_panel);
        quickEditContainer = (LinearLayout) findViewById(R.id.quick_edit_panel);
    }

    private void setupViews() {
        UserInfo info = DataManager.getUserManager().getMyInfo();

        // Both views must exist before registerEvent runs in onCreate, since onEvent calls refresh
        // on them.
        basicInfoView = new BasicInfoView(this, info);
        quickEditView = new InfoPanelView(this, PanelType.quick_edit, 2);

        basicInfoContainer.addView(basicInfoView.getContentView());
        quickEditContainer.addView(quickEditView.getContentView());
    }

    @Override
    public void onEvent(EventType eventType, ValueHolder event) {
        if (eventType == EventType.MT_MyInfo_Change) {
            // The basic view is refreshed from getMyInfo and the quick edit panel from
            // getMyDetailInfo; other event types are ignored.
            basicInfoView.refresh(DataManager.getUserManager().getMyInfo());
            quickEditView.refresh(DataManager.getUserManager().getMyDetailInfo());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pal_message);

        initTitle(R.id.pub_title_left_back_btn, "交友信息设置");

        bindViews();
        setupViews();

        registerEvent(EventType.MT_MyInfo_Change, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The event carries no value, so a null ValueHolder is passed.
        EventBus.getInstance().dispatch(EventType.MT_Update_MyInfo, (ValueHolder) null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The task runs 100 ms later, not during onResume itself.
        EventBus.getInstance().postDelayed(new RefreshTask(this), 100L);
    }
}
