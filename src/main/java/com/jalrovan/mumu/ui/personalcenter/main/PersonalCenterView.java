/*
 * Shows the personal center screen: it fills four counters from a UserDetail, attaches unread
 * badges for four tab types, and turns clicks on four rows into screen launches through
 * ActivityNavigator. The constructor sets things up in a fixed order, because each step uses the
 * fields the step before it fills: layout, then view lookup, then click wiring, then data.
 * bindData is public, so a caller can refresh the counters and badges with newer data without
 * rebuilding the view.
 */
package com.jalrovan.mumu.ui.personalcenter.main;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BadgeView;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.center.profile.UserDetail;
import com.jalrovan.mumu.module.unread.UnreadTabType;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

public class PersonalCenterView extends BaseView implements View.OnClickListener {

    LinearLayout settingRow;
    TextView pursueCount;
    TextView luckCount;
    BadgeView girlPursueBadge;
    BadgeView giftBadge;
    BadgeView luckyBadge;
    BadgeView surpriseBadge;
    TextView giftCount;
    TextView surpriseCount;
    LinearLayout accountRow;
    LinearLayout giftRow;
    LinearLayout walletRow;

    public PersonalCenterView(Context context, UserDetail psnCtlData) {
        super(context);
        // The layout is set before initViews so the id lookups have the personcenter layout to
        // search.
        this.setLayout(R.layout.personcenter);
        this.initViews();
        this.bindClicks();
        this.bindData(psnCtlData);
    }

    private void initViews() {
        accountRow = (LinearLayout) this.findViewById(R.id.account);
        walletRow = (LinearLayout) this.findViewById(R.id.wallet);
        giftRow = (LinearLayout) this.findViewById(R.id.my_gift_layout);
        settingRow = (LinearLayout) this.findViewById(R.id.setting_layout);

        pursueCount = (TextView) this.findViewById(R.id.girlpursue_num);
        giftCount = (TextView) this.findViewById(R.id.gift_num);
        luckCount = (TextView) this.findViewById(R.id.luck_num);
        surpriseCount = (TextView) this.findViewById(R.id.surprise_provid_num);
        girlPursueBadge = (BadgeView) this.findViewById(R.id.girlpursue_badge);
        giftBadge = (BadgeView) this.findViewById(R.id.gift_badge);
        luckyBadge = (BadgeView) this.findViewById(R.id.lucky_badge);
        surpriseBadge = (BadgeView) this.findViewById(R.id.surprise_badge);
    }

    private void bindClicks() {
        accountRow.setOnClickListener(this);
        walletRow.setOnClickListener(this);
        giftRow.setOnClickListener(this);
        settingRow.setOnClickListener(this);
    }

    /**
     * Requires psnCtlData and its getSeek() result to be non-null. Three counters come from the
     * seek part and the luck counter from the top level. String.valueOf turns each value into
     * text, so a count such as 0 shows as "0"; a plain int passed straight to setText would be
     * read as a string resource id.
     */
    public void bindData(UserDetail psnCtlData) {
        pursueCount.setText(String.valueOf(psnCtlData.getSeek().getSeekCount()));
        giftCount.setText(String.valueOf(psnCtlData.getSeek().getGiftCount()));
        luckCount.setText(String.valueOf(psnCtlData.getLuck()));
        surpriseCount.setText(String.valueOf(psnCtlData.getSeek().getSurpriseCount()));
        // Each badge is handed to the settings module with its unread tab type, and what the badge
        // shows is then up to that module.
        ModuleHub.getSettingsModule().bindBadge(UnreadTabType.girlpursue, girlPursueBadge);
        ModuleHub.getSettingsModule().bindBadge(UnreadTabType.giftandprovid, giftBadge);
        ModuleHub.getSettingsModule().bindBadge(UnreadTabType.lucky, luckyBadge);
        ModuleHub.getSettingsModule().bindBadge(UnreadTabType.surprise, surpriseBadge);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Only the four rows wired in bindClicks reach this
        // method, and any other id falls through with no action.
        switch (view.getId()) {
            case R.id.account:
                ActivityNavigator.openMyWoor(getContext());
                break;
            case R.id.wallet:
                ActivityNavigator.openGirlGift(getContext());
                break;
            case R.id.my_gift_layout:
                ActivityNavigator.openMyLuck(getContext());
                break;
            case R.id.setting_layout:
                ActivityNavigator.openMySurprise(getContext());
                break;
        }
    }
}
