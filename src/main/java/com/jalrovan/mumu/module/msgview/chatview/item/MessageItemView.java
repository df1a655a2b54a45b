/*
 * Holder for a left or right chat bubble: bind lets the base class choose or create the content
 * view, then fills avatar and name from the sender's cached profile, the status or voice marker,
 * and finally the content. attach places a newly created content view and registers this holder
 * for taps, which it routes to the content view's callbacks: content to onMessageSelected, avatar
 * to onMessageCopy and status to onMessageDelete.
 */
package com.jalrovan.mumu.module.msgview.chatview.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.CircleImageView;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.chat.profile.UserProfile;
import com.jalrovan.mumu.module.msgview.chatview.ChatMessageType;

class MessageItemView extends BaseItemHolder implements View.OnClickListener, View.OnLongClickListener {

    public CircleImageView avatarView;
    public TextView nameView;
    public TextView statusView;
    public ViewGroup contentView;
    public ImageView voiceIconView;

    MessageItemView(ChatListAdapter adapter) {
        super(adapter);
    }

    /**
     * The name shows only for other users in live chats; without a profile the avatar falls back
     * to the default image and is tagged with the sender id as text, so 42 becomes "42".
     */
    private void bindAvatar(UserProfile detail, boolean isFromSelf) {
        if (null != detail) {
            if (isFromSelf || !adapter.getChatInstance().adapter.isLive()) {
                nameView.setVisibility(View.GONE);
            } else {
                nameView.setText(detail.getNickname());
                nameView.setVisibility(View.VISIBLE);
            }

            ModuleHub.getPrivilegeModule().loadAvatar(avatarView, detail.getAvatar());
        } else {
            nameView.setVisibility(View.GONE);
            avatarView.setTag(message.getSenderId() + "");
            avatarView.setImageResource(R.drawable.my_icon_default);
        }
    }

    /**
     * Own messages show a status label outside live chats and never the voice marker; other users'
     * messages hide the status and show the marker only for voice messages whose voice flag is 1.
     */
    private void bindStatus(ChatMessageType type, boolean isFromSelf) {
        if (isFromSelf) {
            voiceIconView.setVisibility(View.GONE);
            if (adapter.getChatInstance().adapter.isLive())
                statusView.setVisibility(View.GONE);
            else {
                statusView.setVisibility(View.VISIBLE);
                // Codes 1, 2, 3, 11 and 12 have fixed labels; any other code shows a fallback
                // label with the number appended, so 5 gives the fallback text followed by "5".
                switch (message.getStatus()) {
                    case 1:
                        statusView.setText("发送成功");
                        break;
                    case 2:
                        statusView.setText("发送失败");
                        break;
                    case 3:
                        statusView.setText("发送中");
                        break;
                    case 11:
                        statusView.setText("已读");
                        break;
                    case 12:
                        statusView.setText("审核未通过");
                        break;
                    default:
                        statusView.setText("未知状态" + message.getStatus());
                        break;
                }
            }
        } else {
            statusView.setVisibility(View.GONE);
            if (ChatMessageType.CMT_voice == type && message.getVoiceFlag() == 1) {
                voiceIconView.setVisibility(View.VISIBLE);
            } else {
                voiceIconView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void bind(ChatMessage msg, boolean isFromSelf) {
        super.bind(msg, isFromSelf);

        // Fetched before the content is bound so the same profile, possibly null, feeds both the
        // avatar and bindContent.
        UserProfile detail = adapter.getChatInstance().adapter.getCachedMessage(msg.getSenderId());
        bindAvatar(detail, isFromSelf);

        if (null != this.messageView) {
            // fromName never returns null, so an unknown type arrives as CMT_Invalid and gets no
            // voice marker.
            ChatMessageType type = ChatMessageType.fromName(msg.getType());
            bindStatus(type, isFromSelf);

            this.messageView.bindContent(msg, detail);
        } else {
            // With no content view a null type is passed, which hides the voice marker for other
            // users.
            bindStatus(null, isFromSelf);
        }
    }

    @Override
    public void attach(boolean isFromSelf) {
        // Runs only when BaseItemHolder has created a new view, so each content view is added
        // once.
        contentView.addView(this.messageView.getContentView());

        // 事件注册
        avatarView.setOnClickListener(this);
        statusView.setOnClickListener(this);
        contentView.setOnClickListener(this);
        // Only the content container gets a long-click listener here.
        contentView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_chat_status:
                if (null != this.messageView) {
                    this.messageView.onMessageDelete(this.message);
                }
                break;
            case R.id.item_chat_avatar:
                if (null != this.messageView) {
                    this.messageView.onMessageCopy(this.message);
                }
                break;
            case R.id.content_container:
                if (null != this.messageView) {
                    this.messageView.onMessageSelected(this.message, false);
                }
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.item_chat_status:
                if (null != this.messageView) {
                    this.messageView.onMessageDelete(this.message);
                }
                return false;
            case R.id.item_chat_avatar:
                if (null != this.messageView) {
                    this.messageView.onMessageCopy(this.message);
                }
                return false;
            case R.id.content_container:
                if (null != this.messageView) {
                    this.messageView.onMessageSelected(this.message, true);
                    // Returning true consumes the long press so it is not also handled as a click;
                    // every other case returns false.
                    return true;
                }
                return false;
        }
        return false;
    }
}
