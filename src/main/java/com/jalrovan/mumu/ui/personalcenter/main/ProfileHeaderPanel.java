/*
 * Header panel for the profile screen showing the user's avatar, pursuer, personal details,
 * certification icon and two unread badges. bindData may run many times; it compares image URLs
 * with the last ones shown, so unchanged images are not reloaded. When the avatar URL changes, its
 * bitmap is loaded at size 300 and handed to AvatarLoadCallback, which sets it as the background
 * and, through DelayedRefreshCallback, fades it in. Taps on the name, avatar, intro and pursuer
 * avatar open other screens.
 */
package com.jalrovan.mumu.ui.personalcenter.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.gender.Gender;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BadgeView;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.baseui.CircleImageView;
import com.jalrovan.mumu.module.baseui.ImgBlurImageView;
import com.jalrovan.mumu.module.center.profile.UserDetail;
import com.jalrovan.mumu.module.unread.UnreadTabType;
import com.jalrovan.mumu.third.easing.Glider;
import com.jalrovan.mumu.third.easing.Skill;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

/**
 * 男性用户的个人信息面板，头像加载完成后作为背景图并渐显
 */
public class ProfileHeaderPanel extends BaseView implements View.OnClickListener {

	CircleImageView avatarView; // 头像
	CircleImageView pursuerAvatar; // 追求者头像
	/**
	 * Also written from outside this class by AvatarLoadCallback once the bitmap arrives.
	 */
	ImgBlurImageView backgroundView; // 背景

	TextView nickname;
	TextView subtitle;
	TextView aboutMe;  //自我介绍
	TextView tagView;
	ImageView certifyIcon; // 认证等级
	TextView pursuerTag;

	BadgeView mypursueBadge; // 未读数角标
	BadgeView goPursueBadge; // 未读数角标

	ImageView genderIcon; //性别图标
	TextView ageText;
	TextView provinceText;

    //记录图片URL以免重复更新
	String iconUrl = "";
	String pursuerIconUrl = "";

	/**
	 * bindViews must run first, because bindClicks and bindData use the fields it fills.
	 */
	public ProfileHeaderPanel(Context context, UserDetail user) {
		super(context);
		setLayout(R.layout.my_info);
		bindViews();
		bindClicks();
		bindData(user);
	}

	private void bindViews() {
		avatarView = (CircleImageView) findViewById(R.id.userPhoto);
		pursuerAvatar = (CircleImageView) findViewById(R.id.pursuer_avatar);
		backgroundView = (ImgBlurImageView)findViewById(R.id.main_background);
		nickname = (TextView) findViewById(R.id.name);
		subtitle = (TextView) findViewById(R.id.subtitle);
		aboutMe = (TextView) findViewById(R.id.about_me);
		tagView = (TextView) findViewById(R.id.tag);
		certifyIcon = (ImageView) findViewById(R.id.certify_icon);
		pursuerTag = (TextView) findViewById(R.id.pursuer_tag);
		mypursueBadge = (BadgeView) findViewById(R.id.my_pursue_unread);
		goPursueBadge = (BadgeView) findViewById(R.id.go_pursue_unread);
		genderIcon = (ImageView) findViewById(R.id.friends_group);
		ageText = (TextView)findViewById(R.id.txt_age);
		provinceText = (TextView) findViewById(R.id.txt_province);
	}

