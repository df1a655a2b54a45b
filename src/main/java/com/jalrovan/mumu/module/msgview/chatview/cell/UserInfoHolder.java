/*
 * Renders a profile-card message. bindContent reads the nickname, age, sex, city, job and tags
 * from an InfoMessage and collects each non-empty value as a tag label with an optional icon. It
 * then rebuilds the info layout with one InfoItemView per label. tagMap is a field reused across
 * binds and cleared at the start of each one, and its insertion order sets the display order.
 * refresh must run first to look up the title and layout views.
 */
package com.jalrovan.mumu.module.msgview.chatview.cell;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.chat.message.InfoMessage;
import com.jalrovan.mumu.module.chat.profile.UserProfile;
import com.jalrovan.mumu.module.msgview.chatview.ChatAdapter.ChatInstance;
import com.jalrovan.mumu.module.msgview.chatview.item.BaseMessageView;
import com.jalrovan.mumu.ui.chat.custom.ChatInfoLayout;
import com.jalrovan.mumu.ui.chat.custom.InfoItemView;

import java.util.LinkedHashMap;
import java.util.Set;

/**
 * 私聊资料消息
 */
public class UserInfoHolder extends BaseMessageView {

    private TextView titleView;
    private ChatInfoLayout infoLayout;
    /**
     * Maps each label to an icon drawable id, with 0 meaning no icon. Keys are strings and values
     * are boxed ints.
     */
    private LinkedHashMap tagMap = new LinkedHashMap();
    private Context context;

    public UserInfoHolder(Context context, ChatInstance chatInstance, boolean showAvatar) {
        super(context, chatInstance, R.layout.msgview_item_user_info, showAvatar);
        this.context = context;
    }

    @Override
    public void refresh() {
        titleView = (TextView) findViewById(R.id.info_title);
        infoLayout = (ChatInfoLayout) findViewById(R.id.chat_info_layout);
    }

    @Override
    public void markRead(ChatMessage chatItem) {
        if (chatItem != null && !(chatItem instanceof InfoMessage)) {
        }
    }

    @Override
    public boolean bindContent(ChatMessage item, UserProfile profile) {
        boolean result = false;
        if (item != null && item instanceof InfoMessage) {
            InfoMessage hello = (InfoMessage) item;
            tagMap.clear();
            //标题
            if (!TextUtils.isEmpty(hello.getNickname())) {
                // When the nickname is empty, the title keeps whatever text it had before.
                titleView.setText("hi.我是" + hello.getNickname());
            }
            //年龄
            int age = hello.getAge();
            if (age > 0) {
                // Sex 1 picks the male icon, and every other value picks the female icon.
                if (hello.getSex() == 1) {
                    tagMap.put(age + "岁", R.drawable.ic_male);
                } else {
                    tagMap.put(age + "岁", R.drawable.ic_female);
                }
            }
            //所在城市
            String city = hello.getCity();
            if (!TextUtils.isEmpty(city)) {
                // Because labels are map keys, a value equal to an earlier label replaces that
                // entry's icon instead of adding a row. For example, a job equal to the city gives
                // a single item.
                tagMap.put(city, 0);
            }
            //工作
            String job = hello.getJob();
            if (!TextUtils.isEmpty(job)) {
                tagMap.put(job, 0);
            }

            //约会
            String localTag = hello.getLocalTag();
            if (!TextUtils.isEmpty(localTag)) {
                tagMap.put("约会:" + localTag, 0);
            }

            //性格
            String tag = hello.getTag();
            if (!TextUtils.isEmpty(tag)) {
                tagMap.put(tag, 0);
            }
            //关于我
            String aboutMe = hello.getAboutMe();
            if (!TextUtils.isEmpty(aboutMe)) {
                tagMap.put(aboutMe, 0);
            }

            //刷新布局
            if (null != infoLayout) {
                infoLayout.removeAllViews();
            }
            Set<String> keys = tagMap.keySet();
            for (String key : keys) {
                // Only positive ids are applied, so entries stored with 0 get a label with no
                // icon.
                int resIcon = (int) tagMap.get(key);
                InfoItemView itemView = new InfoItemView(context);
                itemView.setTitle(key);
                if (resIcon > 0) {
                    itemView.setIcon(resIcon);
                }
                infoLayout.addView(itemView.getView());
            }

            result = true;
        }
        return result;
    }

}
