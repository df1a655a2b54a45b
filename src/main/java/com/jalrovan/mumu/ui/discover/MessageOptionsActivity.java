/*
 * Lets the user choose who may see a nearby message: gender, distance, age, height and
 * certification requirements. onCreate restores the filter map saved under "message_option" in the
 * message module, discards it when it belongs to another uid, fills in a default gender and range,
 * and shows the values. Row clicks and switch releases each pass a pri_nearmsg_filter privilege
 * check first. They then open a picker dialog or toggle a switch. Picker callbacks and the confirm
 * listener work on the package-visible fields, and saveFilters writes the map back as JSON that
 * loadFilters reads on the next visit.
 */
package com.jalrovan.mumu.ui.discover;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.center.ProfileOptions;
import com.jalrovan.mumu.module.privilege.PrivilegeType;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.third.age.AgePickerDialog;
import com.jalrovan.mumu.third.height.HeightPickerDialog;
import com.jalrovan.mumu.ui.utils.WheelPickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 消息选择页
 */
public class MessageOptionsActivity extends BaseActivity implements View.OnClickListener,
        View.OnTouchListener {

    /**
     * Package-visible so the picker callbacks in this package can write the chosen labels.
     */
    TextView genderValue;
    TextView distanceValue;
    TextView ageValue;
    TextView heightValue;

    private LinearLayout distanceRow;
    private LinearLayout heightRow;
    private LinearLayout ageRow;
    private LinearLayout genderRow;
    private LinearLayout certifyRow;
    private TextView footerText;
    private TextView subtitleText;
    private LinearLayout extraSection;
    private LinearLayout extraRow;

    /**
     * SeekBars used as on/off switches: progress 0 is off and 100 is on.
     */
    SeekBar idcardSwitch;
    SeekBar phoneSwitch;
    SeekBar videoSwitch;

    /**
     * Raw map from filter keys (uid, gender, range, min_age, max_age, certify_*) to boxed values.
     * An absent key means no restriction.
     */
    HashMap filterParams;

    @Override
    public void onClick(View v) {
        // Without the privilege, no row click does anything. The extra and certify rows also route
        // here but match no case.
        if (ModuleHub.getSecurityModule().checkPrivilege(PrivilegeType.pri_nearmsg_filter, null))
            switch (v.getId()) {
                case R.id.distance_row:
                    pickDistance(); // 距离
                    break;
                case R.id.age_row:
                    pickAge();      // 年龄
                    break;
                case R.id.height_row:
                    pickHeight();   // 身高
                    break;
                case R.id.gender_row:
                    pickGender();
                    break;
            }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_options);

        filterParams = loadFilters();
        // A missing store, or one saved under a different uid, is blanked and replaced by an empty
        // map, so one account's filters are not shown to another.
        if (filterParams == null
                || (Long) filterParams.get("uid") != App.uid) { // 数据为空，或者uid不相同，都会重新创建新的
            ModuleHub.getMessageModule().put("message_option", "");
            filterParams = new HashMap();
        }

        // A missing or zero gender defaults to the opposite of the profile sex: sex 1 gives 2, and
        // any other sex gives 1.
        if (filterParams.get("gender") == null || (Integer) filterParams.get("gender") == 0) {
            filterParams.put("gender", ModuleHub.getCenterModule().getProfile().getSex() == 1 ? 2 : 1);
        }

        if (filterParams.get("range") == null || (Integer) filterParams.get("range") == 0) {
            filterParams.put("range", 30); // 默认30公里
        }

        showBackButton(R.id.order_btn_back);
        setTitleText("定向发布消息");

        // The confirm action is handled by MessageOptionsConfirmListener, which receives this
        // activity.
        setLeftButton("确定", new MessageOptionsConfirmListener(this));

        distanceRow = (LinearLayout) findViewById(R.id.distance_row);
        distanceValue = (TextView) findViewById(R.id.distance);
        distanceRow.setOnClickListener(this);

        heightRow = (LinearLayout) findViewById(R.id.height_row);
        heightValue = (TextView) findViewById(R.id.height_value);
        heightRow.setOnClickListener(this);

        ageRow = (LinearLayout) findViewById(R.id.age_row);
        ageValue = (TextView) findViewById(R.id.age);
        ageRow.setOnClickListener(this);

        genderRow = (LinearLayout) findViewById(R.id.gender_row);
        genderValue = (TextView) findViewById(R.id.gender_value);
        genderRow.setOnClickListener(this);

        extraRow = (LinearLayout) findViewById(R.id.extra_row);
        footerText = (TextView) findViewById(R.id.footer_text);
        extraRow.setOnClickListener(this);

        extraSection = (LinearLayout) findViewById(R.id.filter_row);
        subtitleText = (TextView) findViewById(R.id.subtitle_text);

        certifyRow = (LinearLayout) findViewById(R.id.certify_row);
        certifyRow.setOnClickListener(this);
        idcardSwitch = (SeekBar) findViewById(R.id.idcard_switch);
        phoneSwitch = (SeekBar) findViewById(R.id.phone_switch);
        videoSwitch = (SeekBar) findViewById(R.id.video_switch);
        // Touch listeners are used instead of change listeners so onTouch can swallow drags and
        // toggle only on release.
        idcardSwitch.setOnTouchListener(this);
        phoneSwitch.setOnTouchListener(this);
        videoSwitch.setOnTouchListener(this);
        // 显示保存的数据
        showSavedValues();
    }

    /**
     * 显示之前选择的数据
     */
    private void showSavedValues() {

        // Gender and range are always present after onCreate's defaults. min_age is present only
        // when a saved age range survived loading.
        if (filterParams.get("gender") != null) {
            genderValue.setText(ProfileOptions.getGenderLabel((Integer) filterParams.get("gender"),
                    "不限"));
        }
        if (filterParams.get("range") != null) {
            distanceValue.setText(ProfileOptions.getDistanceLabel(
                    (Integer) filterParams.get("range"), "不限"));
        }
        if (filterParams.get("min_age") != null) {
            ageValue.setText(ProfileOptions.formatAge((Integer) filterParams.get("min_age"),
                    (Integer) filterParams.get("max_age"), "不限"));
        }
        // Switches are only ever turned on here; an absent key leaves the switch at its layout
        // progress.
        if (filterParams.get("certify_idcard") != null) {
            idcardSwitch.setProgress(100);
        }
        if (filterParams.get("certify_phone") != null) {
            phoneSwitch.setProgress(100);
        }
        if (filterParams.get("certify_video") != null) {
            videoSwitch.setProgress(100);
        }

    }

    private void pickDistance() {
        // Arrays.asList wraps the array without copying. Setting index 0 therefore also replaces
        // the first entry of ProfileOptions.distanceOptions for every later reader.
        List<String> items = Arrays.asList(ProfileOptions.distanceOptions);
        items.set(0, "不限");
        // Opens with index 0 preselected; DistanceRangeCallback receives the choice.
        WheelPickerDialog.showWithIndex(this, items, "距离", 0, new DistanceRangeCallback(this));
    }

    private void pickHeight() {
        HeightPickerDialog.show(this, new HeightRangeCallback(this));
    }

    private void pickAge() {
        AgePickerDialog.show(this, new AgeRangeCallback(this));
    }

    private void pickGender() {
        // Item 0 is the unrestricted choice. GenderPickListener receives the selection.
        List<String> items = new ArrayList<String>();
        items.add("不限");
        items.add("男");
        items.add("女");
        WheelPickerDialog.show(this, items, "性别", new GenderPickListener(this));
    }

    /**
     * 保存选择的过滤条件
     */
    void saveFilters(Map params) {

        // Builds a JSON object from the current uid plus only the non-null entries; min_age and
        // max_age are copied independently. For example, {gender=2, range=30} is stored with uid,
        // gender 2 and range 30.
        String filters = "";
        try {
            JSONObject json = new JSONObject();
            json.put("uid", App.uid);
            if (params.get("gender") != null) {
                json.put("gender", params.get("gender"));
            }
            if (params.get("range") != null) {
                json.put("range", params.get("range"));
            }
            if (params.get("min_age") != null) {
                json.put("min_age", params.get("min_age"));
            }
            if (params.get("max_age") != null) {
                json.put("max_age", params.get("max_age"));
            }
            if (params.get("certify_phone") != null) {
                json.put("certify_phone", params.get("certify_phone"));
            }
            if (params.get("certify_video") != null) {
                json.put("certify_video", params.get("certify_video"));
            }
            if (params.get("certify_idcard") != null) {
                json.put("certify_idcard", params.get("certify_idcard"));
            }
            filters = json.toString();
        } catch (Exception e) {
        }
        // filters stays empty only when building the JSON threw. In that case the stored value is
        // left unchanged.
        if (!TextUtils.isEmpty(filters)) {
            ModuleHub.getMessageModule().put("message_option", filters);
        }

    }

    /**
     * 加载过滤选项
     */
    private HashMap loadFilters() {
        // Stays null when nothing is stored or the stored text does not parse as JSON. onCreate
        // treats null as a reset.
        HashMap params = null;

        String filters = ModuleHub.getMessageModule().get("message_option", "");
        if (!TextUtils.isEmpty(filters)) {
            LogUtils.logAuto(filters);
            // An exception after the map is created returns whatever entries were read so far.
            try {
                JSONObject json = new JSONObject(filters);

                params = new HashMap();

                // optLong and optInt yield 0 for missing keys, so every zero value is dropped and
                // reads back as absent. A stored range of 0 therefore returns as no range, and
                // onCreate then sets it to 30.
                long uid = json.optLong("uid");
                if (uid != 0) {
                    params.put("uid", uid);
                }

                int range = json.optInt("range");
                if (range != 0) {
                    params.put("range", range);
                }

                int gender = json.optInt("gender");
                if (gender != 0) {
                    params.put("gender", gender);
                }

                int minAge = json.optInt("min_age");
                if (minAge != 0) {
                    params.put("min_age", minAge);
                }

                int maxAge = json.optInt("max_age");

                if (maxAge != 0) {
                    params.put("max_age", maxAge);
                }

                int certify_phone = json.optInt("certify_phone");

                if (certify_phone != 0) {
                    params.put("certify_phone", certify_phone);
                }

                int certify_video = json.optInt("certify_video");
                if (certify_video != 0) {
                    params.put("certify_video", certify_video);
                }

                int certify_idcard = json.optInt("certify_idcard");

                if (certify_idcard != 0) {
                    params.put("certify_idcard", certify_idcard);
                }
            } catch (Exception e) {
            }
        }

        return params;
    }

    /**
     * Returning true consumes every touch, so the SeekBar never drags. On ACTION_UP it flips:
     * progress 0 becomes 100, and any nonzero progress becomes 0.
     */
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The privilege is checked on each release; if it fails, the switch stays as it is.
            if (ModuleHub.getSecurityModule().checkPrivilege(PrivilegeType.pri_nearmsg_filter, null))
                switch (view.getId()) {
                    case R.id.idcard_switch:
                        idcardSwitch.setProgress(idcardSwitch.getProgress() == 0 ? 100 : 0);
                        break;
                    case R.id.phone_switch:
                        phoneSwitch.setProgress(phoneSwitch.getProgress() == 0 ? 100 : 0);
                        break;
                    case R.id.video_switch:
                        videoSwitch.setProgress(videoSwitch.getProgress() == 0 ? 100 : 0);
                        break;
                    default:
                        break;
                }
        }
        return true;
    }
}
