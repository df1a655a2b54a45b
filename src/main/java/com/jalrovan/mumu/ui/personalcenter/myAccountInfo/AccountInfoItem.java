/*
 * Builds one row of the account-safety screen from an AccountItem and runs both its setup and its
 * tap handling through performAction, where 1 fills the title, value and badge and 0 reacts to a
 * tap. The constructor inflates the layout, sets the icon and runs setup once, and
 * ItemClickListener later calls performAction(0) on each tap. The rows share state through the
 * AccountSafetyView owner: the USERSID row writes owner.loaded, and the password and phone rows
 * read it on tap, so the bind row's setup must run before those taps can reach their screens.
 */
package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BadgeView;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.module.unread.UnreadTabType;

public class AccountInfoItem extends BaseView {
    private RelativeLayout rootLayout;
    private ImageView iconView;
    private TextView titleView;
    private BadgeView badgeView;
    private TextView valueView;

    private AccountItem itemData;
    /**
     * Screen that holds the username, phoneNum, loaded flag and safetyListener read and written by
     * every row.
     */
    final AccountSafetyView owner;

    public AccountInfoItem(AccountSafetyView view, Context context, AccountItem item) {
    	
        super(context);
        this.owner = view;
        this.itemData = item;
        setLayout(R.layout.common_account_item);
        rootLayout = (RelativeLayout)getContentView();
        iconView = (ImageView)rootLayout.findViewById(R.id.iv_icon);
        titleView = (TextView)rootLayout.findViewById(R.id.tv_item_title);
        valueView = (TextView)rootLayout.findViewById(R.id.tv_item_value);
        badgeView = (BadgeView)rootLayout.findViewById(R.id.bv_item_badge);
        iconView.setImageResource(item.iconRes);
        rootLayout.setOnClickListener(new ItemClickListener(this));
        // Setup runs last, after every view field is found, because performAction(1) writes to
        // titleView, valueView and badgeView.
        performAction(1);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setValue(String value) {
        valueView.setText(value);
    }
    
    private void showUnbindDialog()
    {
    	// Asks the user to bind an account first; the cancel listener only dismisses, and the
    	// confirm listener dismisses and opens UsersBindID.
    	DialogHelper.show(context,0.3).setTitle("绑定慕慕账号")
		.setMessage("请先绑定慕慕账号！").setNegativeButton("取消", new BindPromptCancelListener(this))
		.setPositiveButton("去绑定", new BindPromptConfirmListener(this));
    }

    /**
     * message 0 handles a tap and 1 fills the row; any other value, or a type with no case here,
     * does nothing.
     */
    public void performAction(int message) {
        switch (itemData.type) {
            case USERSID:
                if (message == 0) { // 绑定慕慕ID
                    Intent intent = new Intent();
                    intent.setClass(context, UsersBindID.class);
                    context.startActivity(intent);
                } else if (message == 1){
                    setTitle("慕慕账号");
                    ModuleHub.getSettingsModule().bindBadge(UnreadTabType.mumuid, badgeView);

                    if (TextUtils.isEmpty(owner.username)) {
                        owner.loaded = false;
                        setValue("尚未绑定");
                        owner.safetyListener.updateSafety("40", "建议绑定慕慕账号");
                    } else {
                        // Once bound, the row is made non-clickable, so taps stop reaching the
                        // click listener and can no longer open the bind screen.
                        rootLayout.setClickable(false);
                        setValue(owner.username);
                        owner.safetyListener.updateSafety("80", "建议设置密保手机");
                        owner.loaded = true;
                    }
                }
                break;
            case CHANGEPWD:
                if (message == 0) { // 修改密码
                	// Keeps the password screen closed until the USERSID row has set owner.loaded
                	// to true.
                	if (!owner.loaded)
                	{
                		showUnbindDialog();
                	}
                	else
                	{
                		Intent intent = new Intent();
                        intent.setClass(context, itemData.targetActivity);
                        context.startActivity(intent);
                	}
                    
                } else if (message == 1){
                    setTitle("修改密码");
                    badgeView.setVisibility(View.GONE);
                }
                break;
            case PHONESAFE:
                if (message == 0) { // 设置密保手机
                	if (!owner.loaded)
                	{
                		showUnbindDialog();
                	}
                	else
                	{
                		Intent intent = new Intent();
                        intent.setClass(context, itemData.targetActivity);
                        context.startActivity(intent);
                	}
                } else if (message == 1){
                    setTitle("设置密保手机");
                    ModuleHub.getSettingsModule().bindBadge(UnreadTabType.bindphone, badgeView);

                    if (TextUtils.isEmpty(owner.phoneNum)) {
                        setValue("尚未设置");
                    } else {
                        // Masks the middle four digits and needs at least 11 characters, or
                        // substring throws; for example 12345678901 shows as 123****8901.
                        setValue(owner.phoneNum.substring(0,3) + "****" +
                                owner.phoneNum.substring(7, 11));
                        owner.safetyListener.updateSafety("100", "你的账号安全性良好");
                    }
                }
                break;
        }
    }
}
