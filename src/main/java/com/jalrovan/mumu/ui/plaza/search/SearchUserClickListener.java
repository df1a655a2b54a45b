/*
 * Starts a search by id. Empty input only shows a toast. Any other text is stored in the discover
 * module's shared search state with token idKey, and then the result screen opens and reads that
 * state to choose its query.
 */
package com.jalrovan.mumu.ui.plaza.search;

import android.text.TextUtils;
import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.api.ApiState;
import com.jalrovan.mumu.module.api.UserList;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class SearchUserClickListener implements View.OnClickListener {
    final SearchUserAct searchUserAct;

    SearchUserClickListener(SearchUserAct act) {
        searchUserAct = act;
    }

    @Override
    public void onClick(View view) {
        String id = searchUserAct.searchInput.getText().toString();

        if (TextUtils.isEmpty(id)) {
            ToastUtils.showText("\u641c\u7d22ID\u4e0d\u53ef\u4e3a\u7a7a\uff01");
        } else {
            ApiState state = ModuleHub.getDiscoverModule().getSearchState();

            // Both fields must be set before navigating, because SearchResultAct reads this shared
            // state in onCreate to decide how to query and whether to allow paging.
            state.token = UserList.idKey;
            state.hash = id;

            ActivityNavigator.openSearchResult(searchUserAct);
        }
    }
}
