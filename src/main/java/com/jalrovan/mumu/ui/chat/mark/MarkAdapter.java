package com.jalrovan.mumu.ui.chat.mark;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.message.RecentlyUserList$RecentlyUser;

import java.util.Iterator;
import java.util.List;

/**
 * The people I marked: avatar and nickname. A user the message centre reports on leaves the
 * list, and the list then counts as changed.
 */
class MarkAdapter extends BaseListAdapter {
    private boolean changed;

    MarkAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : inflate(R.layout.p_msg_item);
        RecentlyUserList$RecentlyUser user = (RecentlyUserList$RecentlyUser) getItem(position);
        ((TextView) row.findViewById(R.id.msg_nickname)).setText(user.getNickname());
        ModuleHub.base.displayImage((ImageView) row.findViewById(R.id.msg_avatar), user.getAvatar());
        return row;
    }

    void onUserMessage(long id, int action, Response result) {
        for (Iterator it = getList().iterator(); it.hasNext(); ) {
            if (((RecentlyUserList$RecentlyUser) it.next()).getUid() == id) {
                it.remove();
                changed = true;
            }
        }
        notifyDataSetChanged();
    }

    boolean isChanged() {
        return changed;
    }
}
