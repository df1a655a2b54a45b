/*
 * Panel shown when no video authentication has been done yet: it inflates its layout, fills a list
 * with fixed privilege entries through IDAuthenticateAdapter and sends the start button to
 * ActivityNavigator.openVideoRecord. VideoAuthenticateAct adds it as child 0 of its frame layout.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate.video;

import android.content.Context;
import android.view.View;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.baseui.CustomScollListView;
import com.jalrovan.mumu.module.center.Authenticate.PrivilegeItem;
import com.jalrovan.mumu.ui.personalcenter.authenticate.IDAuthenticateAdapter;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频认证菜单项.
 */
public class AuthenticateMenuPanel extends BaseView implements View.OnClickListener {

    private CustomScollListView listView;
    private IDAuthenticateAdapter optionsAdapter;

    public AuthenticateMenuPanel(Context context) {
        super(context);
        // The layout must be set before initViews, which looks up the button and the list inside
        // it.
        setLayout(R.layout.moumouai_panel_video_record);
        initViews();
    }

    /**
     * Builds five PrivilegeItem entries with ids 1 to 5 in display order; each takes an icon, a
     * title, a short value and a description line.
     */
    private List buildOptions() {
        List options = new ArrayList();

        options.add(new PrivilegeItem(1, R.drawable.icon_look_user, "查看用户", "私密照", "系统将智能为你匹配通过认证的帅哥美女"));
        options.add(new PrivilegeItem(2, R.drawable.icon_credit_level, "诚信星级", "+1", "获得更多诚信星级权限"));
        options.add(new PrivilegeItem(3, R.drawable.icon_vicinity_users, "附近用户", "定向发送消息", "使用条件定向给你喜欢的用户发消息"));
        options.add(new PrivilegeItem(4, R.drawable.icon_auth_level, "认证等级", "+1", "专属认证标志让你更有优势"));
        options.add(new PrivilegeItem(5, R.drawable.icon_high_select, "高级筛选", "权限开放", "筛选更加优质的用户供你选择~"));

        return options;
    }

    public void initViews() {
        // Clicks on the start button come back to onClick below, where they are matched by view
        // id.
        setOnClick(R.id.start_video_auth_btn, this);

        listView = (CustomScollListView) findViewById(R.id.optionsList);
        optionsAdapter = new IDAuthenticateAdapter(getContext(), buildOptions());
        listView.setAdapter(optionsAdapter);
        optionsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_video_auth_btn:
                ActivityNavigator.openVideoRecord(context);
                break;
            // Any other id falls through to here and does nothing.
            default:
                break;
        }
    }
}
