package com.jalrovan.mumu.ui.pay;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.pay.GoodsItem;

/**
 * One pay channel row of PayListAct: icon, title, remark and a pay button; each channel sets the
 * texts and answers the button.
 */
public class PayItemView extends BaseView implements View.OnClickListener {

    final Context hostContext;
    final GoodsItem goodsItem;
    ImageView iconView;
    TextView titleView;
    TextView descView;

    public PayItemView(final Context context, final GoodsItem goodsItem) {
        super(context);
        this.hostContext = context;
        this.goodsItem = goodsItem;
        setLayout(R.layout.pay_item);
        iconView = (ImageView) findViewById(R.id.pay_item_icon);
        titleView = (TextView) findViewById(R.id.pay_item_title);
        descView = (TextView) findViewById(R.id.pay_item_remark);
        findViewById(R.id.pay_item_pay).setOnClickListener(this);
    }

    public Activity getActivity() {
        return (Activity) hostContext;
    }

    /** The server makes the order for channel tp; the reply's PayOrder goes to callback. */
    void requestOrder(final int tp, final long productId, final ResultListener callback) {
        ModuleHub.getDiscoverModule().createOrder(getActivity(), tp, productId, callback);
    }

    @Override
    public void onClick(final View v) {
    }
}
