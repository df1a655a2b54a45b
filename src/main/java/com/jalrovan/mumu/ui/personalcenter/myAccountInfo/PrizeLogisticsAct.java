/*
 * Order detail screen for a claimed prize. onCreate sets the title, shows a loading dialog, binds
 * the views, then requests the order by the intent's id. onResult dismisses the dialog and fills
 * the views from the JSON reply, choosing a layout by its type field. Type 2 shows the recipient
 * and address, with status 2 or 3 deciding the status text; type 3 hides the address sections and
 * shows the recharge phone. Any other type leaves the layout untouched, and a failed reply only
 * shows a toast.
 */
package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

import org.json.JSONObject;

/**
 * 物流页面
 */
public class PrizeLogisticsAct extends BaseActivity implements ResultListener {

    private TextView statusView;//订单状态
    private TextView numView;//数量
    //收货人信息
    private TextView nameView;//收货人姓名
    private TextView phoneView;//收货人手机号码
    private TextView regionView;//地区
    private TextView addressView;//详细地址

    /**
     * Four container layouts that onResult hides, depending on order type and status.
     */
    private LinearLayout infoLayout, shipLayout, phoneLayout, recipientLayout;//信息区和物流信息区
    private Intent orderIntent;

    /**
     * Only looks up the views; nothing is filled until the reply arrives.
     */
    private void initView(){
        numView = (TextView) findViewById(R.id.prize_logistics_num);
        phoneView = (TextView) findViewById(R.id.prize_logistics_phone);
        nameView = (TextView) findViewById(R.id.prize_logistics_name);
        addressView = (TextView) findViewById(R.id.prize_logistics_address);
        statusView = (TextView) findViewById(R.id.prize_logistics_status);
        regionView = (TextView) findViewById(R.id.prize_logistics_region);
        shipLayout = (LinearLayout) findViewById(R.id.prize_logistics_info_ship);
        infoLayout = (LinearLayout) findViewById(R.id.prize_logistics_info);
        recipientLayout = (LinearLayout) findViewById(R.id.prize_logistics_recipient);
        phoneLayout = (LinearLayout) findViewById(R.id.prize_logistics_phone_ll);
    }

    private void showTitleAndLoading() {
        setTitleText(R.id.tv_top_title, "领取信息");
        LoadingDialog.show(this, "加载中");
    }

    private void requestOrder(){
        orderIntent = getIntent();
        // A missing id extra gives -1, which is still sent as the order id.
        DataManager.getProductManager().requestOrderInfo(orderIntent.getLongExtra("id", -1), this);
    }

    @Override
    public void onResult(Response result) {
        LoadingDialog.dismiss();
        if (result.isSuccess()) {
            JSONObject jsonObject = result.getJsonObject();
            // The opt readers return 0 or an empty string for absent keys, so a reply without type
            // matches neither branch and the screen keeps its layout defaults.
            int type = jsonObject.optInt("type");
            int progress = jsonObject.optInt("status");
            long num = jsonObject.optLong("num");
            String name = jsonObject.optString("address_name");
            String phone = jsonObject.optString("address_phone");
            String address = jsonObject.optString("address");
            String orderPhone = jsonObject.optString("charge_phone");
            String province = jsonObject.optString("province");
            String city = jsonObject.optString("city");

            if (type == 2) {//选择的是地址
                // Status 2 hides the shipping section and leaves the quantity unset, and status 3
                // fills the quantity. Any other status leaves the status text unchanged, but the
                // recipient fields below are still filled.
                if (progress == 2) {//待发货的界面布局
                    statusView.setText("等待发货");
                    shipLayout.setVisibility(View.GONE);
                } else if (progress == 3) {//已完成的界面布局
                    statusView.setText("已完成");
                    // Concatenating with an empty string turns the long into text, e.g. 2 becomes
                    // "2".
                    numView.setText(num + "");
                }
                // Province and city are joined with no separator: province A and city B show as
                // "AB".
                regionView.setText(province + city);

                nameView.setText(name);
                phoneView.setText(phone);
                addressView.setText(address);
            } else if (type == 3) {//输入的是手机号充值(都是已完成的)
                shipLayout.setVisibility(View.GONE);
                infoLayout.setVisibility(View.GONE);
                phoneLayout.setVisibility(View.GONE);
                recipientLayout.setVisibility(View.GONE);

                // The recharge phone goes into the same phoneView that type 2 uses for the
                // recipient's phone.
                phoneView.setText(orderPhone);
                statusView.setText("已领取");
            }
        } else {
            ToastUtils.showText(result.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize_logistics);
        // The loading dialog is shown before the request is sent; onResult dismisses it whatever
        // the outcome.
        showTitleAndLoading();
        initView();
        // requestOrder comes after initView because onResult writes into the views that initView
        // binds.
        requestOrder();
    }
}