	private void bindClicks() {
		avatarView.setOnClickListener(this);
		pursuerAvatar.setOnClickListener(this);
		aboutMe.setOnClickListener(this);
		nickname.setOnClickListener(this);
	}
    /**
     * 重要,绑定个人中心的数据
     * @param user
     */
	public void bindData(UserDetail user){
        // If the URL matches the last one recorded, both the avatar display and the background
        // bitmap load are skipped.
        if(!iconUrl.equals(user.getIcon())) {
            ModuleHub.getZoneModule().displayImage(avatarView, user.getIcon());
            // 加载头像位图并作为背景图
            ModuleHub.getInstance().loadBitmap(user.getIcon(), 300, null, new AvatarLoadCallback(this));

        }
	    // Recorded after the check whatever the load's outcome, so a later bind with the same URL
	    // does not start another load.
	    iconUrl = user.getIcon();

		// A pursuer uid of 0 means no pursuer, which shows the default head image and placeholder
		// text instead.
		if(user.getPursuer().getuId() != 0){
			if(!pursuerIconUrl.equals(user.getPursuer().getIcon())) {
				ModuleHub.getZoneModule().displayImage(pursuerAvatar, user.getPursuer().getIcon());
			}
			pursuerIconUrl = user.getPursuer().getIcon();
			pursuerTag.setText(TextUtils.isEmpty(user.getPursuer().getTag()) ? "暂无标签" : user.getPursuer().getTag());
		}else{
			//显示默认无追求者图
			pursuerAvatar.setImageResource(R.drawable.info_default_pursuer_head);
			pursuerTag.setText("暂无女神");
		}

		nickname.setText(user.getNickName());
		provinceText.setText(user.getProvince());
		// Age is shown with a unit suffix; for example, 25 becomes 25岁.
		ageText.setText(user.getAge()+ "岁");
		if(user.getEnumSex() == Gender.Woman){
			genderIcon.setImageResource(R.drawable.female );
		}else{
			genderIcon.setImageResource(R.drawable.male);
		}

		aboutMe.setText(user.getAboutMe());
		// An empty intro is replaced with placeholder text, overwriting the setText just above.
		if(user.getAboutMe().equals("")){
			aboutMe.setText("我正在构思一个伟大的自我介绍");
		}

		// Level 0 hides the icon; level 1 shows gold, level 2 shows blue, and any other value
		// shows red.
		if (user.getCertify_level() == 0) {
			certifyIcon.setVisibility(View.GONE);
		}else {
			certifyIcon.setVisibility(View.VISIBLE);
			certifyIcon.setImageResource(user.getCertify_level() == 1 ? R.drawable.cert_gold
					:user.getCertify_level() == 2 ? R.drawable.cert_blue : R.drawable.cert_red);
		}
		tagView.setText(TextUtils.isEmpty(user.getTag()) ? "暂无标签" : user.getTag());
		// Both badges are rebound on every bind, to the mypursue and go_pursue unread types.
		ModuleHub.getSettingsModule().bindBadge(UnreadTabType.mypursue, mypursueBadge);
		ModuleHub.getSettingsModule().bindBadge(UnreadTabType.go_pursue, goPursueBadge);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.name:
			ActivityNavigator.openNickName(getContext());
			break;
		case R.id.userPhoto:
			ActivityNavigator.openMyInfo(getContext());
			break;

		case R.id.about_me:
			ActivityNavigator.openAboutMe(getContext());
			break;
		case R.id.pursuer_avatar:
			// Reads the current user from the hub at click time, not the user last bound. A
			// pursuer uid of 0 goes to the wallet screen instead of a user page.
			UserDetail userDetail = ModuleHub.getInstance().getAppModule();
			if(userDetail.getPursuer().getuId() != 0){
				// 跳转到信息页
				ActivityNavigator.openUserInfo(getContext(), userDetail.getPursuer().getuId());
			}else{
				ActivityNavigator.refreshWallet(getContext());
			}
			break;
		}
	}

	/**
	 * Animates the background's alpha from 0 to 1 over 2000 ms with the ExpoEaseOut curve passed
	 * to Glider.glide, using a fresh AnimatorSet on each call.
	 */
	public void playFadeIn() {
		AnimatorSet player = new AnimatorSet();
		player.playTogether(new Animator[]{Glider.glide(Skill.ExpoEaseOut, 2000,
				ObjectAnimator.ofFloat(backgroundView, "alpha", new float[]{0.0F, 1.0F}))});
		player.setDuration(2000);
		player.start();
	}

}
