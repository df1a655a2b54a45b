package com.jalrovan.mumu.ui.dynamic;

import android.content.Context;
import android.content.Intent;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.center.user.UserInfo;
import com.jalrovan.mumu.module.dynamic.DynamicItem;

/**
 * What a dynamic's row or panel does: open it (a puzzle to play), open its author's dynamics,
 * delete it. The listener hears a dynamic gone; the callback hears a failed request.
 */
public class DynamicListHelper {

    /** Hears a dynamic this helper deleted. */
    public interface Listener {
        void onDynamicRemoved(DynamicItem item);
    }

    private final Context context;
    private Listener listener;
    private ResultListener callback;

    public DynamicListHelper(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setCallback(ResultListener callback) {
        this.callback = callback;
    }

    /** A puzzle opens to be played; anything else opens its detail (with the comment input up). */
    public void open(DynamicItem item, boolean showInput) {
        if (item.getDynamic().getType() == 2) {
            DataManager.getDynamicManager().setCurrentPuzzle(item);
            context.startActivity(new Intent(context, PlayPuzzleActivity.class));
        } else {
            DataManager.getDynamicManager().setCurrentDynamic(item);
            context.startActivity(new Intent(context, DynamicDetailActivity.class).putExtra("showInput", showInput));
        }
    }

    public void openUser(UserInfo user) {
        context.startActivity(new Intent(context, PersonalDynamicActivity.class).putExtra("userInfo", user));
    }

    public void delete(final DynamicItem item) {
        DataManager.getDynamicManager().delete(new ResultListener() {
            @Override
            public void onResult(Response response) {
                if (response.isSuccess()) {
                    ValueHolder event = new ValueHolder();
                    event.setValue(item.getDynamic().getId());
                    EventBus.getInstance().dispatch(EventType.MT_Dynamic_Delete, event);
                    if (listener != null) listener.onDynamicRemoved(item);
                } else if (callback != null) {
                    callback.onResult(response);
                }
            }
        }, item.getDynamic().getId());
    }
}
