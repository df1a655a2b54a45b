/*
 * Bottom-anchored dialog that lists gifts for a target user and shows the current user's gold coin
 * balance. The constructor sets the layout, sizes the window, looks up the views, fills the title
 * and balance, then requests the gift list. GiftListListener later sets the grid's column count
 * and gives the adapter the filtered list. The views, adapter, target user and source id are
 * package-level fields that GiftAdapter, GiftItemClickListener, GiftListListener and
 * GiftSendCallback read or write directly, so renaming them breaks those classes. The balance is
 * read once here and rewritten only by GiftSendCallback after a successful send.
 */
package com.jalrovan.mumu.ui.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.CustomStatusTipView;
import com.jalrovan.mumu.module.baseui.BaseDialog;
import com.jalrovan.mumu.module.center.profile.UserInfo;
import com.jalrovan.mumu.module.stats.EventTracker;
import com.jalrovan.mumu.module.stats.EventType;

/**
 * <p>
 * 送礼物弹框
 */
public class GiftDialog extends BaseDialog implements View.OnClickListener {


    TextView titleText;
    TextView balanceText;

    RelativeLayout closeLayout;
    TextView sendButton;
    GridView giftGrid;

    CustomStatusTipView statusTip;

    GiftAdapter giftAdapter;
    UserInfo targetUser;

    /**
     * Passed to openChannel on each send; it is null when the dialog is opened through show.
     */
    String sourceId;

    public static void show(Context context, UserInfo targetUser) {
        showFrom(context, targetUser, null);
    }

    public static void showFrom(Context context, UserInfo targetUser, String sourceId) {
        GiftDialog dialog = new GiftDialog(context, targetUser, sourceId);
        dialog.showContent();
    }

    public GiftDialog(Context context, UserInfo targetUser, String sourceId) {
        super(context);
        this.targetUser = targetUser;
        this.sourceId = sourceId;

        // The layout must be set before initViews, whose findViewById calls need it. initViews
        // must run before bindUserInfo and loadGifts because both use the views and the adapter it
        // creates.
        setLayoutId(R.layout.com_jalrovan_im_ui_utils_dialog);
        setupWindow();

        initViews();
        bindUserInfo(targetUser);
        loadGifts();

        EventTracker.report(EventType.Gift_enter_page);
    }

    private void bindUserInfo(UserInfo targetUser) {
        titleText.setText("送礼物给：" + targetUser.getNickName());
        // The balance comes from the cached profile at open time, so 120 coins shows "余额：120金币".
        balanceText.setText("余额：" + ModuleHub.getCenterModule().getMyInfo().getGoldcoin() + "金币");
    }

    private void initViews() {
        statusTip = (CustomStatusTipView) findViewById(R.id.status_tip_view);
        giftGrid = (GridView) findViewById(R.id.com_jalrovan_im_ui_utils_gift_grid);
        titleText = (TextView) findViewById(R.id.com_jalrovan_im_ui_utils_dialog_title_text);
        balanceText = (TextView) findViewById(R.id.com_jalrovan_im_ui_utils_coin_text);
        closeLayout = (RelativeLayout) findViewById(R.id.com_jalrovan_im_ui_utils_dialog_close_layout);
        closeLayout.setOnClickListener(this);
        sendButton = (TextView) findViewById(R.id.com_jalrovan_im_ui_utils_dialog_send);
        sendButton.setOnClickListener(this);
        findViewById(R.id.com_jalrovan_chatim_transfer).setOnClickListener(this);
        findViewById(R.id.com_jalrovan_chatim_make_earn).setOnClickListener(this);

        giftGrid.setSelector(R.color.transparent);
        // The adapter starts without a list; GiftListListener supplies one through setList once
        // the request answers.
        giftAdapter = new GiftAdapter(this, context, null);
        giftGrid.setAdapter(giftAdapter);
    }

    private void setupWindow() {
        // Full screen width, 70% of the screen height, no background dim, pinned to the bottom
        // edge.
        getDialog().setWidthScale(1.0);
        getDialog().setHeightScale(0.7);
        getDialog().setStyle(R.style.CustomGiftDialog);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.0f;//0f~1f
        windowParams.gravity = Gravity.BOTTOM;
        window.setAttributes(windowParams);
    }

    private void loadGifts() {
        ModuleHub.getCenterModule().requestGiftList(new GiftListListener(this));
    }

    @Override
    public void onClick(View v) {
        // Close and transfer only dismiss the dialog; send opens the wallet and make_earn opens
        // the earning page without dismissing it.
        switch (v.getId()) {

            case R.id.com_jalrovan_im_ui_utils_dialog_close_layout:
                dismissDialog();
                break;
            case R.id.com_jalrovan_im_ui_utils_dialog_send:
                ActivityNavigator.openMyWallet(getContext());
                break;
            case R.id.com_jalrovan_chatim_transfer:
                dismissDialog();
                break;
            case R.id.com_jalrovan_chatim_make_earn:
                ActivityNavigator.openMakeMoney(getContext());
                break;
        }
    }
}
