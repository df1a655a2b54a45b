/*
 * Runs NotifyQueueView's timed steps from its Handler. Message 1 removes the oldest visible
 * notice, and message 2 shows the next queued one.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage;

import android.os.Handler;
import android.os.Message;

class NotifyQueueHandler implements Handler.Callback{
    final NotifyQueueView owner;

    NotifyQueueHandler(final NotifyQueueView container){
        owner = container;
    }

    @Override
    public boolean handleMessage(final Message msg){
        switch(msg.what){
            case 1:
                owner.dismissOldest(true);
                break;
            case 2:
                owner.showNext();
                break;
        }

        // Returning false means the message is not marked as handled, so the Handler's own
        // handleMessage also runs.
        return false;
    }
}
