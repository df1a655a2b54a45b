/*
 * Screen showing four recommendation conditions: hometown, work area, school and partner
 * requirements. Each row shows the stored value in the highlight colour, or a prompt in the normal
 * colour when the value is empty. refreshInfo rebuilds every row from the user manager's UserInfo.
 * It runs in onCreate and again in each onResume, so values edited elsewhere appear on return, and
 * a MyInfo-change listener is also registered. The first three rows open edit dialogs, while the
 * requirement row starts the discover guide step.
 */
package com.jalrovan.mumu.ui.discover;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.center.ReportConfig;
import com.jalrovan.mumu.module.center.user.Require;
import com.jalrovan.mumu.module.center.user.UserInfo;
import com.jalrovan.mumu.ui.login.guide.StepGuideManager;
import com.jalrovan.mumu.ui.login.guide.GuideStep;
import com.jalrovan.mumu.ui.utils.DialogHelper;

public class DiscoverRecActivity extends BaseActivity implements View.OnClickListener {

    boolean loaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.discover_rec_activity);

        // initViews must run before refreshInfo, because refreshInfo writes to the TextViews and
        // reads the two colours that initViews sets.
        initViews();
        bindClicks();

        refreshInfo();
        addEventListener(EventType.MT_MyInfo_Change, new MyInfoChangeListener(this));
    }

    /**
     * Resolved once in initViews, so each refreshInfo pass only chooses between these two values
     * per row.
     */
    private int normalColor;
    private int highlightColor;

    private void initViews() {

        normalColor = getResources().getColor(R.color.txt_middle);
        highlightColor = getResources().getColor(R.color.purple);

        setBackTitle(R.drawable.titlebar_back, "增加推荐条件");
        // The "done" action in the title bar is handled by a CompleteClickListener built with this
        // activity.
        setRightText("完成", R.color.white, new CompleteClickListener(this));

        homeCityText = (TextView) findViewById(R.id.home_text);
        workAreaText = (TextView) findViewById(R.id.work_text);
        schoolText = (TextView) findViewById(R.id.school_text);
        requireText = (TextView) findViewById(R.id.receive_text);
    }

    private void bindClicks() {
        findViewById(R.id.change_area).setOnClickListener(this);
        findViewById(R.id.change_office).setOnClickListener(this);
        findViewById(R.id.change_school).setOnClickListener(this);
        findViewById(R.id.change_receive).setOnClickListener(this);
    }


    private TextView homeCityText;
    private TextView workAreaText;
    private TextView schoolText;
    private TextView requireText;

    /**
     * Package-private, so it can also be invoked from listener objects in this package, for
     * example after a profile change.
     */
    void refreshInfo() {
        UserInfo userInfo = DataManager.getUserManager().getUserInfo();

        // The text joins province and city, but emptiness is judged by the city alone. A profile
        // with a province but an empty city shows the prompt in the normal colour.
        homeCityText.setText(TextUtils.isEmpty(userInfo.getHomecity()) ?
                "找到同城老乡异性" : userInfo.getHomeprovince() + userInfo.getHomecity());
        homeCityText.setTextColor(TextUtils.isEmpty(userInfo.getHomecity()) ? normalColor : highlightColor);

        workAreaText.setText(TextUtils.isEmpty(userInfo.getWorkarea()) ?
                "找到同一办公楼的异性" : userInfo.getWorkarea());
        workAreaText.setTextColor(TextUtils.isEmpty(userInfo.getWorkarea()) ? normalColor : highlightColor);

        schoolText.setText(TextUtils.isEmpty(userInfo.getSchool()) ? "推荐同校异性" : userInfo.getSchool());
        schoolText.setTextColor(TextUtils.isEmpty(userInfo.getSchool()) ? normalColor : highlightColor);


        // Summary of partner requirements built by concatenation. A null Require yields an empty
        // string. In each numeric pair -1 marks "not set" and adds nothing, and the max value is
        // read only when its min is set. minedu and hardrequire are used as indexes into the
        // ReportConfig arrays. With no area text and every field -1, the result stays empty.
        Require require = userInfo.getRequire();
        String requireInfo = require == null ? "" :
                DataManager.getUserManager().formatArea(require.getProvince(), require.getCity()) +
                        (require.getMinheight() == -1 ? "" : DataManager.getUserManager().formatRange(
                                require.getMinheight(), require.getMaxheight(), "身高", "cm")) +
                        (require.getMinage() == -1 ? "" : DataManager.getUserManager().formatRange(
                                require.getMinage(), require.getMaxage(), "年龄", "岁")) +
                        (require.getMinedu() == -1 ? "" : ReportConfig.EDUCATIONS[require.getMinedu()] + "学历、") +
                        (require.getHardrequire() == -1 ? "" : "以上为" + ReportConfig.HARD_REQUIRES[require.getHardrequire()] + "要求");

        // An empty summary falls back to the prompt in the normal colour. Otherwise the summary
        // gets a fixed prefix and the highlight colour.
        requireText.setText(TextUtils.isEmpty(requireInfo) ? "推荐完全匹配的异性" : "我希望你" + requireInfo);
        requireText.setTextColor(TextUtils.isEmpty(requireInfo) ? normalColor : highlightColor);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_area:
                DialogHelper.openHometownEdit(this);
                break;
            case R.id.change_office:
                DialogHelper.openWorkAreaEdit(this);
                break;
            case R.id.change_school:
                DialogHelper.openSchoolEdit(this);
                break;
            // Unlike the other rows, this one opens no dialog. It sets the guide step to discover
            // and starts the guide flow.
            case R.id.change_receive:
                StepGuideManager.getInstance().setGuideStep(GuideStep.discover).startGuide();
                break;
        }
    }

    @Override
    protected void onResume() {
        // Runs after onCreate too, so the first display calls refreshInfo twice. Returning from
        // any edit screen re-reads UserInfo.
        super.onResume();
        refreshInfo();
    }
}
