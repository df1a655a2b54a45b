/*
 * Displays one avatar-type prize row. The constructor inflates the layout, finds the child views,
 * and binds the avatar and nickname. Only grade 0 gets a claim button wired to a receive listener;
 * any other grade shows the status text and hides the button. Its fields are package-visible so
 * the claim callback can switch these same views after a successful claim.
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
 * 件头像类型的奖品item
 */
public class PrizeItemView extends BaseView {

    ImageView icon;
    TextView titleText;
    TextView statusText;
    TextView actionButton;
    long surpriseId;

    public PrizeItemView(Context context, SurpriseResult item, long surpriseId) {
        super(context);
        setLayout(R.layout.mysurprise_prize_item);
        this.surpriseId = surpriseId;
        initViews();
        bindData(item);
    }

    private void bindData(final SurpriseResult item) {
        ModuleHub.getCenterModule().loadImage(icon, item.getAwardInfo().getAvatar(), 300);
        titleText.setText(item.getAwardInfo().getNickname());
        if (item.getAwardInfo().getGrade() == 0) {
            actionButton.setText("收取并感谢他");
            statusText.setVisibility(View.GONE);
            actionButton.setOnClickListener(new ReceiveClickListener(this));
        } else {
            statusText.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        // The icon is looked up under the same view id that the logistics row uses.
        icon = (ImageView) findView(R.id.iv_mysurprise_item_logistics_icon);
        titleText = (TextView) findView(R.id.tv_mysurprise_item_title);
        actionButton = (TextView) findView(R.id.tv_mysurprise_item_btn);
        statusText = (TextView) findView(R.id.tv_mysurprise_item_state);
    }

}
