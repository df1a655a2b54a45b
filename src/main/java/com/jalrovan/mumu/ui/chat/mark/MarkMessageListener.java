package com.jalrovan.mumu.ui.chat.mark;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.message.RecentlyUserList;

/**
 * A page of the people I marked: added to the list, or the reason there is none.
 */
class MarkMessageListener implements ResultListener {
    final MyMarkAct owner;

    MarkMessageListener(MyMarkAct owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Response result) {
        owner.listView.stopLoadMore();
        if (!result.isSuccess()) {
            owner.statusListView.showMessage(result.getMessage().length() > 0 ? result.getMessage() : "加载失败");
            return;
        }
        owner.paging.addPage(((RecentlyUserList) result.getData()).getUsers());
        owner.adapter.setList(owner.paging.getAll());
        owner.listView.setHasMore(owner.paging.hasMore());
        if (owner.adapter.getCount() == 0) {
            owner.statusListView.showMessage("你还没有标记过任何人");
        } else {
            owner.statusListView.showExList();
        }
    }
}
