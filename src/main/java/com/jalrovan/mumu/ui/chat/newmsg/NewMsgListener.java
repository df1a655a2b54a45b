package com.jalrovan.mumu.ui.chat.newmsg;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.message.MsgPage;

/**
 * A page of who wrote to me: added to the list, or the reason there is none.
 */
class NewMsgListener implements ResultListener {
    final NewMsgListAct owner;

    NewMsgListener(NewMsgListAct owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Response result) {
        owner.listView.stopLoadMore();
        if (!result.isSuccess()) {
            owner.statusListView.showMessage(result.getMessage().length() > 0 ? result.getMessage() : "加载失败");
            return;
        }
        owner.paging.addPage(((MsgPage) result.getData()).getPage());
        owner.adapter.setList(owner.paging.getAll());
        owner.canLoadMore = owner.paging.hasMore();
        owner.listView.setHasMore(owner.canLoadMore);
        if (owner.adapter.getCount() == 0) {
            owner.statusListView.showMessage("还没有新消息");
        } else {
            owner.statusListView.showExList();
        }
    }
}
