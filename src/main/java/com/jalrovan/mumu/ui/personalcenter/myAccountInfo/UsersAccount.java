/*
 * Account screen. It sets the title and a detail button, inserts an AccountPanel view into a
 * container, wires the membership button, and shows the user's gold-coin balance. A
 * BalanceChangeListener is registered for MT_Balance_Change events; it is given this activity, so
 * it can reach the package-visible goldcoinView.
 */
package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.module.baseui.BaseActivity;

/**
 * 我的账户
 */

public class UsersAccount extends BaseActivity {

    private LinearLayout panelLayout;
    private AccountPanel accountPanel;
    TextView goldcoinView;

    private void initView() {
        setTitleText(R.id.tv_top_title, "我的账户");
        setRightButton("明细", new DetailListener(this));

        panelLayout = (LinearLayout) findViewById(R.id.coupon_panel);

        accountPanel = new AccountPanel(this);
        // The panel must be built before its view can be added to the container.
        panelLayout.addView(accountPanel.getView());

        findViewById(R.id.open_membership_now).setOnClickListener(new OpenListener(this));

        goldcoinView = (TextView) findViewById(R.id.mymumu_num);
        // The balance is read once here; later changes reach the screen only through the event
        // listener registered below.
        goldcoinView.setText(DataManager.getUserInfo().getUser().getGoldcoin() + "");
        addEventListener(EventType.MT_Balance_Change, new BalanceChangeListener(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usersaccount);
        initView();
    }
}
