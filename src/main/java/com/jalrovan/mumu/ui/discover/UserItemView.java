/*
 * A row view in the discover message list that shows one user with their local tag. The
 * constructor picks one of two layouts by type, then initViews looks up the child views. bind
 * fills those views from a UserInfo and can be called again to reuse the row. Only a type 0 row
 * finds a mark view, so setMarkVisible works only for type 0 rows.
 */
package com.jalrovan.mumu.ui.discover;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.baseui.SelectableRoundedImageView;
import com.jalrovan.mumu.module.center.ProfileOptions;
import com.jalrovan.mumu.module.discover.UserInfo;
import com.jalrovan.mumu.ui.utils.DateUtils;

public class UserItemView extends BaseView {
    private SelectableRoundedImageView avatarView;
    private TextView ageView;
    private TextView salaryView;
    private TextView nameView;
    private TextView genderView;
    private TextView certifyView;
    private TextView distanceView;
    private ImageView badgeView;
    private View markView;
    /**
     * A value of 0 selects discover_message_item, which has the mark view. Any other value selects
     * discover_message_singleitem.
     */
    private int type;
    private UserInfo user;

    public UserItemView(Context context, int type) {
        super(context);

        this.type = type;
        if (type == 0)
            setLayout(R.layout.discover_message_item);
        else
            setLayout(R.layout.discover_message_singleitem);

        initViews();
    }

    /**
     * Same as the two-argument constructor, but it binds the given user at once.
     */
    public UserItemView(Context context, int type, UserInfo user) {
        super(context);

        this.type = type;
        if (type == 0)
            setLayout(R.layout.discover_message_item);
        else
            setLayout(R.layout.discover_message_singleitem);

        initViews();
        bind(user);
    }


    /**
     * The null checks mean that a repeated call looks up only views not found yet.
     */
    private void initViews() {
        if (avatarView == null) {
            avatarView = (SelectableRoundedImageView) findViewById(R.id.icon_img);
        }

        if (nameView == null) {
            nameView = (TextView) findViewById(R.id.time_txt);
        }

        if (ageView == null) {
            ageView = (TextView) findViewById(R.id.distance_txt);
        }
        if (salaryView == null) {
            salaryView = (TextView) findViewById(R.id.name_txt);
        }

        if (certifyView == null) {
            certifyView = (TextView) findViewById(R.id.level_txt);
        }

        if (distanceView == null) {
            distanceView = (TextView) findViewById(R.id.content_txt);
        }

        if (genderView == null) {
            genderView = (TextView) findViewById(R.id.gender_age_txt);
        }

        if (badgeView == null) {
            badgeView = (ImageView) findViewById(R.id.heart_icon);
        }

        // only the type 0 layout has the mark view
        if (markView == null && type == 0) {
            markView = findViewById(R.id.mark);
        }
    }

    /**
     * The user and their local tag must not be null. The local tag supplies the badge, the content
     * text and the time. Each call replaces the avatar listener with one for the new user.
     */
    public void bind(final UserInfo user) {
        this.user = user;
        ModuleHub.base.loadImage(avatarView, user.getAvatar(), 200);
        ageView.setText(user.getDistance() + "");
        salaryView.setText(user.getNickname());
        // A certify level of zero or less hides the label; a level of 2, for example, shows
        // "认证V2".
        if (user.getCertifyLevel() <= 0) {
            certifyView.setVisibility(View.GONE);
        } else {
            certifyView.setVisibility(View.VISIBLE);
            certifyView.setText("认证V" + user.getCertifyLevel());
        }
        Resources res = getContext().getResources();
            /*
                判断是否是自己
             */
        if (user.getUid() == App.uid) {
            // The row for the user's own uid gets the purple nickname color, and any other user
            // gets txt_big. A null color list leaves the current color unchanged.
            ColorStateList csl = res.getColorStateList(R.color.purple);
            if (csl != null) {
                salaryView.setTextColor(csl);
            }
        } else {
            ColorStateList csl = res.getColorStateList(
                    R.color.txt_big);
            if (csl != null) {
                salaryView.setTextColor(csl);
            }
        }
        // Gender 1 gets the male background, and every other value gets the female one.
        if (user.getGender() == 1) {
            genderView.setBackgroundResource(R.drawable.discover_gender_male_bg);
        } else {
            genderView.setBackgroundResource(R.drawable.discover_gender_female_bg);
        }
        // The badge shows only when the local tag's isHasReq is true.
        badgeView.setVisibility(user.getLocalTag().isHasReq() ? View.VISIBLE : View.GONE);
        avatarView.setOnClickListener(new UserAvatarClickListener(this, user));
        distanceView.setText(user.getLocalTag().getContent());
        // The gender label and the age are joined by one space.
        genderView.setText(ProfileOptions.getGenderLabel(user.getGender(), "") + " " + user.getAge());
        // The tag's time is parsed and then reformatted by DateUtils before it is shown.
        nameView.setText(DateUtils.formatTime(DateUtils.parseTime(user.getLocalTag().getTm())));
    }

    /**
     * Use this only on type 0 rows. For other types markView is never looked up and stays null.
     * INVISIBLE keeps the mark's space in the layout.
     */
    public void setMarkVisible(boolean f) {
        markView.setVisibility(f ? View.VISIBLE : View.INVISIBLE);
    }
}
