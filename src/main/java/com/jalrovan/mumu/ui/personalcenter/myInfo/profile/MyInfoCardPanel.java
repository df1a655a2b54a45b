/*
 * Shows a user's verification status for video, ID card and phone. update derives three flags from
 * the UserDetail, then branches on owner. The owner gets clickable entries and a video line
 * showing either a pending-review note or a view action. For another user, the phone and extra
 * rows are hidden, an invite button appears when nothing is verified, and the video row is
 * clickable only when video is verified. Both branches then set the badges from the flags, and
 * onClick routes taps to the certify screens or sends an invite after a privilege check.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.profile;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.baseui.CircleImageView;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.profile.UserDetail;
import com.jalrovan.mumu.module.privilege.PrivilegeType;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

public class MyInfoCardPanel extends BaseView implements View.OnClickListener {

	/**
	 * The user most recently passed to update. onClick reads its id, video status and nickname.
	 */
	UserDetail info;
	
	private TextView noticeText; // 认证提示文本

	private TextView inviteButton; // 邀请认证按钮

	private View videoRow; // 视频认证行

	private TextView videoStatusText; // 视频认证状态文本

	private View idcardRow;

	private CircleImageView avatarImage; // 在视频认证为通过时显示头像

	private TextView idcardStatusText; // 身份证认证状态文本

	private View phoneRow;

	private TextView phoneStatusText; // 手机认证状态文本

	private View extraRow;

	private TextView videoActionText; // 查看或审核中文本



	/**
	 * Each flag is true only when the matching certify field is exactly 1.
	 */
	private boolean hasVideo;

	private boolean hasIdcard;

	private boolean hasPhone;


	public MyInfoCardPanel(Context context, UserDetail info, boolean owner) {
		super(context);

		this.info = info;

		setLayout(R.layout.layout_myinfo_cert);

		bindViews();

		// The constructor fills the panel right away; update can be called again to redraw it with
		// new data.
		update(info, owner);
	}

	private void bindViews() {
		this.noticeText = (TextView) findViewById(R.id.certnotice);

		this.inviteButton = (TextView) findViewById(R.id.invite);
		this.videoRow = findViewById(R.id.videoentry);

		this.videoStatusText = (TextView) findViewById(R.id.videostatus);
		this.idcardRow = findViewById(R.id.right_video);
		this.avatarImage = (CircleImageView) findViewById(R.id.idcardavatar);
		this.idcardStatusText = (TextView) findViewById(R.id.idcardstatus);
		this.phoneRow = findViewById(R.id.right_identity);
		this.phoneStatusText = (TextView) findViewById(R.id.phonestatus);
		this.extraRow = findViewById(R.id.extraentry);

		this.videoActionText = (TextView) findViewById(R.id.videoaction);
	}

	public void update(UserDetail info, boolean owner) {
		this.info = info;
		
		hasVideo = info.getCertify_video() == 1;
		hasIdcard = info.getCertify_idcard() == 1;
		hasPhone = info.getCertify_phone() == 1;

		// The ID card and phone entries are found by id on each call instead of being cached in
		// fields.
		if (owner) {
			videoRow.setOnClickListener(this);
			findViewById(R.id.idcardentry).setOnClickListener(this);
			findViewById(R.id.phoneentry).setOnClickListener(this);
			if (info.getCertify_video() == 0) {

				// The pending state needs isDo to be true and status to equal 0. Any other
				// combination shows only the not-verified label and hides the action text.
				if (info.getVideoStatus().isDo() && info.getVideoStatus().getStatus() == 0) {
					videoStatusText.setText("未认证");
					videoActionText.setVisibility(View.VISIBLE);
					videoActionText.setText("正在审核中");
					videoActionText.setTextColor(context.getResources().getColor(R.color.yellow));
				} else {
					videoStatusText.setText("未认证");
					videoActionText.setVisibility(View.GONE);
				}
			} else {
				videoStatusText.setText("已认证");
				videoActionText.setVisibility(View.VISIBLE);
				videoActionText.setText("查看");
				videoActionText.setTextColor(context.getResources().getColor(R.color.blue_02_));
			}
		} else {

			// Any single verified item hides the secretphotoempty view. Otherwise the warning text
			// appears and the invite button becomes clickable.
			if (info.getCertify_video() == 1 || info.getCertify_idcard() == 1 || info.getCertify_phone() == 1) {
				findViewById(R.id.secretphotoempty).setVisibility(View.GONE);
			} else {
				noticeText.setText("该用户未进行任何认证，请谨慎联系");
				inviteButton.setVisibility(View.VISIBLE);
				inviteButton.setOnClickListener(this);
			}

			// For another user the video row accepts taps only when video is verified; otherwise
			// idcardRow is hidden.
			if (info.getCertify_video() == 1) {
				videoRow.setOnClickListener(this);
			} else {
				idcardRow.setVisibility(View.GONE);
			}

			phoneRow.setVisibility(View.GONE);
			extraRow.setVisibility(View.GONE);

			// The owner branch sets this text in its own way, so this line covers only the viewer.
			videoStatusText.setText(info.getCertify_video() == 1 ? "已认证" : "未认证");
		}

		// From here on the code runs for both owner and viewer, using the flags computed above.
		videoStatusText.setBackgroundResource(hasVideo ? R.drawable.bg_certified : R.drawable.bg_notcertified);

		// The avatar is visible only when video is verified, but the image from getVideo_img is
		// loaded in both cases.
		avatarImage.setVisibility(hasVideo ? View.VISIBLE : View.GONE);

		ModuleHub.getCenterModule().displayImage(avatarImage, info.getVideo_img());
		
		idcardStatusText.setText(hasIdcard ? "已认证" : "未认证");
		idcardStatusText.setBackgroundResource(hasIdcard ? R.drawable.bg_certified : R.drawable.bg_notcertified);

		phoneStatusText.setText(hasPhone ? "已认证" : "未认证");
		phoneStatusText.setBackgroundResource(hasPhone ? R.drawable.bg_certified : R.drawable.bg_notcertified);
	}

	@Override
	public void onClick(View v) {
		// Only views given this panel as listener reach here. The invite id arrives only for a
		// viewer of a profile with nothing verified.
		switch (v.getId()) {
		case R.id.idcardentry:
			ActivityNavigator.openIdcardCertify(getContext());
			break;
		case R.id.phoneentry:
			ActivityNavigator.openPhoneCertify(getContext());
			break;

		case R.id.videoentry:			
				// Opens the video screen for the shown user's id and status, so both the owner and
				// a viewer of a verified profile can reach it.
				ActivityNavigator.openVideoCertify(context, info.getuId(), info.getVideoStatus());
			break;
		case R.id.invite:
			// The invite is sent only if the privilege check passes; the wait dialog is shown
			// before the request of type "certify" goes out.
			if (ModuleHub.getSecurityModule().checkPrivilege(PrivilegeType.pri_invite_notify, info.getNickName())) {

				LoadingDialog.show(context, "请稍候");
				ModuleHub.getCenterModule().sendInvite(info.getuId(), "certify", new InviteCallback(this));
			}
			break;

		default:
			break;
		}
	}

}
