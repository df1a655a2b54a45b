/*
 * Shows the user's ID certification state from the stored profile, together with a fixed list of
 * benefit items. When the user is not certified, a start button opens the verify screen. When the
 * user is certified, a left title button offers a confirmation dialog whose confirm button calls
 * abandonCertify. The status is refreshed again whenever an MT_MyInfo_Change event arrives.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomScollListView;
import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.Authenticate.AuthItem;
import com.jalrovan.mumu.module.center.profile.UserDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 身份证认证页面.
 */
public class IDAuthenticateAct extends BaseActivity {

    private TextView statusText;
    private Button actionButton;
    private CustomScollListView listView;
    private IDAuthenticateAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cert_id);
        setTitleText("身份证认证");
        showBackButton(R.id.iv_title_bar_return);

        statusText = (TextView) findViewById(R.id.activity_cert_id_status);
        listView = (CustomScollListView) findViewById(R.id.activity_cert_id_cslv);
        adapter = new IDAuthenticateAdapter(this, buildAuthItems());
        listView.setAdapter(adapter);
        // The adapter is built with its full item list here, so the list is shown at once.
        adapter.notifyDataSetChanged();

        actionButton = (Button) findViewById(R.id.activity_cert_id_start);
        actionButton.setOnClickListener(clickListener);

        // Runs after actionButton and statusText are found, because both views are changed by this
        // call.
        refreshCertifyStatus();

        addEventListener(EventType.MT_MyInfo_Change, new InfoChangeListener(this));
    }

    /**
     * A null profile changes nothing; certify_idcard 0 means uncertified and any other value means
     * certified.
     */
    void refreshCertifyStatus() {
        UserDetail user = ModuleHub.getCenterModule().getProfile();
        if (null != user) {
            if (user.getCertify_idcard() == 0) {
                showUncertified();
            } else {
                showCertified();
            }
        }
    }

    /* 未认证 */
    final void showUncertified() {
        // The left title button gets empty text and no listener, so no revoke action is offered.
        setLeftButton("", null);
        actionButton.setVisibility(View.VISIBLE);
        statusText.setText("未认证");
        statusText.setEnabled(false);
    }

    /* 已认证 */
    private void showCertified() {
        // Reuses the same listener as the start button, and that listener sends any click that is
        // not the start button to the revoke dialog.
        setLeftButton("放弃认证", clickListener);
        actionButton.setVisibility(View.GONE);
        statusText.setText("已认证");
        statusText.setEnabled(true);
    }

    private List buildAuthItems() {
        List items = new ArrayList<AuthItem>();
        // The first constructor argument runs from 2 to 5 in insertion order.
        items.add(new AuthItem(2, R.drawable.icon_wdhy, "查看Ta的", "择友问答", "进一步了解对方的想法和现状"));
        items.add(new AuthItem(3, R.drawable.icon_djhd, "立即获得", "3000金币", "单独购买价值为30元"));
        items.add(new AuthItem(4, R.drawable.icon_rzdj, "认证等级", "+1", "专属认证标志让你更有优势"));
        items.add(new AuthItem(5, R.drawable.icon_xxdj, "诚信星级", "+1", "获得更多诚信星级权限"));

        return items;
    }

    /**
     * A field initializer runs before onCreate, so this listener already exists when the button
     * and title bar use it.
     */
    View.OnClickListener clickListener = new AuthenticateButtonListener(this);

    final void showRevokeDialog(String title) {
        // 取消认证
        DialogHelper.create(this, 0.3).setMessage(title)
                .setLeftButton("再考虑一下", new CancelDialogListener(this))
                .setRightButton("确认", new ConfirmDialogListener(this));
    }

    /* 放弃认证 */
    final void abandonCertify() {
        LoadingDialog.show(this, "放弃中...");
        // The loading dialog stays up until IDAuthenticateCallback handles the reply.
        ModuleHub.getDiscoverModule().getIdCard(new IDAuthenticateCallback(this));
    }
}
