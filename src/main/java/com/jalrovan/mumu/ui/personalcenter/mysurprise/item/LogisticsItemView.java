/*
 * Displays one physical-prize row in the surprise list. The constructor inflates the layout, looks
 * up the child views, loads the award's avatar and renders the row by the award's grade. showState
 * maps grades 0 to 3 onto label visibility, button text and the button's click handler, so each
 * state attaches a different listener. After a successful claim, the receive listener's callback
 * calls showState(1, item) on this same row, which moves it to the address step. Every listener
 * attached here reads this row's surprise id when it navigates or calls the server.
 */
package com.jalrovan.mumu.ui.personalcenter.mysurprise.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.center.surprise.DeliveryAddress;
import com.jalrovan.mumu.module.center.surprise.SurpriseResult;

/**
 * 实物的物流item
 */
public class LogisticsItemView extends BaseView {

    ImageView icon;
    TextView statusText;
    TextView stateText;
    TextView actionButton;
    /**
     * Listeners read this through their owner reference when clicked rather than keeping their own
     * copy.
     */
    long surpriseId;

    public LogisticsItemView(Context context, SurpriseResult item, long surpriseId) {
        super(context);
        this.surpriseId = surpriseId;
        setLayout(R.layout.mysurprise_logistics_item);
        // Views must be found before bindData writes to them; with the two calls reversed, the
        // fields it uses would still be null.
        initViews();
        bindData(item);
    }

    private void bindData(final SurpriseResult item) {
        ModuleHub.getCenterModule().loadImage(icon, item.getAwardInfo().getAvatar(), 300);
        showState(item.getAwardInfo().getGrade(), item);
    }

    private void initViews() {
        icon = (ImageView) findView(R.id.iv_mysurprise_item_logistics_icon);
        actionButton = (TextView) findView(R.id.tv_mysurprise_item_btn);
        statusText = (TextView) findView(R.id.tv_mysurprise_item_state);
        stateText = (TextView) findView(R.id.tv_mysurprise_item_logistics_state);
    }

    /**
     * Each case replaces the button's previous click listener, so calling this again with a new
     * state rebinds the action; a state outside 0 to 3 matches no case and leaves every view
     * unchanged.
     */
    public void showState(int state, final SurpriseResult item) {
        switch (state) {
            case 0://可以领取
                // INVISIBLE hides the state label but keeps its space in the layout, unlike GONE.
                stateText.setVisibility(View.INVISIBLE);
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText("收取并感谢他");
                actionButton.setOnClickListener(new LogisticsReceiveClickListener(this, item));
                statusText.setVisibility(View.GONE);
                break;
            case 1://已领取
                stateText.setVisibility(View.VISIBLE);
                stateText.setText("已收取");
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText("填写收货地址");
                actionButton.setOnClickListener(new AddressClickListener(this));
                statusText.setVisibility(View.GONE);
                break;
            case 2://完成 且有物流
                stateText.setVisibility(View.VISIBLE);
                stateText.setText("已完成");
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText("查看物流");
                actionButton.setOnClickListener(new LogisticsClickListener(this));
                statusText.setVisibility(View.VISIBLE);
                // The recipient's name, address and phone are shown on three separate lines of the
                // status text.
                DeliveryAddress address = item.getAwardInfo().getAddressInfo();
                statusText.setText(address.getAddressName() + "\n"
                        + address.getAddress() + "\n"
                        + address.getAddressPhone());
                break;
            case 3://完成 没物流
                stateText.setVisibility(View.VISIBLE);
                stateText.setText("已完成");
                // This state has no logistics to view, so the button is hidden and no listener is
                // attached.
                actionButton.setVisibility(View.GONE);
                statusText.setVisibility(View.VISIBLE);
                DeliveryAddress d = item.getAwardInfo().getAddressInfo();
                statusText.setText(d.getAddressName() + "\n"
                        + d.getAddress() + "\n"
                        + d.getAddressPhone());
                break;
        }
    }

}
