/*
 * Renders one row of the account settings list and runs its action when tapped. As with the
 * notification rows, the constructor calls handleAction(1) to set the title, summary and icon, and
 * a click goes through MySetClickListener. The owning UserSettingsView holds the shared state:
 * each row copies the current username into it, the binding row derives the bound flag from that
 * username, and the password row reads the flag. Depending on the row, a tap opens another screen,
 * shows a dialog or bottom menu, starts an update check answered in UserSettingsView.onResult, or
 * starts background cache work.
 */
package com.jalrovan.mumu.ui.personalcenter.myset;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.DirUtils;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.baseui.buttom.BottomMenuItem;
import com.jalrovan.mumu.module.baseui.buttom.ListDialog;
import com.jalrovan.mumu.ui.personalcenter.myAccountInfo.UsersUpdatePwd;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class UserSettingItemView extends BaseView {

    private UserSettingItem item;

    private RelativeLayout root;
    private TextView titleView;
    private TextView summaryView;
    private ImageView iconView;
    private ImageView arrowView;

    final UserSettingsView owner;

    public UserSettingItemView(UserSettingsView owner, Context context, UserSettingItem item) {
        super(context);
        this.item = item;
        this.owner = owner;
        setLayout(R.layout.user_set_layout);
        // Every row overwrites the same owner field with the current username. This must happen
        // before handleAction(1) below, where the USERSID row reads it.
        owner.boundUsername = ModuleHub.getCenterModule().getUserInfo().getUsername();
        root = (RelativeLayout) getContentView();
        titleView = (TextView) root.findViewById(R.id.message_item_title);
        summaryView = (TextView) root.findViewById(R.id.message_item_summary);
        iconView = (ImageView) root.findViewById(R.id.user_item_icon);
        arrowView = (ImageView) root.findViewById(R.id.user_item_arrow);

        root.setOnClickListener(new MySetClickListener(this));
        handleAction(1);
    }

    /**
     * Bottom menu for an account with no bound username. Id 1 is the bind entry and id 2 is
     * logout, tinted R.color.f1. The tip view built in EXITLOGIN is passed along with the items.
     */
    private void showAccountMenu(View layout) {
        ListDialog dialog = new ListDialog(context);
        dialog.dismissOwner(new SettingsMenuListener(this));

        List<BottomMenuItem> items = new ArrayList<BottomMenuItem>();
        items.add(new BottomMenuItem(1, "去绑定慕慕账号"));
        BottomMenuItem exitItem = new BottomMenuItem(2, "退出登录");
        exitItem.setTextColor(context.getResources().getColor(R.color.f1));
        items.add(exitItem);

        dialog.showListWithView(items, true, layout);
        dialog.showMenu();
    }

    /**
     * Variant for a bound account, with logout as the only entry. It reuses id 1 and is paired
     * with LogoutClickListener instead of SettingsMenuListener.
     */
    private void showLogoutMenu(View layout) {
        ListDialog dialog = new ListDialog(context);
        dialog.dismissOwner(new LogoutClickListener(this));

        List<BottomMenuItem> items = new ArrayList<BottomMenuItem>();
        items.add(new BottomMenuItem(1, "退出登录"));

        dialog.showListWithView(items, true, layout);
        dialog.showMenu();
    }

    /**
     * Shown by CHANGEPWD when no account is bound. Cancel is wired to ClearCacheClickListener and
     * confirm to BindIdClickListener; both receive this view.
     */
    private void showBindDialog() {
        DialogHelper.open(context, 0.3).title("绑定慕慕账号")
                .message("请先绑定慕慕账号！").negativeButton("取消", new ClearCacheClickListener(this))
                .positiveButton("去绑定", new BindIdClickListener(this));
    }

    /**
     * Package-private wrappers over the DirUtils cache calls, reachable from helper classes in
     * this package that hold this view.
     */
    final String readUsername() {
        return DirUtils.getCacheStatus();
    }

    final void clearUsername() {
        DirUtils.clearAllCaches();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setSummary(String summary) {
        summaryView.setText(summary);
    }

    /**
     * state 1 is the setup run from the constructor and state 0 is a tap. Any other value matches
     * no inner case and does nothing.
     */
    public void handleAction(int state) {
        switch (item.type) {
            case USERSID:
                switch (state) {
                    case 1:
                        setTitle("绑定慕慕账号");
                        arrowView.setVisibility(View.INVISIBLE);
                        iconView.setImageResource(R.drawable.shou2);
                        // isEmpty treats a null or empty username as unbound. The bound flag set
                        // here is read later by this row's tap and by CHANGEPWD.
                        if (TextUtils.isEmpty(owner.boundUsername)) {
                            owner.bound = false;
                            setSummary("尚未绑定");
                        } else {
                            owner.bound = true;
                            setSummary(owner.boundUsername);
                        }
                        break;

                    case 0:
                        // A tap on a bound account does nothing; only an unbound account is sent
                        // to the binding screen.
                        if (!owner.bound) {
                            ActivityNavigator.openBindId(context);
                        }
                        break;
                }
                break;

            case CHANGEPWD:
                switch (state) {
                    case 1:
                        setTitle("修改密码");
                        arrowView.setVisibility(View.INVISIBLE);
                        iconView.setImageResource(R.drawable.shou2);
                        break;

                    case 0:
                        // Relies on bound having been set by the USERSID row, which
                        // UserSettingsView builds before this one.
                        if (owner.bound) {
                            // The intent is started from the given context without a NEW_TASK
                            // flag, so that context needs to be an Activity.
                            Intent intent = new Intent();
                            intent.setClass(context, UsersUpdatePwd.class);
                            context.startActivity(intent);
                        } else showBindDialog();
                        break;
                }
                break;

            case NOTICESET:
                switch (state) {
                    case 1:
                        setTitle("通知设置");
                        arrowView.setVisibility(View.INVISIBLE);
                        iconView.setImageResource(R.drawable.shou2);
                        break;

                    case 0:
                        ActivityNavigator.openNoticeSet(context);
                        break;
                }
                break;

            case UPDATECHECK:
                switch (state) {
                    case 1:
                        setTitle("检查更新");
                        // The summary joins the label with v and the version name; for example, a
                        // version name of 1.2 appears as v1.2.
                        setSummary("当前版本v" + ModuleHub.getAppModule().getVersionName());
                        arrowView.setVisibility(View.INVISIBLE);
                        iconView.setImageResource(R.drawable.shou2);
                        break;

                    case 0:
                        // The loading dialog stays up until UserSettingsView.onResult hides it.
                        // owner is passed as the ResultListener for the check.
                        LoadingDialog.show(context, "检测中");
                        ModuleHub.getAccountModule().checkUpdate(owner);
                        break;
                }
                break;

            case CACHECLEAR:
                switch (state) {
                    case 1:
                        setTitle("清除缓存");
                        arrowView.setVisibility(View.INVISIBLE);
                        iconView.setVisibility(View.INVISIBLE);
                        // The cache status is read on a new thread, so building the row does not
                        // wait for it. CacheResultHandler is given this view to act on the result.
                        new Thread(
                                new CacheStatusRunnable(this, new CacheResultHandler(this))
                        ).start();
                        break;

                    case 0:
                        // Each tap starts a separate CacheCheckThread paired with
                        // CacheStatusHandler, which also runs off the calling thread.
                        new CacheCheckThread(this, new CacheStatusHandler(this)).start();
                        break;
                }
                break;

            case FINDUSER:
                switch (state) {
                    case 1:
                        setTitle("查找用户");
                        arrowView.setVisibility(View.INVISIBLE);
                        iconView.setImageResource(R.drawable.shou2);
                        break;

                    case 0:
                        ActivityNavigator.openSearchUser(context);
                        break;
                }
                break;

            case ABOUTMUMU:
                switch (state) {
                    case 1:
                        setTitle("关于慕慕");
                        arrowView.setVisibility(View.INVISIBLE);
                        iconView.setImageResource(R.drawable.shou2);
                        break;

                    case 0:
                        Intent intent = new Intent();
                        intent.setClass(context, UsersAboutAct.class);
                        context.startActivity(intent);
                        break;
                }
                break;

            case EXITLOGIN:
                switch (state) {
                    case 1:
                        setTitle("退出账号");
                        // GONE rather than INVISIBLE, so the hidden arrow and icon take no space
                        // in this row.
                        arrowView.setVisibility(View.GONE);
                        iconView.setVisibility(View.GONE);
                        break;

                    case 0:
                        // Re-reads the username on each tap instead of using owner.boundUsername,
                        // so a binding made after the list was built is seen here.
                        String boundName =
                                ModuleHub.getCenterModule().getUserInfo().getUsername();
                        LayoutInflater li =
                                LayoutInflater.from(context);
                        // Inflated with a null parent, so the layout parameters on the tip
                        // layout's root are not applied from any container.
                        View layout =
                                li.inflate(R.layout.exit_login_tip, null);
                        TextView tipTextView =
                                (TextView) layout.findViewById(R.id.exit_tip_content);
                        // Example: an empty name gives the warning text in R.color.f1 and the
                        // two-entry menu. A present name gives the account text in
                        // R.color.iget_login and the logout-only menu.
                        if (TextUtils.isEmpty(boundName)) {
                            tipTextView.setText("您的尚未绑定慕慕账号，退出后将不能再重新登录\n请先绑定慕慕账号");
                            tipTextView.setTextColor(context.getResources().getColor(R.color.f1));
                            showAccountMenu(layout);
                        } else {
                            tipTextView.setText("您的慕慕账号为:" + boundName
                                    + "\n下次可以使用该账号和设定的密码登录");
                            tipTextView.setTextColor(context.getResources().getColor(R.color.iget_login));
                            showLogoutMenu(layout);
                        }
                        break;
                }
                break;
        }
    }
}
