/*
 * Shows one user's card: avatar, nickname, distance, age, and the details of a LocalTag profile,
 * plus follow and switch controls. The user and profile come either from the two-argument
 * constructor or, when the fragment is recreated through the empty one, from its arguments bundle.
 * Tapping follow sends careUser with this fragment as the listener, and onResult hands the reply
 * to UserLoadCallback after a 400 ms delay. The left and switch buttons both report to an
 * OnItemSelectListener set from outside.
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
import com.jalrovan.mumu.module.discover.LocalTag;
import com.jalrovan.mumu.module.discover.UserInfo;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;
import com.jalrovan.mumu.ui.utils.DateUtils;

public class DiscoverUserFragment extends BaseFragment implements
		View.OnClickListener, ResultListener {

	private UserInfo user;
	private LocalTag profile;

	private CircleImageView avatarView;
	private ImageView genderIcon;

	private TextView nameView;
	private TextView idView;
	private TextView locationView;
	private TextView ageView;

	private TextView detailView;
	private TextView incomeView;

	private View headerView;
	private View leftButton;
	private View rightButton;

	private OnItemSelectListener listener;

	TextView followTextView;
	LinearLayout followLayout;

	
	public DiscoverUserFragment() {

	}
	
	/**
	 * The values are stored both in fields and in the arguments, so a copy rebuilt by the
	 * framework through the empty constructor can still read them in onCreateView.
	 */
	public DiscoverUserFragment(UserInfo user, LocalTag profile) {
		this.user = user;
		this.profile = profile;
		Bundle args = new Bundle();
		args.putSerializable("user", user);
		args.putSerializable("profile", profile);
		setArguments(args);
	}

	@Override
	public void onResult(Response response) {
		// The reply is handled 400 ms later inside UserLoadCallback, not here.
		LoadingDialog.postDelayed(400,
				new UserLoadCallback(
						DiscoverUserFragment.this, response));
	}

	/**
	 * The listener may stay null; clicks on the left and switch buttons are then ignored.
	 */
	public void setListener(OnItemSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_avatar:
			ActivityNavigator.openUserInfo(getActivity(), user.getUid());
			break;
		case R.id.left_button:
			if (listener != null) {
				listener.onSelected();
			}
			break;
		case R.id.head_follow:
			// Follows the shown user's uid; the reply arrives in onResult because this fragment is
			// passed as the listener.
			LoadingDialog.show(getActivity(), "");
			ModuleHub.getContactModule().careUser(user.getUid(),
					DiscoverUserFragment.this);
			break;
		case R.id.switch_button:
			if (listener != null) {
				listener.onSelected();
			}
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		inflateView(R.layout.discover_user_fragment);
		// user is null only when the fragment was built by the empty constructor; in that case
		// both values are read back from the arguments.
		if (user == null) {
			user = (UserInfo) getArguments().getSerializable("user");
			profile = (LocalTag) getArguments().getSerializable("profile");
		}

		avatarView = (CircleImageView)findView(R.id.user_avatar);
		genderIcon = (ImageView)findView(R.id.age_icon);

		idView = (TextView)findView(R.id.id_text);
		locationView = (TextView)findView(R.id.location_text);
		ageView = (TextView)findView(R.id.age_text);

		headerView = findView(R.id.head_title_bar);
		nameView = (TextView)findView(R.id.name_text);
		leftButton = findView(R.id.left_button);
		
		followTextView = (TextView)findView(R.id.head_follow_fl);
		followLayout = (LinearLayout)findView(R.id.head_follow);
		
		
		detailView = (TextView)findView(R.id.join_photo_details);
		incomeView = (TextView)findView(R.id.request_date_time_join);
		rightButton = findView(R.id.switch_button);
		
		// The icon is chosen from the sex of the center module's own profile, not from the shown
		// user.
		if (ModuleHub.getCenterModule().getProfile().getEnumSex() == Gender.Woman) {
			genderIcon.setImageResource(R.drawable.woman_icon_photo);
		} else {
			genderIcon.setImageResource(R.drawable.man_icon_photo);
		}
		
		avatarView.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		followLayout.setOnClickListener(this);

		ModuleHub.getZoneModule().loadImage(avatarView, user.getAvatar(), 150);
		idView.setText(user.getDistance() + "");
		locationView.setText(profile.getContent());
		nameView.setText(user.getNickname());
		ageView.setText(user.getAge() + "");
		//age | star | height | income
		String age = profile.getReq().getAge() != 0 ? profile.getReq().getAge() + "" : "";
		String star = profile.getReq().getZodiac() == 0 ? "" : ProfileOptions.zodiacSigns[profile.getReq().getZodiac()];
		String income= profile.getReq().getMinIncome() == 0 ? "" : (profile.getReq().getMaxIncome() == 0 ? profile.getReq().getMinIncome() + "" : profile.getReq().getMinIncome() + " - " + profile.getReq().getMaxIncome() + "");
		String height= profile.getReq().getMinHeight() == 0 ? "" : (profile.getReq().getMaxHeight() == 0 ? profile.getReq().getMinHeight() + "" : profile.getReq().getMinHeight() + " - " + profile.getReq().getMaxHeight() + "");
		detailView.setText(age + " | " + star + " | " + height + " | "+ income  );
		// The profile's time string is parsed and then reformatted for display.
		incomeView.setText(DateUtils.format(DateUtils.parseTime(profile.getTm())) + "" );
		return getRootView();
	}

}
