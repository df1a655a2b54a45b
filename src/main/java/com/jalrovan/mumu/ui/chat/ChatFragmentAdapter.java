package com.jalrovan.mumu.ui.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.NumberUtils;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.unread.UnreadTabType;
import com.jalrovan.mumu.ui.chat.item.ChatItemView;
import com.jalrovan.mumu.ui.chat.item.ServiceChannel;
import com.jalrovan.mumu.ui.chat.item.model.BaseMessageModel;
import com.jalrovan.mumu.ui.chat.item.model.UserMessageModel;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Description : 聊天fragment适配器
 */
public class ChatFragmentAdapter extends BaseListAdapter {

    private Context mContext;
    private List baseChatItemDatas = new ArrayList();

    /**
     * Takes the caller's list as its own backing list, so later adds, removes and sorts here
     * change the caller's list too.
     */
    public ChatFragmentAdapter(Context context, List datas) {
        super(context, datas);
        mContext = context;

        // Only empties the initial empty list; the caller's list is left untouched because the
        // field is reassigned just below.
        baseChatItemDatas.clear();
        baseChatItemDatas = datas;
        arrayItem();
    }

    /**
     * Sorts rows by priority, highest first, then by time. A list of zero or one row is left as it
     * is.
     */
    public void arrayItem() {
        if (baseChatItemDatas.size() >= 2) {
            Collections.sort(baseChatItemDatas, new ChatItemComparator(this));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The first three rows report type 0 and all later rows report type 1, matching the two
        // types counted in getViewTypeCount.
        return position < 3 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every entry in the backing list is cast to BaseMessageModel, so the list may hold only
        // that type.
        final BaseMessageModel item = (BaseMessageModel) baseChatItemDatas.get(position);
        final ViewGroup rowView;
        final ChatViewHolder holder;

        // A new row is an empty RelativeLayout whose holder caches one item view per view class,
        // so a recycled row can later show a different kind of message.
        if (convertView == null) {
            holder = new ChatViewHolder(this);
            rowView = (ViewGroup) (new RelativeLayout(getContext()));
            rowView.setTag(holder);
        } else {
            rowView = (ViewGroup) convertView;
            holder = (ChatViewHolder) convertView.getTag();
        }

        @SuppressWarnings("unchecked")
        Class<ChatItemView> _class = item.getViewClass();

        // Item views are created once per class for each recycled row and reused after that.
        ChatItemView _item = (ChatItemView) holder.viewsByClass.get(_class);

        if (_item == null) {
            try {
                // Each view class must declare a constructor taking a single Context. It may be
                // non-public because setAccessible is called.
                Constructor<?> _const = _class.getDeclaredConstructor(Context.class);
                _const.setAccessible(true);
                _item = (ChatItemView) _const.newInstance(getContext());
                holder.viewsByClass.put(_class, _item);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        _item.bind(item);
        // The row shows only the item view for the current model; any view from an earlier bind is
        // removed first.
        rowView.removeAllViews();
        rowView.addView(_item.getContentView());
        return rowView;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * 列表左滑后的点击事件
     *
     * @param position
     */
    public void onSwipeMenuClick(int position) {
        // Service channels are matched by their id. A swipe on the notice channel only clears its
        // unread notices; other service channels ignore the swipe. Any other row deletes its
        // conversation.
        BaseMessageModel item = (BaseMessageModel) baseChatItemDatas.get(position);
        ServiceChannel service = ServiceChannel.fromId(item.getId());
        if (service != null) {
            switch (service) {
                case notice:
                    ModuleHub.getUnreadModule().clearNotice();
                    break;
                default:
                    break;
            }
        } else {
            ModuleHub.getUnreadModule().deleteConversation(item.getId());
        }
    }

    /**
     * 全量更新
     */
    public void updateAllData() {
        // Merges the recent-message list into the rows: it updates rows that exist, appends new
        // ones, refreshes service rows, drops stale user rows, then re-sorts and redraws.
        List<ChatMessage> list = DataManager.getChatSettings().isChatListHidden() ? new ArrayList<ChatMessage>()
                : ModuleHub.getUnreadModule().getRecentMessages();

        /*更新消息*/
        for (ChatMessage msg : list) {
            // 系统消息不处理
            if (ServiceChannel.system.id == NumberUtils.parseLong(msg.getWhisperId())) {
                continue;
            }

            boolean isExistMessage = false;
            Iterator<BaseMessageModel> iterator = baseChatItemDatas.iterator();
            while (iterator.hasNext()) {
                BaseMessageModel item = iterator.next();
                // Only rows that come from a message match by whisper id. The first match is
                // updated, and any later duplicates are skipped.
                if (item.getSourceMessage() != null && item.getId() == NumberUtils.parseLong(msg.getWhisperId())) {
                    updateData(item, msg);
                    isExistMessage = true;
                    break;
                }
            }
            if (!isExistMessage) {
                baseChatItemDatas.add(new UserMessageModel(mContext, msg));
            }

        }

        // The index is stepped back after a removal so the row that slides into this slot is not
        // skipped.
        for (int idx = 0; idx < baseChatItemDatas.size(); idx++) {
            BaseMessageModel item = (BaseMessageModel) baseChatItemDatas.get(idx);
            ServiceChannel service = ServiceChannel.fromId(item.getId());
            if (service != null) {
                switch (service) {
                    case notice:
                        item.setUnreadCount(ModuleHub.getUnreadModule().getNoticeUnreadCount());
                        break;
                    case act:
                        item.setAvatarUrl(ModuleHub.getSettingsModule().getString(UnreadTabType.event.key));
                        break;
                    default:
                        break;
                }
            } else {
                // A row with no source message is always kept. A row with a source message stays
                // only while its whisper id is still in the recent list.
                boolean isUser = false;
                for (ChatMessage msg : list) {
                    if (item.getSourceMessage() == null) {
                        isUser = true;
                        break;
                    } else if (item.getId() == NumberUtils.parseLong(msg.getWhisperId())) {
                        isUser = true;
                        break;
                    }
                }
                if (!isUser) {
                    if (baseChatItemDatas.remove(item)) {
                        idx--; //直接操作了list 防止溢出
                    }
                }
            }
        }
        arrayItem();
        notifyDataSetChanged();
    }

    /**
     * Takes the conversations off the list; the fixed rows stay.
     */
    public void removeAll() {
        for (Iterator it = baseChatItemDatas.iterator(); it.hasNext(); ) {
            if (((BaseMessageModel) it.next()).getSourceMessage() != null) {
                it.remove();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * model更新数据
     *
     * @param bmm
     * @param cm
     */
    public void updateData(BaseMessageModel bmm, ChatMessage cm) {
        // Copies avatar, unread count and summary from the message onto the model; the row's id
        // and position are left unchanged.
        bmm.setAvatarUrl(cm.getAvatarUrl());
        bmm.setUnreadCount(cm.getUnreadCount());
        bmm.applyMessageSummary(cm);
    }
}
