/*
 * Shows the user's own profile screen and sends each tapped row to the matching editor. The
 * constructor sets the layout, looks up views, wires the click handler, then calls bindProfile.
 * bindProfile fills every row from a UserDetail, using placeholder text in the text_14 colour plus
 * a visible required-field hint when a value is empty or zero. Some taps open another screen
 * through ActivityNavigator; others open an in-place picker whose listener saves the choice. The
 * save callbacks then write straight into package-visible fields such as starView, heightView and
 * locationView.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.module.baseui.FlowLayout;
import com.jalrovan.mumu.module.center.ProfileOptions;
import com.jalrovan.mumu.module.center.profile.UserDetail;
import com.jalrovan.mumu.third.address.AddressCityPickerDialog;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;
import com.jalrovan.mumu.ui.utils.DateUtils;
import com.jalrovan.mumu.ui.utils.WheelPickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyInfoView extends BaseView implements View.OnClickListener {
    private FlowLayout interestLayout;
    TextView answerCountView;
    TextView ageView;
    TextView starView;
    TextView heightView;
    TextView jobView;
    TextView locationView;
    TextView tagView;
    TextView nicknameView;
    TextView aboutMeView;
    TextView incomeView;
    TextView contactView;
    TextView regTimeView;
    private TextView creditStarView;
    private View aboutMeHint;
    private View nicknameHint;
    private View starHint;
    private View heightHint;
    private View jobHint;
    private View locationHint;
    private View tagHint;
    private View interestHint;
    private View incomeHint;
    private LinearLayout honestyContainer;
    /**
     * Pixel size of each honesty icon, read from resources. A fifth of it also serves as the right
     * margin between honesty icons and between interest tags.
     */
    private int honestyIconSize;
    /**
     * Last UserDetail given to bindProfile. onClick reads its ID-certification flag and current
     * height, and showInterests reads its interest string.
     */
    UserDetail profile;

    /**
     * Order matters: initViews looks up views in the layout set just before, and bindProfile
     * writes to the fields initViews assigns.
     */
    public MyInfoView(Context context, UserDetail detail) {
        super(context);
        setLayout(R.layout.a_myinfo_main_view);
        initViews();
        initClickListeners();
        bindProfile(detail);
    }

    /**
     * Formats province, city and area as "province - city - area". A null array or one with fewer
     * than three parts leaves the row untouched.
     */
    void showLocation(String... parts) {
        if (parts != null && parts.length >= 3) {
            // Visibility 0 is VISIBLE and 8 is GONE, so the required-field hint shows only while
            // the province is empty.
            this.locationHint.setVisibility(parts[0].equals("") ? 0 : 8);
            if (parts[0].equals("")) {
                this.locationView.setText("来自哪里");
                this.locationView.setTextColor(this.context.getResources().getColor(R.color.text_14));
                return;
            }
            String str = "";
            String str2 = "";
            if (!parts[1].equals("")) {
                str = " - " + parts[1];
            }
            if (!parts[2].equals("")) {
                str2 = " - " + parts[2];
            }
            // The area is appended only when the city is longer than two characters. For "澳门" the
            // area is dropped and the row reads "province - 澳门".
            if (parts[1].length() > 2) {
                // A province equal to its city is not repeated, so "北京市", "北京市", "朝阳区" reads "北京市
                // - 朝阳区". By contrast, "广东省", "深圳市", "南山区" reads "广东省 - 深圳市 - 南山区".
                if (parts[0].equals(parts[1])) {
                    this.locationView.setText(new StringBuilder(String.valueOf(parts[0])).append(str2).toString());
                    return;
                } else {
                    this.locationView.setText(new StringBuilder(String.valueOf(parts[0])).append(str).append(str2).toString());
                    return;
                }
            }
            // Reached when the city has at most two characters. An empty city gives the bare
            // province.
            this.locationView.setText(new StringBuilder(String.valueOf(parts[0])).append(str).toString());
        }
    }

    /**
     * Rebuilds the honesty row from scratch. Level 0 gives one outlined icon, a level n of 1 or
     * more gives n filled icons, and a negative level leaves the row empty.
     */
    private void showHonesty(UserDetail detail) {
        this.honestyContainer.removeAllViews();
        int honesty_level = detail.getHonesty_level();
        // One LayoutParams object is shared by every icon added here. Each one gets the same size
        // and the same margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.honestyIconSize, this.honestyIconSize);
        ImageView imageView;
        if (honesty_level == 0) {
            imageView = new ImageView(this.context);
            imageView.setImageResource(R.drawable.myinfo_honest_boder_bar);
            imageView.setLayoutParams(layoutParams);
            this.honestyContainer.addView(imageView);
        } else if (honesty_level >= 1) {
            for (int i = 0; i < honesty_level; i++) {
                imageView = new ImageView(this.context);
                // The right margin is a fifth of the icon size, so a 40 px icon gets an 8 px gap.
                layoutParams.setMargins(0, 0, this.honestyIconSize / 5, 0);
                imageView.setImageResource(R.drawable.myinfo_honest_bar);
                imageView.setLayoutParams(layoutParams);
                this.honestyContainer.addView(imageView);
            }
        }
    }

    private void initViews() {
        this.honestyIconSize = this.context.getResources().getDimensionPixelSize(R.dimen.myinfo_honesty_icon_size);
        this.honestyContainer = (LinearLayout) findViewById(R.id.honesty_container);
        this.interestLayout = (FlowLayout) findViewById(R.id.interest_layout);
        this.nicknameView = (TextView) findViewById(R.id.nickname);
        this.aboutMeView = (TextView) findViewById(R.id.about_me);
        this.answerCountView = (TextView) findViewById(R.id.answer_count);
        this.ageView = (TextView) findViewById(R.id.age);
        this.starView = (TextView) findViewById(R.id.star);
        this.heightView = (TextView) findViewById(R.id.height);
        this.jobView = (TextView) findViewById(R.id.job);
        this.locationView = (TextView) findViewById(R.id.location);
        this.tagView = (TextView) findViewById(R.id.tag);
        this.incomeView = (TextView) findViewById(R.id.income);
        this.contactView = (TextView) findViewById(R.id.contact_way);
        this.regTimeView = (TextView) findViewById(R.id.registered_time);
        ((TextView) findViewById(R.id.personal_id)).setText(new StringBuilder(String.valueOf(App.uid)).toString());
        this.creditStarView = (TextView) findViewById(R.id.credit_star);
        this.aboutMeHint = findViewById(R.id.about_me_hint);
        this.nicknameHint = findViewById(R.id.nickname_hint);
        this.starHint = findViewById(R.id.star_hint);
        this.heightHint = findViewById(R.id.height_hint);
        this.jobHint = findViewById(R.id.job_hint);
        this.locationHint = findViewById(R.id.location_hint);
        this.tagHint = findViewById(R.id.tag_hint);
        this.interestHint = findViewById(R.id.interest_hint);
        // income_row is the income row's 必填 marker, as the other hints are; the row itself stays.
        this.incomeHint = findViewById(R.id.income_row);
    }

    /**
     * Every editor row uses this view as its listener; onClick tells them apart by view id.
     */
    private void initClickListeners() {
        findViewById(R.id.about_me_editor).setOnClickListener(this);
        findViewById(R.id.own_profile_editor).setOnClickListener(this);
        findViewById(R.id.answer_count_editor).setOnClickListener(this);
        findViewById(R.id.nickname_editor).setOnClickListener(this);
        findViewById(R.id.honesty_editor).setOnClickListener(this);
        findViewById(R.id.star_editor).setOnClickListener(this);
        findViewById(R.id.height_editor).setOnClickListener(this);
        findViewById(R.id.job_editor).setOnClickListener(this);
        findViewById(R.id.location_editor).setOnClickListener(this);
        findViewById(R.id.tag_editor).setOnClickListener(this);
        findViewById(R.id.interest_editor).setOnClickListener(this);
        findViewById(R.id.income_editor).setOnClickListener(this);
        findViewById(R.id.contact_way_editor).setOnClickListener(this);
    }

    /**
     * Reads this.profile, so it only works after bindProfile has stored the detail. It clears the
     * flow layout first so repeated binds do not stack tags.
     */
    private void showInterests() {
        this.interestLayout.removeAllViews();
        String interest = this.profile.getInterest();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        TextView textView;
        // An empty interest string gives a single placeholder tag inviting the user to fill it in.
        if ("".equals(interest)) {
            textView = (TextView) LayoutInflater.from(this.context).inflate(R.layout.a_myinfo_interest_items, null);
            textView.setText("填写兴趣爱好");
            this.interestLayout.addView(textView);
            return;
        }
        // Interests are stored joined by "、", so "读书、旅行" becomes two tags, each with a right
        // margin of a fifth of honestyIconSize.
        String[] split = interest.split("、");
        for (int i = 0; i < split.length; i++) {
            textView = (TextView) LayoutInflater.from(this.context).inflate(R.layout.a_myinfo_interest_items, null);
            layoutParams.setMargins(0, 0, this.honestyIconSize / 5, 0);
            textView.setText(split[i]);
            textView.setLayoutParams(layoutParams);
            this.interestLayout.addView(textView);
        }
    }

    /**
     * bindProfile maps a stored income back to its label by position, so incomeRanges and
     * incomeAmounts must stay paired index for index.
     */
    private void showIncomePicker() {
        WheelPickerDialog.show(this.context, Arrays.asList(ProfileOptions.incomeRanges), "月收入", new IncomeSelectListener(this));
    }

    /**
     * Can be called again with fresh data. Each row's text, colour and hint visibility are set
     * from the detail, and the honesty and interest rows are rebuilt.
     */
    public void bindProfile(UserDetail detail) {
        // Starts as 0 (VISIBLE) and is switched to 8 (GONE) only when interests are filled in, for
        // the interest hint further down.
        int i = 0;
        this.profile = detail;
        this.nicknameView.setText(detail.getNickName());
        this.nicknameHint.setVisibility("".equals(detail.getNickName()) ? 0 : 8);
        if ("".equals(detail.getAboutMe())) {
            this.aboutMeView.setText("做一个自我介绍");
            this.aboutMeView.setTextColor(this.context.getResources().getColor(R.color.text_14));
        } else {
            this.aboutMeView.setText(detail.getAboutMe());
            this.aboutMeView.setTextColor(this.context.getResources().getColor(R.color.text_19));
        }
        this.aboutMeHint.setVisibility("".equals(detail.getAboutMe()) ? 0 : 8);
        // With 3 answers out of 10 questions the row reads "已填写 3/10"; zero answers shows the
        // prompt instead.
        this.answerCountView.setText(detail.getAnswercount() == 0 ? "填写关于择友的一些问题" : "已填写 " + detail.getAnswercount() + "/" + detail.getQuestioncount());
        showHonesty(detail);
        this.ageView.setText(new StringBuilder(String.valueOf(detail.getAge())).append("岁").toString());
        if (detail.getStar() == 0) {
            this.starView.setText("填写你的星座");
            this.starView.setTextColor(this.context.getResources().getColor(R.color.text_14));
        } else {
            // Stored star values start at 1, so star 1 shows zodiacSigns[0]; StarPickListener
            // saves the picked index plus one to match.
            this.starView.setText(ProfileOptions.zodiacSigns[detail.getStar() - 1]);
            this.starView.setTextColor(this.context.getResources().getColor(R.color.text_19));
        }
        this.starHint.setVisibility(detail.getStar() == 0 ? 0 : 8);
        if (detail.getHeight() == 0) {
            this.heightView.setText("选择你的身高");
            this.heightView.setTextColor(this.context.getResources().getColor(R.color.text_14));
        } else {
            // Height is shown as the number with "cm" appended, the same form the height picker
            // lists, so HeightPickListener can parse it back.
            this.heightView.setText(new StringBuilder(String.valueOf(detail.getHeight())).append("cm").toString());
            this.heightView.setTextColor(this.context.getResources().getColor(R.color.text_19));
        }
        this.heightHint.setVisibility(detail.getHeight() == 0 ? 0 : 8);
        if ("".equals(detail.getJob())) {
            this.jobView.setText("填写你的职业");
            this.jobView.setTextColor(this.context.getResources().getColor(R.color.text_14));
        } else {
            this.jobView.setText(detail.getJob());
            this.jobView.setTextColor(this.context.getResources().getColor(R.color.text_19));
        }
        this.jobHint.setVisibility("".equals(detail.getJob()) ? 0 : 8);
        showLocation(detail.getProvince(), detail.getCity(), detail.getArea());
        this.tagView.setText("".equals(detail.getTag()) ? "填写个性标签" : detail.getTag());
        this.tagHint.setVisibility("".equals(detail.getTag()) ? 0 : 8);
        if (detail.getIncome() == 0) {
            this.incomeView.setText("填写你的收入情况");
            this.incomeView.setTextColor(this.context.getResources().getColor(R.color.text_14));
        } else {
            this.incomeView.setTextColor(this.context.getResources().getColor(R.color.text_19));
            // Finds the position of the stored amount and shows the label at that position. If no
            // amount matches, the text keeps whatever it held before, though its colour is still
            // set to text_19.
            for (int i2 = 0; i2 < ProfileOptions.incomeAmounts.length; i2++) {
                if (ProfileOptions.incomeAmounts[i2] == detail.getIncome()) {
                    this.incomeView.setText(ProfileOptions.incomeRanges[i2]);
                }
            }
        }
        this.incomeHint.setVisibility(detail.getIncome() == 0 ? 0 : 8);
        showInterests();
        View view = this.interestHint;
        if (!"".equals(detail.getInterest())) {
            i = 8;
        }
        view.setVisibility(i);
        if ("".equals(detail.getContact())) {
            this.contactView.setText("填写联系方式");
            this.contactView.setTextColor(this.context.getResources().getColor(R.color.text_14));
        } else {
            this.contactView.setText(detail.getContact());
            this.contactView.setTextColor(this.context.getResources().getColor(R.color.text_19));
        }
        // Registration time goes through DateUtils.toLong and then formatDate before display.
        this.regTimeView.setText(DateUtils.formatDate(DateUtils.toLong(detail.getRegtime())));
        // The header text depends on ProfileOptions.isProfileComplete, not on this detail; it
        // either labels the section or prompts the user to fill all required fields.
        if (ProfileOptions.isProfileComplete()) {
            this.creditStarView.setText("个人资料");
        } else {
            this.creditStarView.setText("完成下面所有必填项，将获得一个诚信星级");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contact_way_editor /*R.id.contact_details*/:
                ActivityNavigator.openMyContact(getContext());
                break;
            case R.id.interest_editor /*R.id.hobby*/:
                ActivityNavigator.openMyHobby(getContext());
                break;
            case R.id.honesty_editor /*R.id.age*/:
                // Age can only be changed through ID certification. A certified user gets a single
                // dismiss button; others get a cancel button and a button leading to
                // certification.
                if (this.profile.getCertify_idcard() == 1) {
                    DialogHelper.show(this.context, 0.3d).setMessage("年龄为自动根据身份证信息获取，不能进行手动更改").setPositiveButton("知道了", new OkDismissListener(this));
                } else {
                    DialogHelper.show(this.context, 0.3d).setMessage("乐乐不允许随意修改年龄，除非进行身份证认证，年龄将会自动根据身份证信息更新").setPositiveButton("取消", new CancelDismissListener(this)).setNegativeButton("去认证身份证", new CertifyListener(this));
                }
                break;
            case R.id.about_me_editor /*R.id.sign*/:
                ActivityNavigator.openAboutMe(getContext());
                break;
            case R.id.own_profile_editor /*R.id.require*/:
                ActivityNavigator.openOwnProfile(getContext());
                break;
            case R.id.answer_count_editor /*R.id.information_faith*/:
                ActivityNavigator.requestAuthStatus(getContext());
                break;
            case R.id.nickname_editor /*R.id.nickname*/:
                ActivityNavigator.openNickName(getContext());
                break;
            case R.id.star_editor /*R.id.constellation*/:
                WheelPickerDialog.show(this.context, Arrays.asList(ProfileOptions.zodiacSigns), "星座", new StarPickListener(this));
                break;
            case R.id.height_editor /*R.id.height*/:
                // Builds labels from minHeight to maxHeight inclusive, each the number followed by
                // "cm".
                List arrayList = new ArrayList();
                for (int i = ProfileOptions.minHeight; i <= ProfileOptions.maxHeight; i++) {
                    arrayList.add(new StringBuilder(String.valueOf(i)).append("cm").toString());
                }
                // Preselects the current height: its offset from minHeight is the list index, so
                // minHeight+20 selects index 20. An unset height of 0 starts at index 30.
                WheelPickerDialog.showAt(getContext(), arrayList, "身高", this.profile.getHeight() == 0 ? 30 : this.profile.getHeight() - ProfileOptions.minHeight, new HeightPickListener(this));
                break;
            case R.id.job_editor /*R.id.job*/:
                ActivityNavigator.openMyJob(getContext());
                break;
            case R.id.location_editor /*R.id.city*/:
                // The province listener saves the chosen province and city, and its callback
                // redraws the row through showLocation.
                AddressCityPickerDialog.show(getContext(), new ProvincePickListener(this));
                break;
            case R.id.tag_editor /*R.id.tag*/:
                ActivityNavigator.openMyTag(getContext());
                break;
            case R.id.income_editor /*R.id.income*/:
                showIncomePicker();
                break;
            default:
                break;
        }
    }
}
