/*
 * Shows a one-line notice that a user entered or left, built from the message's raw JSON and the
 * adapter's profile lookup. refresh finds the text view. bindContent then maps the message type to
 * a state word and a profile, and it hides the view whenever no profile is found.
 */
package com.jalrovan.mumu.module.msgview.chatview.cell;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.chat.profile.UserProfile;
import com.jalrovan.mumu.module.msgview.chatview.ChatAdapter.ChatInstance;
import com.jalrovan.mumu.module.msgview.chatview.ChatMessageType;
import com.jalrovan.mumu.module.msgview.chatview.item.BaseMessageView;

import org.json.JSONObject;

/**
 * 加入离开提示信息
 */
public class JoinLeaveHolder extends BaseMessageView {

    private TextView statusView = null;

    public JoinLeaveHolder(Context context, ChatInstance chatInstance, boolean showAvatar) {
        super(context, chatInstance, R.layout.msgview_item_join_leave, showAvatar);
    }

    @Override
    public void refresh() {
        statusView = (TextView) findViewById(R.id.chat_card_title);
    }

    @Override
    public boolean bindContent(ChatMessage item, UserProfile profile) {
        boolean result = false;
        if (item != null) {
            String state = "离开";
            UserProfile p = null;

            ChatMessageType joinLeaveType = ChatMessageType.fromName(item.getMsgType());
            // Entry cases set the state to enter and fall through to the matching exit case, which
            // does the shared profile lookup. Plane messages read f_uid and topic messages read
            // uid. Any other type leaves the profile null, so the row is hidden and false is
            // returned.
            switch (joinLeaveType) {
                case CMT_plane_entry:
                    state = "进入";
                case CMT_plane_exit:
                    p = getChatInstance().adapter.getProfile(item.getRawJson().optLong("f_uid"));
                    break;
                case CMT_join_topic:
                    state = "进入";
                case CMT_leave_topic:
                    JSONObject jRaw = item.getRawJson();
                    p = getChatInstance().adapter.getProfile(jRaw.optLong("uid"));
                    break;
                default:
                    state = "离开";
                    break;
            }

            if (p != null) {
                result = true;

                statusView.setVisibility(View.VISIBLE);
                // For example, a nickname X with a topic join gives X进入.
                String status = String.format("%s%s", p.getNickname(), state);
                statusView.setText(status);
            } else {
                statusView.setVisibility(View.GONE);
                statusView.setText("");
            }

        }
        return result;
    }

}
