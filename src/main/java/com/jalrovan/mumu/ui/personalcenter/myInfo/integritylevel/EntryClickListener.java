/*
 * Forwards a tap on a verification entry row to its IntegrityEntryView as updateEntry(0), which
 * opens the screen for that entry's verification type.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.integritylevel;

import android.view.View;

class EntryClickListener
        implements android.view.View.OnClickListener
{

    final IntegrityEntryView owner;

    EntryClickListener(IntegrityEntryView owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.updateEntry(0);
    }
}
