package com.jalrovan.mumu.ui.chat.mark;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovan.mumu.module.message.RecentlyUserList$RecentlyUser;
import com.jalrovan.mumu.ui.chat.info.MsgUserinfoAct;

/**
 * A marked person tapped: that person's profile with our messages.
 */
class MarkItemClickListener implements AdapterView.OnItemClickListener {
    final MyMarkAct owner;

    MarkItemClickListener(MyMarkAct owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getAdapter().getItem(position);
        if (item instanceof RecentlyUserList$RecentlyUser) {
            owner.startActivity(new Intent(owner, MsgUserinfoAct.class)
                    .putExtra("uid", ((RecentlyUserList$RecentlyUser) item).getUid()));
        }
    }
}
