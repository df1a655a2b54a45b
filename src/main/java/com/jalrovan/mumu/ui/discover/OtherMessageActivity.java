/*
 * Shows another user's nearby message: their card, the audience summary built from their location
 * tag filter, and a chat row. The UserInfo comes in as the discoverPerson extra. When it is
 * missing, the screen stays empty and the chat row gets no listener. Tapping the chat row opens a
 * private chat only if the pri_chat privilege check passes.
 */
package com.jalrovan.mumu.ui.discover;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.center.ProfileOptions;
import com.jalrovan.mumu.module.discover.UserInfo;
import com.jalrovan.mumu.module.privilege.PrivilegeType;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

/**
 * 别人发布的消息
 */
public class OtherMessageActivity extends BaseActivity implements View.OnClickListener {

    LinearLayout headerRow;
    LinearLayout verifiedRow;
    LinearLayout chatRow;
    TextView summaryText;

    /**
     * Read from the intent in onCreate; onClick uses its uid and nickname.
     */
    UserInfo person;

    @Override
    public void onClick(View v) {
        if (ModuleHub.getSecurityModule().checkPrivilege(PrivilegeType.pri_chat, null))
            ActivityNavigator.openPrivateChat(this, person.getUid(), person.getNickname());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_message);

        setTitleText("消息内容");
        showBackButton(R.id.order_btn_back);

        headerRow = (LinearLayout) findViewById(R.id.card_container);
        summaryText = (TextView) findViewById(R.id.filter_text);
        verifiedRow = (LinearLayout) findViewById(R.id.verified_row);
        chatRow = (LinearLayout) findViewById(R.id.chat_row);

        person = (UserInfo) getIntent().getSerializableExtra("discoverPerson");
        if (null != person) {
            // 基本要求
            if (person.getLocalTag().hasFilter()) {
                String filterStr = "";
                // 范围
                if (person.getLocalTag().getFilter().getRange() != 0 && person.getLocalTag().getFilter()
                        .getRange() < 30000) {
                    filterStr += "附近" + person.getLocalTag().getFilter().getRange() + "公里内";
                } else {
                    filterStr += "附近所有";
                }
                // 年龄
                if (person.getLocalTag().getFilter().getMinAge() != 0) {

                    // No 、 follows 附近所有, so with an unlimited range the age phrase is joined on
                    // directly.
                    filterStr = (filterStr.equals("") || filterStr.equals("附近所有")) ? filterStr : (filterStr + "、");
                    filterStr = filterStr + ProfileOptions.formatAge(person.getLocalTag().getFilter().getMinAge(), person.getLocalTag().getFilter().getMaxAge(), "") + "的";
                }
                // 认证要求
                if (person.getLocalTag().getFilter().getCertifyIdcard() > 0
                        || person.getLocalTag().getFilter().getCertifyPhone() > 0
                        || person.getLocalTag().getFilter().getCertifyVideo() > 0) {
                    filterStr = filterStr + "认证";
                }
                // 性别要求
                if (person.getLocalTag().getFilter().getGender() == 0) {
                    filterStr = filterStr + "用户";
                } else if (person.getLocalTag().getFilter().getGender() == 1) {
                    filterStr = filterStr + "男生";
                } else {
                    filterStr = filterStr + "女生";
                }

                summaryText.setText(filterStr);
                // The requirements row is visible only when the tag carries a filter.
                verifiedRow.setVisibility(View.VISIBLE);
            } else {
                verifiedRow.setVisibility(View.GONE);
            }

            UserItemView userItemView = new UserItemView(this, 1, person);
            headerRow.addView(userItemView.getContentView());
            // The listener is set only once person is known, so onClick can rely on it being
            // non-null.
            chatRow.setOnClickListener(this);
        }
    }
}
