/*
 * Header fragment for the user's own discover post. onCreateView fills the avatar, nickname and
 * age from the center module's profile. When a ViewerInfo was supplied, it also describes the
 * post's location tag: its content, its filter requirements on one line, when it was posted, how
 * many people viewed it and how long until it times out. Message and call clicks only notify the
 * host's OnDataChangeListener. The chat button shows a loading dialog and asks the contact module
 * to close the post with a MyUserLoadCallback. setLayoutClickListener must be called before
 * onCreateView, which reads that field.
 */
package com.jalrovan.mumu.ui.discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.gender.Gender;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.BaseFragment;
import com.jalrovan.mumu.module.baseui.CircleImageView;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.ProfileOptions;
import com.jalrovan.mumu.module.discover.ViewerInfo;
import com.jalrovan.mumu.ui.utils.DateUtils;

/**
 * 发现马甲---》头部部分.
 */

public class DiscoverMyUserFragment extends BaseFragment implements View.OnClickListener, ResultListener {

    private CircleImageView avatarView; //头像
    private TextView nicknameView;      //用户昵称
    private ImageView genderIcon;       //性别标识图片
    private TextView ageView;           //年龄文本
    private TextView locationView;      //位置文本
    private TextView titleView;
    private View followView;

    private TextView conditionView; //主帖子条件.
    private TextView signView; //个性签名

    private View messageView, callView; //消息和电话
    private TextView viewCountView; //查看数.
    private TextView chatButton; //聊天.
    private TextView expireView; //过期
    private LinearLayout layoutClickable;
    /**
     * Read once in onCreateView; setting it later does not reach the layout.
     */
    private View.OnClickListener layoutClickListener; //头部布局点击事件

    /**
     * Consulted only at click time; if it is null, message and call clicks do nothing.
     */
    OnDataChangeListener actionListener;
    private ViewerInfo viewerInfo; //发现的马甲信息

    public DiscoverMyUserFragment() {

    }

    /**
     * viewerInfo is only set through this constructor; the no-argument constructor leaves it null,
     * and onCreateView then skips the viewer details.
     */
    public DiscoverMyUserFragment(ViewerInfo viewerInfo) {
        this.viewerInfo = viewerInfo;
    }

    public void setLayoutClickListener(View.OnClickListener layoutClickListener) {
        this.layoutClickListener = layoutClickListener;
    }

    /**
     * Empty; the close request passes a MyUserLoadCallback, not this fragment.
     */
    @Override
    public void onResult(Response response) {
    }

