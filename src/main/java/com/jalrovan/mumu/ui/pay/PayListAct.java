package com.jalrovan.mumu.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.pay.GoodsItem;
import com.jalrovan.mumu.module.stats.EventTracker;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Pay list for one commodity (extra "commodity"): one PayItemView per channel. A paid order
 * answers resultCode 22 to the opener; the coins themselves come with the server's push.
 */
public class PayListAct extends BaseActivity implements EventListener {

    private final List<PayItemView> payViews = new ArrayList<PayItemView>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paylistact);
        showBackButton(R.id.back_view);
        setTitleText("选择支付方式");

        GoodsItem goodsItem = (GoodsItem) getIntent().getSerializableExtra("commodity");
        EventTracker.reportSubPageWithValue(com.jalrovan.mumu.module.stats.EventType.Pay_enter_page, goodsItem.getName());
        ((TextView) findViewById(R.id.paylist_title_title)).setText(goodsItem.getName());
        ((TextView) findViewById(R.id.paylist_title_money)).setText("￥" + goodsItem.getMoney());

        payViews.add(new PayContext(this, goodsItem));
        payViews.add(new WeChatPayView(this, goodsItem));
        payViews.add(new UnionPayView(this, goodsItem));
        payViews.add(new BankCardPayView(this, goodsItem));
        payViews.add(new PhoneCardPayView(this, goodsItem));
        LinearLayout list = (LinearLayout) findViewById(R.id.paytype_list);
        for (PayItemView view : payViews) {
            list.addView(view.getContentView());
        }
        findViewById(R.id.paylist_contact_issue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openPayCommonIssue(PayListAct.this);
            }
        });
        // WXPayEntryActivity announces a paid WeChat order on the bus.
        showDialog(EventType.Pay_Wx_Msg, this);
    }

    @Override
    public void onEvent(EventType type, ValueHolder holder) {
        onPaySuccess();
    }

    public void onPaySuccess() {
        setResult(22);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (PayItemView view : payViews) {
            view.onActivityResult(requestCode, resultCode, data);
        }
    }
}
