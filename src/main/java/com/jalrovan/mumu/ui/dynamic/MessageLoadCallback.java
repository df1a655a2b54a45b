package com.jalrovan.mumu.ui.dynamic;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.dynamic.DynamicMessage;
import com.jalrovan.mumu.module.message.system.SystemUid;
import com.jalrovan.mumu.ui.utils.DateUtils;

import java.util.List;

/**
 * The first notices about my comments come back: they fill the list, and the newest one's time is
 * kept as the last update (MT_Dynamic_Comment_Change tells of it).
 */
class MessageLoadCallback implements ResultListener {
    final NewDynamicMessageActivity activity;
    private final boolean more;
    private final boolean comments;

    MessageLoadCallback(NewDynamicMessageActivity activity) {
        this(activity, false, true);
    }

    MessageLoadCallback(NewDynamicMessageActivity activity, boolean more, boolean comments) {
        this.activity = activity;
        this.more = more;
        this.comments = comments;
    }

    @Override
    public void onResult(Response response) {
        activity.exListView.stopLoadMore();
        if (!response.isSuccess()) {
            if (more) ToastUtils.showText("网络错误，请重试");
            else activity.statusListView.showError();
            return;
        }
        List page = new DynamicMessage().getBaseDataList(response.getJson().optJSONArray("list"), DynamicMessage.class);
        if (!more) activity.messages.clear();
        activity.messages.addAll(page);
        activity.messageAdapter.notifyDataSetChanged();
        activity.exListView.setPullLoadEnable(page.size() >= 20);
        if (activity.messages.isEmpty()) activity.statusListView.showEmpty("还没有新消息");
        else activity.statusListView.showContent();
        if (comments && !more && !page.isEmpty()) {
            DataManager.getMessageManager().setLastUpdateTime(DateUtils.parseTime(((DynamicMessage) page.get(0)).getTime()));
            ValueHolder event = new ValueHolder();
            event.setValue(SystemUid.UID_COMMENT_TOME.uid);
            EventBus.getInstance().dispatch(EventType.MT_Dynamic_Comment_Change, event);
        }
    }
}
