/*
 * List adapter for chat messages: upsert replaces a message by its ids or appends it,
 * removeMessage drops one by its deleted id, and getView builds each recycled row once with left,
 * right and extra parts before binding it. ItemViewHolder also receives the previous message so it
 * can decide whether to show a time header. setChatInstance must be called before rows are drawn,
 * because getView and the holders read the instance's adapter.
 */
package com.jalrovan.mumu.module.msgview.chatview.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.baseui.CircleImageView;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.chat.message.DeleteMessage;
import com.jalrovan.mumu.module.msgview.chatview.ChatAdapter;
import com.jalrovan.mumu.module.msgview.chatview.ChatAdapter.ChatInstance;

import java.util.ArrayList;
import java.util.List;

public class ChatListAdapter extends BaseListAdapter {

    /**
     * Package-private so BaseItemHolder can pass it straight to createView.
     */
    ChatInstance chatInstance = null;

    public ChatListAdapter(Context context, List objects) {
        super(context, objects);
    }

    public ChatInstance getChatInstance() {
        return chatInstance;
    }

    public void upsert(ChatMessage msg) {
        if (null == msg)
            return;

        List list = getList();
        // With no list yet, the message starts a new one and the method returns without a scan,
        // since there is nothing to match.
        if (null == list) {
            list = new ArrayList<ChatMessage>();
            list.add(msg);

            setList(list);
            return;
        }

        boolean isFromSelf = ChatAdapter.isSelf(msg.getSenderId());
        // The first index matching a key wins, and at most one entry is replaced per call.
        for (int index = 0; index < list.size(); index++) {
            ChatMessage chatMessage = (ChatMessage) list.get(index);

            if (isFromSelf) {
                // Own messages match first on a non-zero local id, then on a non-zero msgId; for
                // example an own message with local id 7 replaces the entry holding local id 7
                // even while its msgId is 0, and zero ids never match.
                if (0 != msg.getLocalId() && chatMessage.getLocalId() == msg.getLocalId()) {
                    list.set(index, msg);
                    notifyDataSetChanged();

                    return;
                }

                if (0 != msg.getMsgId() && chatMessage.getMsgId() == msg.getMsgId()) {
                    list.set(index, msg);
                    notifyDataSetChanged();

                    return;
                }
            } else {
                // For incoming messages, only a non-zero msgId is matched, so a message with id 0
                // is appended.
                if (0 != msg.getMsgId() && chatMessage.getMsgId() == msg.getMsgId()) {
                    list.set(index, msg);
                    notifyDataSetChanged();

                    return;
                }
            }
        }

        // No entry matched, so the message goes to the end of the list.
        list.add(msg);
        notifyDataSetChanged();
    }

    public void removeMessage(DeleteMessage msg) {
        if (null == msg)
            return;

        List list = getList();
        if (null == list)
            return;

        for (int index = 0; index < list.size(); index++) {
            ChatMessage chatMessage = (ChatMessage) list.get(index);

            // A delete id of 0 removes the first message whose msgId is 0; the loop stops after
            // one removal, so further entries with the same id stay.
            if (chatMessage.getMsgId() == msg.getDeleteMsgid()) {
                list.remove(chatMessage);
                notifyDataSetChanged();

                break;
            }
        }
    }

    public void setChatInstance(ChatInstance chatInstance) {
        this.chatInstance = chatInstance;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder = null;

        if (null == convertView) {
            holder = new ItemViewHolder(this);

            // Inflation and view lookup happen only for a new row; a recycled row reuses the
            // holder stored in its tag.
            convertView = inflate(R.layout.espier_chat_list_item);
            convertView.setTag(holder);

            holder.timeView = (TextView) convertView.findViewById(R.id.item_chat_time);

            // left
            MessageItemView leftHolder = (MessageItemView) holder.leftHolder;
            // The left and right halves share the same child ids, so each lookup is scoped to its
            // own half's itemView.
            leftHolder.itemView = convertView.findViewById(R.id.item_chat_left);
            leftHolder.nameView = (TextView) leftHolder.itemView.findViewById(R.id.item_chat_name);
            leftHolder.avatarView = (CircleImageView) leftHolder.itemView.findViewById(R.id.item_chat_avatar);
            leftHolder.contentView = (ViewGroup) leftHolder.itemView.findViewById(R.id.content_container);
            leftHolder.statusView = (TextView) leftHolder.itemView.findViewById(R.id.item_chat_status);
            leftHolder.voiceIconView = (ImageView) leftHolder.itemView.findViewById(R.id.item_chat_voice_icon);

            // In live chats the name label starts visible; MessageItemView.bindAvatar still hides
            // it for own messages or missing profiles.
            if (getChatInstance().adapter.isLive()) {
                leftHolder.nameView.setVisibility(View.VISIBLE);
            }

            // right
            MessageItemView rightHolder = (MessageItemView) holder.rightHolder;
            rightHolder.itemView = convertView.findViewById(R.id.item_chat_right);
            rightHolder.nameView = (TextView) rightHolder.itemView.findViewById(R.id.item_chat_name);
            rightHolder.avatarView = (CircleImageView) rightHolder.itemView.findViewById(R.id.item_chat_avatar);
            rightHolder.contentView = (ViewGroup) rightHolder.itemView.findViewById(R.id.content_container);
            rightHolder.statusView = (TextView) rightHolder.itemView.findViewById(R.id.item_chat_status);
            rightHolder.voiceIconView = (ImageView) rightHolder.itemView.findViewById(R.id.item_chat_voice_icon);

            if (getChatInstance().adapter.isLive()) {
                rightHolder.nameView.setVisibility(View.VISIBLE);
            }

            // extra
            holder.extraHolder.itemView = convertView.findViewById(R.id.item_chat_info);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        // The previous message feeds the time-header rule in ItemViewHolder.bind, which treats
        // null as having no predecessor.
        ChatMessage lastMsg = (ChatMessage) getItem(position - 1);
        ChatMessage curMsg = (ChatMessage) getItem(position);

        boolean isFromSelf = ChatAdapter.isSelf(curMsg.getSenderId());
        holder.bind(isFromSelf, curMsg,lastMsg);

        return convertView;
    }

    /**
     * Cards go through upsert, so they follow the same id matching as other messages.
     */
    public void addCard(CardMessage msg) {
        upsert(msg);
    }
}
