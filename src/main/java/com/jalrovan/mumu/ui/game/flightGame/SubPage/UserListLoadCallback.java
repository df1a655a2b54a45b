/*
 * Applies a loaded no-partner list to UserListPage after UserListPage.onResult schedules it. On
 * success, it gives the users to the adapter and attaches the adapter to the list. It then shows
 * either the list or the empty view, whose text depends on the page's static gender filter. On
 * failure, the list child is shown with its previous contents.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage;

import java.util.ArrayList;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.module.game.flight.bean.UserListResult;

class UserListLoadCallback implements TaskCallback {
    final UserListPage page;

    UserListLoadCallback(UserListPage page, Response result) {
        this.page = page;
        this.result = result;
    }

    private final Response result;

    @Override
    public void execute() {


        // The refresh indicator stops on every result; on failure the list child is shown.
        page.listView.stopRefresh();
        if (result.isSuccess()) {

            UserListResult data = (UserListResult) result.getData();
            ArrayList items = data.getUsers();
            page.adapter.setUsers(items);

            // The adapter is attached here, on each successful load, not when the page is built.
            page.listView.setAdapter(page.adapter);

            if (page.adapter.getCount() > 0) {
                page.stateLayout.showChild(R.id.view_user_list);
            } else {
                page.stateLayout.showChild(R.id.view_user_list_empty);
                // Filter values 0, 1 and 2 choose the empty message for all users, male users or
                // female users; any other value leaves the text unchanged.
                if (UserListPage.selectedGender == 0) {
                    page.emptyText.setText("该房间没有用户");
                } else if (UserListPage.selectedGender == 1) {
                    page.emptyText.setText("该房间没有男性用户");
                } else if (UserListPage.selectedGender == 2) {
                    page.emptyText.setText("该房间没有女性用户");
                }
            }
        } else {
            page.stateLayout.showChild(R.id.view_user_list);
        }
    }
}
