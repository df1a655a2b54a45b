package com.jalrovan.mumu.bean.event;

/**
 * Callback for events delivered by the bus on the main thread.
 */
public interface EventListener {

    /**
     * @param eventType 接收到的消息
     * @param msgBody   消息体
     */
    void onEvent(EventType eventType, ValueHolder msgBody);

}
