/*
 * Displays one top-up prize row. The constructor inflates the layout, finds the views, loads the
 * avatar and renders the row by the award's grade through showState. Grade 0 offers a claim, and
 * grade 1 offers a button to enter the phone number. Grades 2 and 3 show the phone number with a
 * progress or finished note and no button. After a successful claim the callback calls
 * showState(1, item), so this method also runs again on a row already on screen.
 */
package com.jalrovan.mumu.ui.personalcenter.mysurprise.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.center.surprise.SurpriseResult;

/**
 * 充值的item
 */
public class TopupItemView extends BaseView {

    ImageView icon;
    TextView statusText;
    TextView stateText;
    TextView actionButton;
    long surpriseId;

    public TopupItemView(Context context, SurpriseResult item, long surpriseId) {
        super(context);
        this.surpriseId = surpriseId;
        // The layout is set before initViews so that the lookups find its children.
        setLayout(R.layout.mysurprise_topup_item);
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
     * Each call replaces the button's listener; a state outside 0 to 3 leaves every view as it
     * was.
     */
    public void showState(int state, final SurpriseResult item) {
        switch (state) {
            case 0://可以领取
                stateText.setVisibility(View.INVISIBLE);
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText("收取并感谢他");
                actionButton.setOnClickListener(new TopupReceiveClickListener(this, item));
                statusText.setVisibility(View.GONE);
                break;
            case 1://已领取
                stateText.setVisibility(View.VISIBLE);
                stateText.setText("已收取");
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText("填写充值手机号");
                actionButton.setOnClickListener(new TopupPhoneClickListener(this));
                statusText.setVisibility(View.GONE);
                break;
            case 2://充值中
                stateText.setVisibility(View.VISIBLE);
                stateText.setText("已完成");
                actionButton.setVisibility(View.GONE);
                statusText.setVisibility(View.VISIBLE);
                // The phone number comes from the award info, and a newline separates it from the
                // progress note.
                statusText.setText("充值手机号:" + item.getAwardInfo().getPhone() + "\n"
                        + "充值将在3个工作日内完成");
                break;
            case 3://已充值完成
                // The state label is hidden but keeps its space in the layout.
                stateText.setVisibility(View.INVISIBLE);
                actionButton.setVisibility(View.GONE);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText("充值手机号:" + item.getAwardInfo().getPhone() + "\n"
                        + "已充值完成");
                break;
        }
    }

}
