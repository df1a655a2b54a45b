/*
 * Profile overview screen that builds five panels from the current user's details and redraws them
 * whenever a watched event arrives. onCreate sets up the title bar, stacks the panels into one
 * container and hooks up events. refreshPanels later rereads the user detail from the center
 * module and pushes it into every panel and the title. A privilege change also dispatches an
 * update-my-info event before the redraw, and onResume posts a delayed runnable bound to this
 * activity.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.center.profile.UserDetail;
import com.jalrovan.mumu.ui.personalcenter.myInfo.profile.MyInfoCardPanel;
import com.jalrovan.mumu.ui.personalcenter.myInfo.profile.MyInfoPanel;
import com.jalrovan.mumu.ui.personalcenter.myInfo.profile.MyInfoView;
import com.jalrovan.mumu.ui.personalcenter.myInfo.profile.PhotoListView;
import com.jalrovan.mumu.ui.personalcenter.myInfo.profile.SecretPhotoView;

/**
 * 我的资料主界面
 */
public class MyInfoActivity extends BaseActivity implements EventListener, View.OnClickListener {
	
	/**
	 * Vertical holder the panels are inserted into; it must be found before initPanels runs.
	 */
	LinearLayout container;
	
	MyInfoPanel basicInfoPanel;
	
	PhotoListView photoPanel;
	
	SecretPhotoView secretPhotoPanel;
	
	MyInfoCardPanel labelPanel;
	
	MyInfoView summaryPanel;


    /**
     * Every event passed here redraws all panels, whatever its type; only MT_Privilege_Change
     * first fires MT_Update_MyInfo with no payload.
     */
    @Override
    public void onEvent(EventType type, ValueHolder data) {
        if (type == EventType.MT_Privilege_Change) {
        	EventBus.getInstance().dispatch(EventType.MT_Update_MyInfo, (ValueHolder) null);
        }
        refreshPanels();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_myinfo_activity);

        initTitleBar();
        initContainer();
        initPanels();

        registerEvents();
    }

	@Override
    protected void onResume() {
        super.onResume();
        // Posted through the event bus with a 100 ms delay rather than run inline.
        EventBus.getInstance().postDelayed(new InfoRefreshRunnable(this), 100L);
    }

    private void initTitleBar() {
        showBackButton(R.id.back_view);
        // The title starts as the nickname and is set again on each refreshPanels call.
        setTitleText(ModuleHub.getCenterModule().getUserDetail().getNickName());
        setRightButtonIcon(R.drawable.myinfo_share_icon, new ShareClickListener(this));
    }

    private void initContainer() {
    	container = (LinearLayout)findViewById(R.id.container);
    }
    
    /**
     * All five panels are built from the same UserDetail instance read here.
     */
    private void initPanels() {
    	UserDetail userDetail = ModuleHub.getCenterModule().getUserDetail();
    	basicInfoPanel = new MyInfoPanel(this, userDetail, 1);
    	photoPanel = new PhotoListView(this, userDetail.getPhotos());
    	secretPhotoPanel = new SecretPhotoView(this, userDetail.getSecrct_photolist());
    	labelPanel = new MyInfoCardPanel(this, userDetail, true);
    	summaryPanel = new MyInfoView(this, userDetail);
    	
    	// Each view is inserted at index 0, so the last one added ends up on top. The final order
    	// is basic info, photos, secret photos, labels, summary, ahead of anything the layout
    	// already held.
    	container.addView(summaryPanel.getContentView(), 0);
    	container.addView(labelPanel.getContentView(), 0);
    	container.addView(secretPhotoPanel.getContentView(), 0);
    	container.addView(photoPanel.getContentView(), 0);
    	container.addView(basicInfoPanel.getContentView(), 0);
    }

	private void registerEvents() {
        // Called with this activity for both event types that onEvent tests for.
        showDialog(EventType.MT_MyInfo_Change, this);
        showDialog(EventType.MT_Privilege_Change, this);
    }

	/**
	 * 刷新各个面板
	 */
	final void refreshPanels() {
		// Reread on every call rather than kept from onCreate.
		UserDetail ud = ModuleHub.getCenterModule().getUserDetail();

		setTitleText(ud.getNickName());
		basicInfoPanel.showProfile(ud);
		photoPanel.refreshPhotos(ud.getPhotos());
		secretPhotoPanel.setPhotos(ud.getSecrct_photolist());
		labelPanel.update(ud, true);
		summaryPanel.bindProfile(ud);
	}
	
	@Override
	public void onClick(View v) {
	}

}
