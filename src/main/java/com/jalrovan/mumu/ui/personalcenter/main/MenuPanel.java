/*
 * Builds the personal-center menu as a vertical list of MenuItemView rows grouped into sections,
 * choosing one of two fixed menu layouts by the user's sex value. refreshUser rebuilds everything
 * from scratch, while refreshItemStatus only rebinds the existing rows with new user data.
 * updateGoldcoinText patches the wallet subtitle alone. Rows are kept in a map keyed by MenuType
 * so that single entries can be found again.
 */
package com.jalrovan.mumu.ui.personalcenter.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.center.profile.UserDetail;
import com.jalrovan.mumu.ui.personalcenter.myInfo.integritylevel.IntegrityLevelActivity;
import com.jalrovan.mumu.ui.personalcenter.mycare.CareMainAct;
import com.jalrovan.mumu.ui.personalcenter.mygift.BoyGiftActivity;
import com.jalrovan.mumu.ui.personalcenter.myluck.MyLuckActivity;
import com.jalrovan.mumu.ui.personalcenter.myset.UsersSetAct;
import com.jalrovan.mumu.ui.personalcenter.myvisit.RecentVisitorsAct;
import com.jalrovan.mumu.ui.personalcenter.mywallet.MyWalletActivity;
import com.jalrovan.mumu.ui.plaza.cowry.CowryMainAct;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

// 个人列表信息
public class MenuPanel extends BaseView {

    /**
     * Maps each MenuType to its MenuItemView; keys are unique within each menu array, so no row
     * replaces another.
     */
    private Map itemViews;
    private LinearLayout container;
    /**
     * Read by every MenuItemView during bindItem.
     */
    UserDetail user;

    /**
     * The boyMenus and girlMenus initializers run after super(context) and before this body, so
     * both arrays exist by the time refreshUser runs below.
     */
    public MenuPanel(Context context, UserDetail userDetail) {
        super(context);
        setLayout(R.layout.view_menu);
        container = (LinearLayout) findViewById(R.id.personal_menu_cotainer);
        itemViews = new HashMap();
        refreshUser(userDetail);
    }

    /**
     * The user is set before buildMenu because each new row reads this.user while binding. The
     * container and map are cleared first so rows are not doubled. A sex value of 1 selects
     * boyMenus; any other value selects girlMenus.
     */
    public void refreshUser(UserDetail user) {
        this.user = user;
        container.removeAllViews();
        itemViews.clear();
        if (user.getSex() == 1) {
            activeMenus = boyMenus;
        } else {
            activeMenus = girlMenus;
        }
        buildMenu();
    }

    /**
     * Does not rebuild the list or switch menu arrays, so a change of sex value needs refreshUser
     * instead.
     */
    public void refreshItemStatus(UserDetail userDetail) {
        user = userDetail;
        for (Map.Entry entry : (Set<Map.Entry>) itemViews.entrySet()) {
            ((MenuItemView) entry.getValue()).bindItem();
        }
    }

