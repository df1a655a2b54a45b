package com.jalrovan.mumu.bean.event;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * Runnable posted to the main handler that delivers one event to the listeners registered for its
 * type.
 */
class DispatchTask implements Runnable {

    private final EventType event;
    private final ValueHolder payload;
    final EventBus bus;

    DispatchTask(EventBus bus, EventType event, ValueHolder payload) {
        this.bus = bus;
        this.event = event;
        this.payload = payload;
    }

    @Override
    public void run() {
        // The set is looked up when the task runs, not when it was posted, so registrations made
        // during the delay count.
        Set listeners = (Set) bus.listeners.get(event);

        if (listeners != null) {
            Iterator iterator = new ArrayList(listeners).iterator();

            // Listeners are called in registration order; a listener that registers or unregisters
            // for this type from onEvent changes the set, not the copy being iterated.
            while (iterator.hasNext()) {
                EventListener listener = (EventListener) iterator.next();

                listener.onEvent(event, payload);
            }
        }
    }

}
