/*
 * Click handler on a result row's greet icon. If the user's weight is already 1, it only shows a
 * toast. Otherwise it sends sayHello with the user's uid and nickname, and its callback gets this
 * listener and the user so the reply can update that row.
 */
package com.jalrovan.mumu.ui.plaza.search;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.api.UserProfile;

/**
 * 打招呼点击事件监听
 *
 */
class SearchInviteClickListener implements View.OnClickListener {
    /**
     * The adapter is package-visible so that SearchInviteCallback can call notifyDataSetChanged on
     * it.
     */
    final SearchResultAdapter adapter;
    private final UserProfile user;

    SearchInviteClickListener(SearchResultAdapter adapter, UserProfile user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        if (user.getWeight() == 1) {
            ToastUtils.showText("\u60a8\u5df2\u7ecf\u6253\u8fc7\u62db\u547c\u4e86");
        } else {
            ModuleHub.getDiscoverModule().sayHello(user.getUid(), user.getNickname(),
                    new SearchInviteCallback(this, user));
        }
    }
}
