/*
 * Builds the account security list from three fixed AccountItem entries. Each entry becomes an
 * AccountInfoItem view, and the views are stacked in a container with gray dividers between them.
 * The constructor copies the username and phone number from the center module once, so the values
 * are current only as of construction. UsersInfoManager rebuilds this view on restart to pick up
 * changes.
 */
package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseView;

import java.util.HashMap;
import java.util.Map;

public class AccountSafetyView extends BaseView {

    String phoneNum = null;
    String username = null;
    SafetyInfoCallback safetyListener;
    private LinearLayout itemContainer;
    /**
     * Maps each row type to its view. A repeated type would replace the earlier map entry, while
     * both views would stay in the container.
     */
    private Map<AccountItemType, AccountInfoItem> itemViews;
    boolean loaded;
    /**
     * Field initializers run after super(context) and before the constructor body, so this array
     * is ready by the time buildItems iterates it.
     */
    private AccountItem[] accountItems = new AccountItem[]{
            new AccountItem(this, AccountItemType.USERSID, R.drawable.account_bind_mumuid, UsersBindID.class),
            new AccountItem(this, AccountItemType.CHANGEPWD, R.drawable.account_change_pwd, UsersUpdatePwd.class),
            new AccountItem(this, AccountItemType.PHONESAFE, R.drawable.account_bind_phone,UsersBindPhone.class)};

    public AccountSafetyView(Context context, SafetyInfoCallback safetyListener) {
        super(context);
        this.safetyListener = safetyListener;
        this.username = ModuleHub.getCenterModule().getUserInfo().getUsername();
        this.phoneNum = ModuleHub.getCenterModule().getUserInfo().getPhoneNum();
        this.setLayout(R.layout.act_account_security);
        this.itemContainer = (LinearLayout) this.findViewById(R.id.item_container);
        this.itemViews = new HashMap<AccountItemType, AccountInfoItem>();
        this.buildItems();
    }

    /**
     * Adds a 7-pixel divider on top, then each row followed by a 1-pixel divider, so three items
     * leave the container with seven children. Nothing is cleared first, so a second call appends
     * another full set.
     */
    public void buildItems() {
        View topDivider = new View(this.getContext());
        topDivider.setBackgroundColor(this.getContext().getResources().getColor(R.color.deepgray));
        topDivider.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, 7));
        this.itemContainer.addView(topDivider);
        for (AccountItem item : this.accountItems) {
            AccountInfoItem itemView = new AccountInfoItem(this, this.getContext(), item);
            this.itemViews.put(item.type, itemView);
            this.itemContainer.addView(itemView.getContentView());
            View divider = new View(this.getContext());
            divider.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, 1));
            divider.setBackgroundColor(this.getContext().getResources().getColor(R.color.deepgray));
            this.itemContainer.addView(divider);
        }
    }
}
