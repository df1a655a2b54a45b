package com.jalrovan.mumu.ui.chat.item;

/**
 * The fixed rows of the message tab and the service accounts behind them: the system account
 * (uid 1) and customer service (uid 2) are users the server sends as; the activity centre and
 * the notification centre are local rows.
 */
public enum ServiceChannel {
    system(1), kefu(2), act(3), notice(4);

    public final long id;

    ServiceChannel(long id) {
        this.id = id;
    }

    public static ServiceChannel fromId(long id) {
        for (ServiceChannel channel : values()) {
            if (channel.id == id) {
                return channel;
            }
        }
        return null;
    }
}
