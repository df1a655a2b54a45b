/*
 * Page listing room users from the no-partner list, filtered by gender. Setting the filter shows
 * the loading child, requests the list from the status module and updates the RoomUser tab text.
 * Pull-to-refresh repeats the request with the same filter. Responses for the noPartnerList api
 * are applied after a delay by UserListLoadCallback. updateStatuses, addUser and removeUser edit
 * the adapter in place between loads.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.share.DelayUtil;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.baseui.CustomFrameLayout;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.PullRefreshListener;
import com.jalrovan.mumu.module.game.bean.UserListEntry;
import com.jalrovan.mumu.ui.game.flightGame.FlightHomeActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserListPage extends BaseView implements ResultListener, PullRefreshListener {

    ExListView listView;
    UserListAdapter adapter;
    CustomFrameLayout stateLayout;
    /**
     * Static, so the filter is shared by all page instances and carried into each new page;
     * UserListLoadCallback also reads it for the empty text.
     */
    public static int selectedGender = 0; // 0所有 1 男 2 女
    TextView emptyText;
    public UserListPage(Context context) {
        super(context);
        setLayout(R.layout.view_user_list);
        initViews();
    }

    private void initViews() {

        emptyText = (TextView) findViewById(R.id.view_user_list_empty);
        stateLayout = (CustomFrameLayout) findViewById(R.id.view_user_list_state_layout);
        // Registers the three children the state layout switches among: list, loading and empty.
        stateLayout.setVisibleIds(
                new int[]{
                        R.id.view_user_list,
                        R.id.view_user_list_loading,
                        R.id.view_user_list_empty
                }
        );

        listView = (ExListView) findViewById(R.id.view_user_list);
        // An empty ColorDrawable is transparent, so rows are separated by a clear 2-pixel gap.
        listView.setDivider(new ColorDrawable());
        listView.setDividerHeight(2);

        listView.setRefreshListener(this);
        // Only pull-to-refresh is used, which is why onLoadMore has no body.
        listView.setLoadMoreEnabled(false);

        // Created before setGenderFilter, whose request later fills this adapter through
        // UserListLoadCallback.
        adapter = new UserListAdapter(this, getContext());

        setGenderFilter(selectedGender);
    }

    public void removeUser(long uid) {
        adapter.removeUser(uid);
    }

    @Override
    public void onResult(Response result) {
        // Responses for other apis are ignored; the matching one is applied after a delay of 300.
        if (ServerApi.noPartnerList == result.getApi()) {
            DelayUtil.runDelayed(new UserListLoadCallback(this, result), 300);
        }
    }

    public void updateStatuses(JSONArray data) {
        adapter.updateStatuses(data);
    }

    /**
     * Builds the entry by parsing the JSON text; adapter.addUser replaces any entry with the same
     * uid and re-sorts.
     */
    public void addUser(JSONObject object) {
        UserListEntry info = new UserListEntry();
        info.parseJson(object.toString());

        adapter.addUser(info);
    }

    @Override
    public void onRefresh() {
        ModuleHub.getStatusModule().loadNoPartnerList(selectedGender, this);
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * initViews calls this with the current static value, so a new page reloads with the last
     * chosen filter.
     */
    public void setGenderFilter(int f) {
        selectedGender = f;
        stateLayout.showChild(R.id.view_user_list_loading);

        ModuleHub.getStatusModule().loadNoPartnerList(selectedGender, this);

        // Any value other than 1 or 2 keeps the all-users label.
        String text = "所有";
        if (selectedGender == 0) {
            text = "所有";
        } else if (selectedGender == 1) {
            text = "男";
        } else if (selectedGender == 2) {
            text = "女";
        }
        FlightHomeActivity.subPageManager.setTabText(TabType.RoomUser, text);
    }
}
