package com.jalrovan.mumu.bean.event;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Records every listener it registers so that one unregisterAll call can detach them all from the
 * bus.
 */
public final class EventRegistry {

    private Set registered = null;

    /**
     * Unregister all event listeners registered by this registry.
     */
    public void unregisterAll() {
        // If nothing was ever registered, the set is null and this does nothing.
        if (registered != null) {
            for (Iterator i = registered.iterator(); i.hasNext(); ) {
                EventListener listener = (EventListener) i.next();

                // Each listener is removed from every type on the bus, including types not
                // registered through this registry.
                EventBus.getInstance().unregister(listener);
            }
        }
    }

    /**
     * Register an event listener in specified event type.
     *
     * @param eventType Event type
     * @param listener  Listener
     */
    public void register(EventType eventType, EventListener listener) {
        EventBus.getInstance().register(eventType, listener);

        if (registered == null) {
            registered = new LinkedHashSet();
        }

        // The local set is left intact, so calling unregisterAll twice is harmless.
        registered.add(listener);
    }

}
