/*
 * Shows the user's header: avatar, blurred avatar background, nickname, about-me text, tag,
 * certification, gender, age and province. bindData fills the texts and starts image loads only
 * when the avatar URL has changed. The loaded bitmap comes back through AvatarLoadListener, which
 * sets the blurred background and later, through FadeInTask, calls playFadeInAnimation. Taps on
 * the avatar, the about-me text and the nickname open their matching screens.
 */
package com.jalrovan.mumu.ui.personalcenter.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.gender.Gender;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.baseui.CircleImageView;
import com.jalrovan.mumu.module.baseui.ImgBlurImageView;
import com.jalrovan.mumu.module.center.profile.UserDetail;
import com.jalrovan.mumu.third.easing.Glider;
import com.jalrovan.mumu.third.easing.Skill;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 用户信息界面
 */
public class UserInfoView extends BaseView implements View.OnClickListener {

    CircleImageView avatarView;
    ImgBlurImageView backgroundBlurView;

    TextView nicknameText;
    TextView levelText;
    TextView aboutMeText;
    TextView tagText;
    ImageView certifyIcon;
    ImageView genderIcon;
    TextView ageText;
    TextView provinceText;

    /**
     * Icon URL from the last bindData, compared on the next bind to skip reloading an unchanged
     * avatar.
     */
    String avatarUrl = "";

    public UserInfoView(Context context, UserDetail user) {
        super(context);
        setLayout(R.layout.view_userinfo);
        initViews();
        // Listeners and data are bound only after initViews has found every view they use.
        bindClickListeners();
        bindData(user);
    }

    private void initViews() {
        avatarView = (CircleImageView) findViewById(R.id.useravatar);
        backgroundBlurView = (ImgBlurImageView) findViewById(R.id.useravatar_background);

        nicknameText = (TextView) findViewById(R.id.nicknameText);
        levelText = (TextView) findViewById(R.id.levelText);
        aboutMeText = (TextView) findViewById(R.id.aboutmetext);
        tagText = (TextView) findViewById(R.id.tagtext);
        certifyIcon = (ImageView) findViewById(R.id.certifyicon);
        genderIcon = (ImageView) findViewById(R.id.genderIcon);
        ageText = (TextView) findViewById(R.id.agetext);
        provinceText = (TextView) findViewById(R.id.provincetext);
    }

    private void bindClickListeners() {
        avatarView.setOnClickListener(this);
        aboutMeText.setOnClickListener(this);
        nicknameText.setOnClickListener(this);
    }

    public void bindData(UserDetail data) { // 设置图标
        // Only a changed icon URL triggers the circular avatar display and the 300 bitmap request
        // for the blurred background; rebinding the same user reloads nothing.
        if (!avatarUrl.equals(data.getIcon())) {
            ModuleHub.getZoneModule().displayImage(avatarView, data.getIcon());
            ModuleHub.getCenterModule().loadBitmap(data.getIcon(), 300, null, new AvatarLoadListener(this));
        }

        // Stored after the comparison, so the next call compares against this bind's URL.
        avatarUrl = data.getIcon();

        // 设置昵称
        nicknameText.setText(data.getNickName());

        // 设置自我介绍
        aboutMeText.setText(data.getAboutMe());

        // 设置省份
        provinceText.setText(data.getProvince());

        // 设置年龄
        ageText.setText(data.getAge() + "岁");

        // 性别
        if (data.getEnumSex() == Gender.Woman) {
            genderIcon.setImageResource(R.drawable.girl_png);
        } else {
            genderIcon.setImageResource(R.drawable.boy_png);
        }

        // Replaces the text set above with a placeholder prompt when the about-me text is empty.
        if (data.getAboutMe().equals("")) {
            aboutMeText.setText("我正在构思一个伟大的自我介绍");

        }

        int certifyLevel = data.getCertify_level();
        // Level 0 hides the icon. Levels 1 and 2 pick their own drawables, and any other value,
        // such as 5 or -1, shows certify3.
        if (certifyLevel == 0) {
            certifyIcon.setVisibility(View.GONE);
        } else {
            certifyIcon.setVisibility(View.VISIBLE);
            int certifyIconId = certifyLevel == 1 ? R.drawable.certify1 : certifyLevel == 2 ? R.drawable.certify2 : R.drawable.certify3;
            certifyIcon.setImageResource(certifyIconId);
        }

        final String tag = data.getTag();
        // TextUtils.isEmpty covers both null and empty tags, and either one shows a no-tag
        // placeholder.
        tagText.setText(TextUtils.isEmpty(tag) ? "暂无标签" : tag);
    }

    /**
     * Animates the blurred background's alpha from 0 to 1 over 2000 ms with an exponential
     * ease-out curve; the view jumps to fully transparent when the animation starts.
     */
    public void playFadeInAnimation() {
        AnimatorSet player = new AnimatorSet();
        player.playTogether(Glider.glide(Skill.ExpoEaseOut, 2000, ObjectAnimator.ofFloat(backgroundBlurView, "alpha", 0, 1)));
        player.setDuration(2000);
        player.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.useravatar:
                ActivityNavigator.openMyInfo(getContext());
                break;
            case R.id.aboutmetext:
                ActivityNavigator.openAboutMe(getContext());
                break;
            case R.id.nicknameText:
                ActivityNavigator.openNickName(getContext());
                break;
        }
    }
}
