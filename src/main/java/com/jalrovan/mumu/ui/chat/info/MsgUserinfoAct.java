/*
 * Shows a message sender's profile screen for the uid passed in the launching intent, with buttons
 * to chat with or send a gift to that uid. onCreate inflates the layout, reads the uid, then calls
 * initViews before loadUserInfo, which shows a loading dialog and hands the request to a
 * UserInfoCallback bound to this activity. Both buttons read uid and the userInfo field at click
 * time.
 */
package com.jalrovan.mumu.ui.chat.info;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.baseui.SelectableRoundedImageView;
import com.jalrovan.mumu.module.message.MsgUser;
import com.jalrovan.mumu.ui.utils.DialogHelper;

public class MsgUserinfoAct extends BaseActivity implements View.OnClickListener {
    private long uid;
    private LinearLayout headerContainer;

    SelectableRoundedImageView avatarView;
    TextView nicknameView;

    UserHeaderView headerView;
    UserInfoView infoView;
    UserActionView actionView;
    UserTagView tagView;
    UserStatView statView;
    UserPhotoView photoView;

    LinearLayout actionContainer;
    /**
     * Starts null; onClick copes with that by sending an empty nickname.
     */
    MsgUser userInfo = null;

    public void initViews() {
        avatarView = (SelectableRoundedImageView) findViewById(R.id.iv_avatar);
        nicknameView = (TextView) findViewById(R.id.tv_nickname);
        actionContainer = (LinearLayout) findViewById(R.id.action_container);

        headerView = new UserHeaderView(this);
        headerContainer = (LinearLayout) findViewById(R.id.header_container);
        // headerView is created in code, and its view is appended to header_container rather than
        // declared in the layout.
        headerContainer.addView(headerView.getView());
        findViewById(R.id.btn_chat_one).setOnClickListener(this);
        findViewById(R.id.btn_send_gift).setOnClickListener(this);
    }

    public void loadUserInfo() {
        LoadingDialog.show(this, "正在加载中...");
        DataManager.getApi().getMsgUserInfo(uid, new UserInfoCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_chat_one:
                DialogHelper.openChat(this, uid);
                break;
            case R.id.btn_send_gift:
                String nickname = "";
                if (userInfo != null) {
                    nickname = userInfo.getNickName();
                }
                DialogHelper.openGift(this, uid, nickname);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p_userinfo_msg);
        // Falls back to 0 when the intent has no uid extra; it must be read before loadUserInfo,
        // which sends it with the request.
        uid = getIntent().getLongExtra("uid", 0);

        setBackTitle(R.drawable.titlebar_back, "查看消息");

        initViews();
        loadUserInfo();
    }
}