    public void setActionListener(OnDataChangeListener listener) {
        this.actionListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_chat_user_sms:
                if (actionListener != null)
                    actionListener.onChanged();
                break;
            case R.id.item_chat_user_call:
                if (actionListener != null)
                    actionListener.onChanged();
                break;
            case R.id.discover_my_user_fragment_chat_button:
                // The dialog is shown before the close request starts.
                LoadingDialog.show(getActivity(), "关闭中...");
                ModuleHub.getContactModule().closeLocateTag(new MyUserLoadCallback(this));
                break;
            // Any other id is ignored, including the avatar's unless it matches a case above.
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        inflateView(R.layout.discover_my_user_fragment);

        avatarView = (CircleImageView) findView(R.id.discover_my_user_fragment_avatar);
        nicknameView = (TextView) findView(R.id.discover_my_user_fragment_tv_nickname);
        genderIcon = (ImageView) findView(R.id.discover_my_user_fragment_gender_icon);
        ageView = (TextView) findView(R.id.age_txt);
        locationView = (TextView) findView(R.id.discover_my_user_fragment_location);
        titleView = (TextView) findView(R.id.locate_txt);
        followView = findView(R.id.discover_my_user_fragment_follow);
        messageView = findView(R.id.item_chat_user_sms);
        callView = findView(R.id.item_chat_user_call);
        chatButton = (TextView) findView(R.id.discover_my_user_fragment_chat_button);
        conditionView = (TextView) findView(R.id.topic_fragment_username);
        signView = (TextView) findView(R.id.topic_fragment_user_sign);
        expireView = (TextView) findView(R.id.discover_my_expire);
        layoutClickable = (LinearLayout) findView(R.id.discover_my_user_fragment_clickable);
        viewCountView = (TextView) findView(R.id.discover_my_user_fragment_view_count);

        //男的显示女头，女的显示男头
        if (ModuleHub.getCenterModule().getProfile().getEnumSex() == Gender.Woman) {
            genderIcon.setImageResource(R.drawable.icon_man);
        } else {
            genderIcon.setImageResource(R.drawable.icon_woman);
        }

        avatarView.setOnClickListener(this);
        callView.setOnClickListener(this);
        messageView.setOnClickListener(this);
        // If setLayoutClickListener was not called first, this is null and the area has no click
        // handler.
        layoutClickable.setOnClickListener(layoutClickListener);
        //设置所有的数据
        ModuleHub.getZoneModule().loadAvatar(avatarView, ModuleHub.getCenterModule().getProfile().getIcon(), 150);
        nicknameView.setText(ModuleHub.getCenterModule().getProfile().getNickName());
        ageView.setText(ModuleHub.getCenterModule().getProfile().getAge() + "岁");
        chatButton.setOnClickListener(this);
        // Without a ViewerInfo, only the profile fields are filled and the tag-related views keep
        // their layout defaults.
        if (viewerInfo == null) {
            return getRootView();
        }
        locationView.setText(viewerInfo.getLocalTag().getContent());

        // A range of 0 means no distance limit; otherwise the range is shown in kilometres, so 5
        // gives a nearby-5-km phrase.
        String distance = (viewerInfo.getLocalTag().getReq().getRange() != 0 ? "附近" + viewerInfo.getLocalTag().getReq().getRange() + "公里" : "距离不限");
        // Zodiac 0 means no limit; any other value indexes ProfileOptions.zodiacSigns directly.
        String star = (viewerInfo.getLocalTag().getReq().getZodiac() == 0 ? "星座不限" : ProfileOptions.zodiacSigns[viewerInfo.getLocalTag().getReq().getZodiac()]);
        // A min age of 0 means no limit whatever the max. Min 18 with max 0 gives the open-ended
        // 18-and-over form, and min 18 with max 25 gives 18 - 25.
        String age = (viewerInfo.getLocalTag().getReq().getMinAge() == 0 ? "年龄不限" : (viewerInfo.getLocalTag().getReq().getMaxAge() == 0 ?
                (viewerInfo.getLocalTag().getReq().getMinAge() + "岁以上") : (viewerInfo.getLocalTag().getReq().getMinAge() + " - " + viewerInfo.getLocalTag().getReq().getMaxAge() + "岁")));
        // Height follows the same rules as age, using cm instead of years.
        String height = (viewerInfo.getLocalTag().getReq().getMinHeight() == 0 ? "身高不限" : (viewerInfo.getLocalTag().getReq().getMaxHeight() == 0 ?
                (viewerInfo.getLocalTag().getReq().getMinHeight() + "cm以上") : (viewerInfo.getLocalTag().getReq().getMinHeight() + " - " + viewerInfo.getLocalTag().getReq().getMaxHeight() + "cm")));
        // The parts are joined as distance | zodiac | height | age, which is not the order they
        // are built in.
        conditionView.setText(distance + " | " + star + " | " + height + " | " + age);
        // The tag's tm string is parsed and shown as a relative time in front of the sign text.
        signView.setText(DateUtils.formatRelativeTime(DateUtils.parseTime(viewerInfo.getLocalTag().getTm())) + "说：");
        viewCountView.setText("共有" + viewerInfo.getViewers() + "人查看了这条消息");
        // Time left is measured against the app module's server time, not the device clock.
        long times = DateUtils.parseTime(viewerInfo.getLocalTag().getTimeout()) - ModuleHub.getAppModule().getServerTime();
        if (times > 0) {
            // Rounded up, so any remainder counts as a full hour: 5,400,000 becomes 1.5 and shows
            // 2, and 1 shows 1.
            int hours = (int) Math.ceil(times / 1000.0 / 60 / 60);
            expireView.setText(hours + "小时后消失");
        } else {
            // Zero or negative time left shows the expired text.
            expireView.setText("已消失");
        }
        return getRootView();
    }

}
