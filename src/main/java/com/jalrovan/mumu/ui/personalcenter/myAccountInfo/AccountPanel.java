package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseView;

/**
 * What my account holds besides coins: the gifts I received and the prizes I won, each row
 * opening its list.
 */
public class AccountPanel extends BaseView {

    public AccountPanel(final Context context) {
        super(context);
        setLayout(R.layout.account_panel);
        setOnClick(R.id.account_panel_gift, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, MyGiftAct.class));
            }
        });
        setOnClick(R.id.account_panel_prize, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, MyPrizeAct.class));
            }
        });
    }
}
