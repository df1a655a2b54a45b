/*
 * Read-only profile page for another user: the constructor inflates the layout, caches child
 * views, wires click handlers and fills every field from the UserDetail. Empty strings and zero
 * values show a "not filled in" placeholder, while answer and contact are only marked as filled,
 * with their content opened or revealed on click. onClick routes by view id to invite, video
 * answer, games, the about-me prompt, contact reveal and gifts; invite and contact both pass
 * through the security module's privilege check first. An invite reply continues through
 * InviteCallback, InviteDelayTask and InviteDismissListener.
 */
package com.jalrovan.mumu.ui.personalcenter.otherinfo.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.baseui.FlowLayout;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.baseui.PromptDialog;
import com.jalrovan.mumu.module.center.ProfileOptions;
import com.jalrovan.mumu.module.center.profile.UserDetail;
import com.jalrovan.mumu.module.privilege.PrivilegeType;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;
import com.jalrovan.mumu.ui.utils.DateUtils;
import com.jalrovan.mumu.ui.utils.GiftDialog;

public class OtherInfoPanel extends BaseView implements View.OnClickListener {
    TextView aboutMeText;
    TextView ageText;
    TextView answerText;
    TextView contactText;
    TextView heightText;
    TextView idText;
    TextView incomeText;
    TextView jobText;
    TextView locationText;
    TextView nicknameText;
    TextView regTimeText;
    TextView starText;
    TextView tagText;
    /**
     * Read by onClick and by the honesty and interest helpers, which use this field rather than
     * the detail passed to bindUserInfo.
     */
    UserDetail user;
    private LinearLayout honestyLayout;
    private FlowLayout interestLayout;
    private View inviteButton;
    /**
     * Pixel size of the 15dp dimension, set in findViews; it sizes the honesty icons and its
     * quarter is the right margin for icons and interest chips.
     */
    private int iconSize;

    public OtherInfoPanel(Context context, UserDetail user) {
        super(context);
        this.user = user;
        // Must precede findViews, which looks views up in this layout; findViews must in turn
        // precede bindUserInfo, which writes those views and needs iconSize.
        setLayout(R.layout.otherinfo_panel);
        findViews();
        bindListeners();
        bindUserInfo(user);
    }

    /**
     * Expects province, city and area in that order; a null array or fewer than three values
     * leaves the location text untouched.
     */
    private void setAddress(String... address) {
        if ((address != null) && (address.length >= 3)) {
            // An empty province shows the placeholder and ignores city and area.
            if (address[0].equals(""))
                locationText.setText("未填写");
            else {
                String citySuffix = "";
                if (!address[1].equals("")) {
                    citySuffix = " - " + address[1];
                }

                String areaSuffix = "";
                if (!address[2].equals("")) {
                    areaSuffix = " - " + address[2];
                }

                // A city of two characters or fewer drops the area: {"P1","AB","Z"} gives "P1 -
                // AB". A longer city equal to the province is collapsed:
                // {"Beijing","Beijing","Chaoyang"} gives "Beijing - Chaoyang". Otherwise all three
                // appear, so {"P1","City","Z"} gives "P1 - City - Z".
                if (address[1].length() > 2) {
                    if (address[0].equals(address[1]))
                        locationText.setText(address[0] + areaSuffix);
                    else {
                        locationText.setText(address[0] + citySuffix + areaSuffix);
                    }
                } else
                    locationText.setText(address[0] + citySuffix);
            }
        }
    }

    private void findViews() {
        iconSize = context.getResources().getDimensionPixelSize(R.dimen._15dp);
        honestyLayout = ((LinearLayout) findViewById(R.id.ll_honesty));
        nicknameText = ((TextView) findViewById(R.id.txt_nickname));
        aboutMeText = ((TextView) findViewById(R.id.txt_about_me));
        answerText = ((TextView) findViewById(R.id.txt_answer));
        inviteButton = findViewById(R.id.btn_invite);
        idText = ((TextView) findViewById(R.id.txt_id));

        ageText = ((TextView) findViewById(R.id.txt_age));
        starText = ((TextView) findViewById(R.id.txt_star));
        heightText = ((TextView) findViewById(R.id.txt_height));
        jobText = ((TextView) findViewById(R.id.txt_job));
        locationText = ((TextView) findViewById(R.id.txt_location));
        incomeText = ((TextView) findViewById(R.id.txt_income));
        tagText = ((TextView) findViewById(R.id.txt_tag));
        interestLayout = ((FlowLayout) findViewById(R.id.layout_interests));
        contactText = ((TextView) findViewById(R.id.txt_contact));
        regTimeText = ((TextView) findViewById(R.id.txt_reg_time));
    }

    private void bindListeners() {
        inviteButton.setOnClickListener(this);
        findViewById(R.id.btn_game).setOnClickListener(this);
        findViewById(R.id.btn_gift).setOnClickListener(this);
    }

    private void fillHonestyIcons() {
        // Cleared first so a rebind does not stack icons from an earlier call.
        honestyLayout.removeAllViews();
        int level = user.getHonesty_level();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSize,iconSize);

