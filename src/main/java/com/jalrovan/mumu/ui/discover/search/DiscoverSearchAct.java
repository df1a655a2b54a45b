/*
 * Lets the user edit discover search filters and hands them back to the caller. onCreate binds the
 * views, then either restores a saved condition that belongs to the current profile or builds a
 * default one from that profile. A tap on a filter row opens a picker dialog, and its listener
 * class writes the picked value into the shared condition field and the row's text view. Touches
 * on the three seek bars toggle verification flags. The confirm button's listener saves the
 * condition and returns it as the activity result.
 */
package com.jalrovan.mumu.ui.discover.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.api.SearchCondition;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.center.ProfileOptions;
import com.jalrovan.mumu.module.center.profile.UserDetail;
import com.jalrovan.mumu.module.privilege.PrivilegeType;
import com.jalrovan.mumu.third.address.ProvincesPickerDialog;
import com.jalrovan.mumu.third.age.AgePickerDialog;
import com.jalrovan.mumu.third.height.HeightPickerDialog;
import com.jalrovan.mumu.ui.utils.WheelPickerDialog;

import java.util.Arrays;

public class DiscoverSearchAct extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Package-private so the picker listener classes can update it directly.
     */
    TextView categoryText;
    /**
     * Shared filter state. It is null until onCreate loads or builds one, and it is written by
     * every picker listener and read by ConfirmClickListener.
     */
    SearchCondition condition = null;
    private TextView provinceText;
    TextView ageText;
    TextView heightText;
    TextView incomeText;
    TextView educationText;
    /**
     * Used as on/off toggles at progress 0 or 100, not as sliders; see onTouch.
     */
    private SeekBar verifiedBar;
    private SeekBar photoBar;
    private SeekBar onlineBar;

    /**
     * Shows "province-city", or the province alone when the city is empty or equal to the
     * province. An empty or null province leaves the text unchanged. For example, ("A", "B") shows
     * "A-B" and ("A", "A") shows "A".
     */
    void setLocationText(String province, String city) {
        if (TextUtils.isEmpty(province)) {
            return;
        }
        if (("".equals(province) && "".equals(city)) || province.equals(city)|| "".equals(city)) {
            provinceText.setText(province);
        } else {
            provinceText.setText(province + "-" + city);
        }
    }

    private void setAgeRangeText(int minAge, int maxAge) {
        ageText.setText(ProfileOptions.formatAge(minAge, maxAge, ""));
    }

    /**
     * Builds a fresh condition from the signed-in profile: it copies the location, targets the
     * opposite sex and sets a three-year age window around the user's age. With no profile, every
     * filter stays zero or empty and no uid is set.
     */
    private void initDefaultCondition() {
        UserDetail user = ModuleHub.getCenterModule().getProfile();
        String sex = "";
        int sexType = 0;
        int min_age = 0;
        int max_age = 0;
        String province = "";
        String city = "";
        if (user != null) {
            province = user.getProvince();
            city = user.getCity();
            // A city equal to its province is blanked so the location is shown only once.
            city = province.equals(city) ? "" : city;
            // search for the opposite sex by default
            if (user.getSex() == 1) {
                sex = "";
                sexType = 2;
            } else {
                sex = "";
                sexType = 1;
            }

            int age = user.getAge();
            // For sex 1 the window runs up to three years below the user's age; for any other
            // value it runs up to three years above. For example, age 28 gives 25-28 for sex 1 and
            // 28-31 otherwise. A non-positive age keeps both bounds at 0 and leaves the age text
            // untouched.
            if (age > 0) {
                if (user.getSex() == 1) {
                    max_age = age;
                    min_age = age - 3;
                    setAgeRangeText(min_age, max_age);
                } else {
                    min_age = age;
                    max_age = age + 3;
                    setAgeRangeText(min_age, max_age);
                }
            } else {
                min_age = 0;
                max_age = 0;
            }
        }

        // Only sex, location and the age range are set here; the remaining numeric filters start
        // at 0.
        condition = new SearchCondition(sexType, province, city, min_age, max_age, 0, 0, 0, 0, 0, 0, 0, 0);
        if (user != null) {
            // The uid tags the condition so that onCreate can later tell whether a saved condition
            // belongs to this user.
            condition.setUid(user.getuId());
        }
        categoryText.setText(sex);
        setLocationText(province, city);
    }

    /**
     * Must run after setContentView and before fillViews or initDefaultCondition, since both write
     * to the views found here.
     */
    private void bindViews() {
        //绑定监听
        ((LinearLayout) findViewById(R.id.discover_search_lay_sex)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.discover_search_lay_age)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.discover_search_lay_location)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.discover_search_lay_tan)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.discover_search_lay_min_wage)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.discover_search_lay_education)).setOnClickListener(this);

        //绑定控件
        categoryText = (TextView) findViewById(R.id.discover_search_category_val);
        provinceText = (TextView) findViewById(R.id.discover_search_province_val);
        ageText = (TextView) findViewById(R.id.discover_search_age_val);
        heightText = (TextView) findViewById(R.id.discover_search_tan_val);
        incomeText = (TextView) findViewById(R.id.discover_search_min_wage_val);
        educationText = (TextView) findViewById(R.id.discover_search_education_val);

        verifiedBar = (SeekBar) findViewById(R.id.discover_search_bar_verified);
        photoBar = (SeekBar) findViewById(R.id.discover_search_bar_photo);
        onlineBar = (SeekBar) findViewById(R.id.discover_search_bar_online);
        // Touch listeners are used rather than change listeners, because onTouch consumes the
        // gestures and sets the bars itself.
        verifiedBar.setOnTouchListener(this);
        photoBar.setOnTouchListener(this);
        onlineBar.setOnTouchListener(this);
    }

    /**
     * Restores every text view and toggle from a saved condition. A bar is raised to 100 only when
     * its flag is non-zero; zero flags leave the bar as the layout set it.
     */
    private void fillViews() {
        //绑定数据
        categoryText.setText(ProfileOptions.getGenderLabel(condition.getSex(), ""));
        setLocationText(condition.getProvince(), condition.getCity());
        setAgeRangeText(condition.getMinAge(), condition.getMaxAge());
        heightText.setText(ProfileOptions.formatHeight(condition.getMinHeight(), condition.getMaxHeight(), ""));
        // The income row shows the zodiac label of the star field, and the education row shows the
        // income label. This matches what IncomePickListener and EducationPickListener store.
        incomeText.setText(ProfileOptions.getZodiacLabel(condition.getStar(), ""));
        educationText.setText(ProfileOptions.getIncomeLabel(condition.getIncome(), ""));

        // The ID-card flag drives the verified bar, the phone flag the online bar and the video
        // flag the photo bar, the same pairing that onTouch uses.
        if (condition.getCertifyIdcard() != 0) {
            verifiedBar.setProgress(100);
        }
        if (condition.getCertifyPhone() != 0) {
            onlineBar.setProgress(100);
        }
        if (condition.getCertifyVideo() != 0) {
            photoBar.setProgress(100);
        }
    }


    @Override
    public void onClick(View v) {
        // Each row opens a picker whose listener later writes the choice back into the condition
        // and into the row's text.
        switch (v.getId()) {
            case R.id.discover_search_lay_sex://性别

                WheelPickerDialog.show(this, Arrays.asList(ProfileOptions.genderOptions), "", new CategoryPickListener(this));
                break;
            case R.id.discover_search_lay_location://地区

                ProvincesPickerDialog.show(this, new ProvincePickListener(this));
                break;
            case R.id.discover_search_lay_age://年龄

                AgePickerDialog.show(this, new AgePickListener(this));
                break;
            case R.id.discover_search_lay_tan://身高选择

                HeightPickerDialog.show(this, new HeightPickListener(this));
                break;
            case R.id.discover_search_lay_min_wage://收入

                WheelPickerDialog.show(this, Arrays.asList(ProfileOptions.zodiacOptions), "", 0, new IncomePickListener(this));
                break;
            case R.id.discover_search_lay_education://教育

                // The picker opens only when the search privilege check passes; otherwise the tap
                // does nothing here.
                if (ModuleHub.getSecurityModule().checkPrivilege(PrivilegeType.pri_search, null))
                    WheelPickerDialog.show(this, Arrays.asList(ProfileOptions.incomeLabels), "", new EducationPickListener(this));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setShowTitleBar(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_search);
        setTitleText("");
        showBackButton(R.id.back_view);
        // The left button confirms: ConfirmClickListener saves the condition and returns it.
        setLeftButton("", new ConfirmClickListener(this));
        setTransitionAnims(R.anim.in_from_bottom, R.anim.out_to_bottom);
        // Views are bound before any condition is loaded, since both ways of filling the screen
        // write to them.
        bindViews();

        UserDetail user = ModuleHub.getCenterModule().getProfile();
        // loadCondition's result replaces the empty instance; a null result leads to building
        // defaults.
        condition = new SearchCondition();
        condition = condition.loadCondition();
        if (condition != null) {
            // A saved condition is reused only when it has the same profile uid. Otherwise, or
            // when there is no profile, it is cleared and replaced with defaults.
            if (user != null && condition.getUid() == user.getuId()) {
                fillViews();
            } else {
                condition.clearCondition();
                initDefaultCondition();
            }
        } else {
            initDefaultCondition();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Acting only on ACTION_UP makes each tap a single toggle. If the privilege check fails,
        // the touch is still consumed and nothing changes.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (ModuleHub.getSecurityModule().checkPrivilege(PrivilegeType.pri_search, null)) {
                switch (v.getId()) {
                    case R.id.discover_search_bar_online://在线

                        // Progress 0 becomes 100 with flag 1; any other progress becomes 0 with
                        // flag 0. The photo and verified bars follow the same toggle.
                        if (onlineBar.getProgress() == 0) {
                            onlineBar.setProgress(100);
                            condition.setCertifyPhone(1);
                        } else {
                            onlineBar.setProgress(0);
                            condition.setCertifyPhone(0);
                        }
                        break;
                    case R.id.discover_search_bar_photo://拍摄

                        if (photoBar.getProgress() == 0) {
                            photoBar.setProgress(100);
                            condition.setCertifyVideo(1);
                        } else {
                            photoBar.setProgress(0);
                            condition.setCertifyVideo(0);
                        }
                        break;
                    case R.id.discover_search_bar_verified:

                        if (verifiedBar.getProgress() == 0) {
                            verifiedBar.setProgress(100);
                            condition.setCertifyIdcard(1);
                        } else {
                            verifiedBar.setProgress(0);
                            condition.setCertifyIdcard(0);
                        }
                        break;
                    default:
                        break;
                }
            }

        }
        // Returning true consumes every touch, so the seek bars can never be dragged to values
        // between 0 and 100.
        return true;
    }

}