    /**
     * Each inner array is one section. Its rows are separated by 1-pixel dividers, with none after
     * the last row, and each section is followed by a 20-pixel band, with one more band on top.
     * For the boy menu this gives 1 top band, then 3 rows, 2 dividers and a band, then three
     * sections of 2 rows, 1 divider and a band, then the bottom spacer: 20 children in all.
     */
    public void buildMenu() {
        View ph = new View(getContext());
        ph.setBackgroundColor(getContext().getResources().getColor(R.color.line_bg_color));
        ph.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                20));
        container.addView(ph);

        Object[][] denseMenus = activeMenus;

        for (Object[] sparseMenuRow : denseMenus) {
            for (int j = 0; j < sparseMenuRow.length; j++) {

                MenuItem menuItem = (MenuItem) sparseMenuRow[j];
                MenuItemView menuItemView = new MenuItemView(this,
                        getContext(), menuItem);
                itemViews.put(menuItem.type, menuItemView);

                // The row's content view, not the MenuItemView itself, goes into the container.
                container.addView(menuItemView.getContentView());

                if (j != sparseMenuRow.length - 1) {
                    View divider = new View(getContext());
                    ViewGroup.LayoutParams divLayParam = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    divider.setLayoutParams(divLayParam);
                    divider.setBackgroundColor(getContext().getResources()
                            .getColor(R.color.line_bg_color));
                    container.addView(divider);
                }
            }
            View ph2 = new View(getContext());
            ph2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    20));
            ph2.setBackgroundColor(getContext().getResources().getColor(
                    R.color.line_bg_color));
            container.addView(ph2);
        }
        // A 60-pixel blank view with no background color ends the list.
        View ph3 = new View(getContext());
        ph3.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                60));
        container.addView(ph3);
    }

    /**
     * Points at boyMenus or girlMenus and is set only by refreshUser.
     */
    private Object[][] activeMenus;

    /**
     * Four sections with nine entries; MYSHARE and MYSTAR carry targets that MenuItemClickListener
     * never launches.
     */
    private Object[][] boyMenus = {
            {
                    (new MenuItem(this, MenuType.MYWALLET,
                            R.drawable.personal_info_mywallet_icon,
                            MyWalletActivity.class)),
                    new MenuItem(this, MenuType.MYGIFT,
                            R.drawable.personal_info_mygift_icon,
                            BoyGiftActivity.class),
                    new MenuItem(this, MenuType.MYLUCK,
                            R.drawable.personal_info_myluck_icon,
                            MyLuckActivity.class) },
            {
                    new MenuItem(this, MenuType.MYFANS,
                            R.drawable.personal_info_myfans_icon,
                            CareMainAct.class),
                    new MenuItem(this, MenuType.MYVISITOR,
                            R.drawable.personal_info_myvisitor_icon,
                            RecentVisitorsAct.class) },

            { new MenuItem(this, MenuType.MYCOWRY,// 我的宝贝
                    R.drawable.personal_info_cowry_icon, CowryMainAct.class),
                    new MenuItem(this, MenuType.MYSHARE,
                            R.drawable.personal_info_myshare_icon,
                            CowryMainAct.class) },

            { new MenuItem(this, MenuType.MYSTAR,
                    R.drawable.personal_info_mystar_icon,
                    IntegrityLevelActivity.class),
                    new MenuItem(this, MenuType.SETTINGS,
                            R.drawable.personal_info_myset_icon,
                            UsersSetAct.class) } };

    /**
     * Three sections with seven entries: the boy menu without MYGIFT and MYLUCK.
     */
    private Object[][] girlMenus = {
            {
                    (new MenuItem(this, MenuType.MYWALLET,
                            R.drawable.personal_info_mywallet_icon,
                            MyWalletActivity.class)),
                    new MenuItem(this, MenuType.MYFANS,
                            R.drawable.personal_info_myfans_icon,
                            CareMainAct.class),
                    new MenuItem(this, MenuType.MYVISITOR,
                            R.drawable.personal_info_myvisitor_icon,
                            RecentVisitorsAct.class) },
            {

                    new MenuItem(this, MenuType.MYCOWRY,
                            R.drawable.personal_info_cowry_icon, CowryMainAct.class),
                    new MenuItem(this, MenuType.MYSHARE,
                            R.drawable.personal_info_myshare_icon,
                            CowryMainAct.class) },
            { new MenuItem(this, MenuType.MYSTAR,
                    R.drawable.personal_info_mystar_icon,
                    IntegrityLevelActivity.class),
                    new MenuItem(this, MenuType.SETTINGS,
                            R.drawable.personal_info_myset_icon,
                            UsersSetAct.class) } };

    /**
     * Updates only the wallet subtitle, without rebinding the row; for example, 120 becomes "120金币
     * ". Returns quietly when the map holds no MYWALLET row.
     */
    public void updateGoldcoinText(int goldcoin) {
        MenuItemView menuItemView = (MenuItemView) itemViews.get(MenuType.MYWALLET);
        if (menuItemView == null) {
            return;
        }
        menuItemView.setSubtitle(goldcoin + "金币  ");
    }
}