        // Level 0 shows one alternate bear icon with no margin set. Level 3 shows three
        // hexie_bear_icon views. A negative level shows nothing.
        if (level == 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(R.drawable.hexie_mei_bear_icon);
            icon.setLayoutParams(params);
            honestyLayout.addView(icon);
        } else if (level >= 1) {
            for (int index = 0; index < level; ++index) {
                ImageView levelIcon = new ImageView(context);
                // Every level icon shares this one params object, so each gets the same iconSize/4
                // right margin.
                params.setMargins(0, 0, iconSize / 4, 0);
                levelIcon.setImageResource(R.drawable.hexie_bear_icon);
                levelIcon.setLayoutParams(params);
                honestyLayout.addView(levelIcon);
            }
        }
    }

    private void fillInterests() {
        interestLayout.removeAllViews();
        String interest = user.getInterest();
        // -2 is LayoutParams.WRAP_CONTENT for width and height; one object is shared by every
        // chip.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                -2, -2);

        // An empty interest string yields a single placeholder chip, added without these params.
        if ("".equals(interest)) {
            TextView text = (TextView) LayoutInflater.from(context).inflate(
                    R.layout.interest_button, null);
            text.setText("未填写");
            interestLayout.addView(text);
        } else {
            // Splits on the enumeration comma "、": "a、b、c" yields three chips, each inflated from
            // interest_button.
            String[] interests = interest.split("、");
            for (int i = 0; i < interests.length; ++i) {
                TextView text = (TextView) LayoutInflater.from(context)
                        .inflate(R.layout.interest_button, null);
                lp.setMargins(0, 0, iconSize / 4, 0);
                text.setText(interests[i]);
                text.setLayoutParams(lp);
                interestLayout.addView(text);
            }
        }
    }

    /**
     * Sets click listeners as well as text, so the about-me, answer and contact views respond only
     * when there is content to show.
     */
    public void bindUserInfo(UserDetail detail) {
        idText.setText(detail.getuId() + "");
        nicknameText.setText(detail.getNickName());
        aboutMeText.setText("".equals(detail.getAboutMe()) ? "未填写" : detail.getAboutMe());
        // Passing null removes the click handler when there is no about-me text.
        aboutMeText.setOnClickListener("".equals(detail.getAboutMe()) ? null : this);

        // With no answers, show the placeholder and the invite button. Otherwise highlight the
        // text, make btn_answer clickable and hide invite.
        if (detail.getAnswercount() == 0) {
            answerText.setText("未填写");
            inviteButton.setVisibility(View.VISIBLE);
        } else {
            answerText.setText("已填写，点击查看");
            answerText.setTextColor(context.getResources().getColor(
                    R.color._ffd27a));
            findViewById(R.id.btn_answer).setOnClickListener(this);
            inviteButton.setVisibility(View.GONE);
        }
        fillHonestyIcons();

        ageText.setText(detail.getAge() + "岁");
        // Star is 1-based: star 3 reads zodiacSigns[2], and 0 means unset.
        starText.setText(detail.getStar() == 0 ? "未填写" : ProfileOptions.zodiacSigns[detail
                .getStar() - 1]);
        heightText
                .setText(detail.getHeight() == 0 ? "未填写" : (detail.getHeight() + "cm"));
        jobText.setText("".equals(detail.getJob()) ? "未填写" : detail.getJob());
        setAddress(detail.getProvince(), detail.getCity(), detail.getArea());

        if (detail.getIncome() == 0) {
            incomeText.setText("未填写");
        } else {
            // An exact match against a threshold picks the range label at the same index; a
            // nonzero income matching no threshold leaves the text unchanged.
            for (int i = 0; i < ProfileOptions.incomeThresholds.length; ++i) {
                if (ProfileOptions.incomeThresholds[i] == detail.getIncome()) {
                    incomeText.setText(ProfileOptions.incomeRanges[i]);
                }
            }
        }
        tagText.setText("".equals(detail.getTag()) ? "未填写" : detail.getTag());

        fillInterests();
        // The contact value itself is not shown here; btn_contact reveals it on click after a
        // privilege check.
        if ("".equals(detail.getContact())) {
            contactText.setText("未填写");
        } else {
            contactText.setText("已填写，点击查看");
            contactText.setTextColor(context.getResources().getColor(
                    R.color._ffd27a));
            findViewById(R.id.btn_contact).setOnClickListener(this);
        }
        // regtime is turned into a long by DateUtils.toLong, then formatted by
        // DateUtils.formatDate.
        regTimeText.setText(DateUtils.formatDate(DateUtils.toLong(detail.getRegtime())));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_invite:
                // The invite is sent only when the check passes for pri_invite_notify with this
                // nickname; InviteCallback closes the loading dialog shown next.
                if (ModuleHub.getSecurityModule().checkPrivilege(
                        PrivilegeType.pri_invite_notify, user.getNickName())) {
                    LoadingDialog.show(context, "请稍候");
                    ModuleHub.getCenterModule().sendInvite(user.getuId(), "require",
                            new InviteCallback(this));
                }
                break;
            case R.id.btn_answer:
                ActivityNavigator.openVideoAuthByStatus(context, user.getuId());
                break;
            case R.id.btn_game:
                ActivityNavigator.refreshGames(context,
                        user.getHonesty_level());
                break;
            case R.id.txt_about_me:
                // Open prompts are closed before the new one is shown; it uses the application
                // context, and its listener closes all prompts again.
                PromptDialog.dismissAll();
                PromptDialog.show(App.getContext(), 1.0D, 1.0D).setMessage(
                        user.getAboutMe(), new ProfileDismissListener(this));
                break;
            case R.id.btn_contact:
                if (ModuleHub.getSecurityModule().checkPrivilege(PrivilegeType.pri_contact,
                        user.getNickName())) {
                    // The contact replaces the "filled, tap to view" label only after the
                    // privilege check passes.
                    contactText.setText(user.getContact());
                }
                break;
            case R.id.btn_gift:
                GiftDialog.show(this.getContext(), this.user);
                break;
        }
    }
}
