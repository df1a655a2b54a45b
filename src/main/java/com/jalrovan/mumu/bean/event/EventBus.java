/*
 * Keeps one process-wide map from event type to an ordered set of listeners, and delivers events
 * by posting a DispatchTask to App.mainHandler. That task reads the map when it runs, not when
 * dispatch is called, so a listener registered or removed before the task runs changes who
 * receives the event. The post and runNow helpers reuse the same handler for plain Runnables.
 */
package com.jalrovan.mumu.bean.event;

import android.os.Looper;

import com.jalrovan.mumu.module.app.App;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class EventBus {

    /**
     * Created eagerly; the private constructor keeps this the only instance.
     */
    private static EventBus INSTANCE = new EventBus();

    // Registered listeners
    Map listeners = new LinkedHashMap();

    /**
     * 创建新的EventBus实例
     */
    private EventBus() {
    }

    /**
     * 取得默认的EventBus实例
     *
     * @return EventBus实例
     */
    public static EventBus getInstance() {
        return INSTANCE;
    }


    /**
     * 解绑所有该监听器注册过的消息
     *
     * @param listener 要删除的监听器
     */
    public void unregister(EventListener listener) {
        // Removes the listener from every type's set, so a listener registered for several types
        // loses all of them; emptied sets stay in the map.
        Iterator iterator = listeners.entrySet().iterator();

        while (iterator.hasNext()) {
            Entry entry = (Entry) iterator.next();
            Set registered = (Set) entry.getValue();

            registered.remove(listener);
        }
    }

    /**
     * 发送消息
     *
     * @param type    消息类型
     * @param payload 消息实体
     */
    public void dispatch(EventType type, ValueHolder payload) {
        // Even with zero delay the event is posted, so listeners run after this call returns,
        // never inside it.
        dispatchDelayed(type, payload, 0L);
    }

    /**
     * 延迟发送消息
     *
     * @param type    消息类型
     * @param payload 消息实体
     * @param delay   延迟时间
     */
    public void dispatchDelayed(EventType type, ValueHolder payload, long delay) {
        // The delay is in milliseconds, as Handler.postDelayed takes it.
        App.mainHandler.postDelayed(new DispatchTask(this, type, payload), delay);
    }

    /**
     * 绑定消息监听器
     *
     * @param type     消息类型
     * @param listener 监听器
     */
    public void register(EventType type, EventListener listener) {
        Set registered = (Set) listeners.get(type);

        // The first registration for a type creates its set; LinkedHashSet keeps registration
        // order and ignores a repeated add of the same listener.
        if (registered == null) {
            registered = new LinkedHashSet();
            listeners.put(type, registered);
        }

        registered.add(listener);
    }

    public void post(Runnable runnable) {
        postDelayed(runnable, 0);
    }

    public void postDelayed(Runnable runnable, long delay) {
        App.mainHandler.postDelayed(runnable, delay);
    }

    public void runNowOrPost(Runnable runnable) {
        // On the main looper the runnable runs synchronously before this returns; on any other
        // thread it is queued.
        if (Looper.myLooper() == Looper.getMainLooper())
            runnable.run();
        else
            postDelayed(runnable, 0);
    }

    /**
     * Same as runNowOrPost, except that off the main thread it waits 10 ms.
     */
    public void runNowOrPostDelayed(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper())
            runnable.run();
        else
            postDelayed(runnable, 10);
    }

}
