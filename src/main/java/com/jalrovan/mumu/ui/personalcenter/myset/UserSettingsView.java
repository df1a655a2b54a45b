/*
 * Builds the account settings list from four groups of UserSettingItem entries, with one
 * UserSettingItemView per entry. It also holds the shared state for those rows and listens for the
 * update-check result. Item views write boundUsername and bound here. The UPDATECHECK row passes
 * this object to checkUpdate, and onResult closes the loading dialog, then either shows an
 * UpdateDialog or reports through callback that no update exists. The list uses the same divider
 * and spacing scheme as SettingsPanel.
 */
package com.jalrovan.mumu.ui.personalcenter.myset;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.baseui.UpdateDialog;
import com.jalrovan.mumu.module.config.UpdateInfo;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserSettingsView extends BaseView implements ResultListener {
    private LinearLayout container;
    private Map<UserSettingType, UserSettingItemView> itemViews;
    /**
     * USERSID must stay ahead of CHANGEPWD: its setup sets bound, which the password row reads on
     * tap.
     */
    private Object[][] items =
            {
                    {new UserSettingItem(this, UserSettingType.USERSID),
                            new UserSettingItem(this, UserSettingType.CHANGEPWD)},
                    {new UserSettingItem(this, UserSettingType.NOTICESET),
                            new UserSettingItem(this, UserSettingType.UPDATECHECK),
                            new UserSettingItem(this, UserSettingType.CACHECLEAR)},
                    {new UserSettingItem(this, UserSettingType.FINDUSER),
                            new UserSettingItem(this, UserSettingType.ABOUTMUMU)},
                    {new UserSettingItem(this, UserSettingType.EXITLOGIN)}
            };
    boolean bound;
    String userTitle;
    /**
     * Written by every item view's constructor with the current username, then read by the USERSID
     * row.
     */
    String boundUsername = null;
    /**
     * Its onNoUpdate is called when a successful check returns an empty title.
     */
    ResultCallback callback;
    /**
     * Kept for onResult, which casts it to FragmentActivity, so this view must be created with a
     * FragmentActivity context.
     */
    private Context hostContext;

    public UserSettingsView(Context context, ResultCallback callback) {
        super(context);
        hostContext = context;
        this.callback = callback;
        setLayout(R.layout.set_layout);

        this.container = (LinearLayout) findViewById(R.id.set_container);
        this.itemViews = new HashMap<UserSettingType, UserSettingItemView>();

        buildItems();
    }

    public void buildItems() {
        View topmargin = new View(getContext());
        topmargin.setBackgroundColor(getContext().getResources().getColor(R.color.d9d9d9));
        topmargin.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 7));
        container.addView(topmargin);

        // In the loop header, items is the field; inside the body, items is the current group,
        // which shadows the field.
        for (Object[] items : items) {
            for (int j = 0; j < items.length; j++) {
                UserSettingItem item = (UserSettingItem) items[j];
                UserSettingItemView itemView = new UserSettingItemView(this, getContext(), item);
                itemViews.put(item.type, itemView);
                container.addView(itemView.getContentView());

                if (j != items.length - 1) {
                    View diver = new View(getContext());
                    diver.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    diver.setBackgroundColor(getContext().getResources().getColor(R.color.d9d9d9));
                    container.addView(diver);
                }
            }

            View apendix = new View(getContext());
            apendix.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20));
            apendix.setBackgroundColor(getContext().getResources().getColor(R.color.d9d9d9));
            container.addView(apendix);
        }

        View bottom = new View(getContext());
        bottom.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        container.addView(bottom);
    }

    @Override
    public void onResult(final Response response) {
        // 检查更新数据返回
        LoadingDialog.hide();
        // A failed response only closes the loading dialog; nothing else is shown.
        if (response.isSuccess()) {
            UpdateInfo info = (UpdateInfo) response.getData();

            // A non-empty title means an update is offered; isEmpty also treats a null title as no
            // update.
            if (!TextUtils.isEmpty(info.getTitle())) {
                UpdateDialog updateDialog = new UpdateDialog();
                List<String> i = info.getSummary();
                String t = "";
                // Joins the summary lines and puts a blank line after each; for example, ["a",
                // "b"] gives "a\n\nb\n\n".
                for (int m=0;m<i.size();m++){
                    t += i.get(m) + "\n\n";
                }
                updateDialog.setData(info.getUrl(), info.getForceUpdate(),
                        t);
                updateDialog.show(((FragmentActivity) hostContext));
            } else callback.onNoUpdate();
        }
    }
}
