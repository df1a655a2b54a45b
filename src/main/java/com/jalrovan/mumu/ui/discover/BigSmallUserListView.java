/*
 * A list row that shows up to three users in one of two three-slot containers from a single
 * layout. setData shows either the big or the small container, hides the other, and binds users
 * into that container's slots. In the big container only slot 0 gets avatar size 300; every other
 * slot gets 150. initViews must fill both holders before setData runs, and the constructor does
 * this.
 */
package com.jalrovan.mumu.ui.discover;

import android.content.Context;
import android.view.View;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.discover.UserInfo;

import java.util.ArrayList;

public class BigSmallUserListView extends BaseView {
    private View bigContainer;
    private View smallContainer;

    private UserItemHolder bigHolder = new UserItemHolder(this);
    private UserItemHolder smallHolder = new UserItemHolder(this);

    public BigSmallUserListView(Context context) {
        super(context);

        setLayout(R.layout.near_nongridview_list_item);
        // initViews searches the inflated layout, so it has to run after setLayout.
        initViews();
    }

    /**
     * A type of "big" selects bigHolder, and any other value selects smallHolder. The list must
     * not be null, and its elements are cast to UserInfo.
     */
    public void setData(String type, ArrayList list) {
        UserItemHolder holder;
        if (type.equals("big")) {
            bigContainer.setVisibility(View.VISIBLE);
            smallContainer.setVisibility(View.GONE);
            holder = bigHolder;
        } else {
            smallContainer.setVisibility(View.VISIBLE);
            bigContainer.setVisibility(View.GONE);
            holder = smallHolder;
        }

        // For example, type "big" with two users gives sizes 300, 150 and 150, binds slots 0 and
        // 1, and hides slot 2.
        for (int j = 0; j < 3; j++) {
            ListUserItem item = holder.items[j];
            String t = type.equals("big") && j == 0 ? "big" : "small";
            int avatarSize = 300;
            if (!t.equals("big")) {
                avatarSize = 150;
            }
            item.avatarSize = avatarSize;
            if (j < list.size()) {
                UserInfo info = (UserInfo) list.get(j);
                item.bind(info);
                item.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the empty slot's space, so the row holds its three-column shape
                // when fewer than three users are given.
                item.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void initViews() {
        bigContainer = findViewById(R.id.big_container);
        smallContainer = findViewById(R.id.small_container);

        smallHolder.items[0] = (ListUserItem) smallContainer.findViewById(R.id.small_item1);
        smallHolder.items[1] = (ListUserItem) smallContainer.findViewById(R.id.small_item2);
        smallHolder.items[2] = (ListUserItem) smallContainer.findViewById(R.id.small_item3);

        bigHolder.items[0] = (ListUserItem) bigContainer.findViewById(R.id.user_item1);
        bigHolder.items[1] = (ListUserItem) bigContainer.findViewById(R.id.user_item2);
        bigHolder.items[2] = (ListUserItem) bigContainer.findViewById(R.id.user_item3);

    }
}
