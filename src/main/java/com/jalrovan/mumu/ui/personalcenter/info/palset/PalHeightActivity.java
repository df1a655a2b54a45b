/*
 * Lets the user pick a height requirement, either as one step of a step guide or on its own.
 * onCreate loads the StepGuideManager before it wires listeners and views, because both read
 * guideManager. The first list shows heights 150 to 200. slideIn moves a second list in from the
 * right while the first leaves to the left, and the back key reverses this while selectedRange is
 * set. applyHeightRange stores the chosen minimum and maximum in the user's requirement and starts
 * a save. It then moves to the next guide step, ends the guide, or finishes the setting screen.
 */
package com.jalrovan.mumu.ui.personalcenter.info.palset;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.third.easing.Glider;
import com.jalrovan.mumu.third.easing.Skill;
import com.jalrovan.mumu.ui.login.guide.BaseGuideActivity;
import com.jalrovan.mumu.ui.login.guide.StepGuideManager;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

public class PalHeightActivity extends BaseGuideActivity {

    private ListView heightListView;
    private HeightAdapter heightAdapter;

    /**
     * Non-null while the second list is in view; onKeyUp uses it to choose between sliding back
     * and leaving the guide.
     */
    HeightRange selectedRange;

    int minHeight = 0;
    int maxHeight = 999;

    private int animDuration = 450;
    /**
     * Read from the device info once, when the activity object is created, so both slides move the
     * lists by one full screen width.
     */
    int slideDistance = DataManager.getDeviceInfo().getScreenWidth();

    /** 需要选择的身高范围。 */
    List heights;

    List rangeStarts;

    private void initListeners() {
        findViewById(R.id.pub_title_left_back_btn).setOnClickListener(new HeightBackClickListener(this));

        // The activity is registered with addActivity and given the right-hand end button only in
        // guiding mode.
        if (((StepGuideManager) guideManager).isGuiding()) {
            addActivity(this);
            setRightButton("结束", new EndClickListener(this));
        }

    }

    /**
     * Both bounds are set on the user's requirement before saveMyInfo is called, so the save
     * carries the new range; the step change below runs as soon as saveMyInfo returns, not inside
     * its callbacks.
     */
    void applyHeightRange(int min, int max) {
        DataManager.getUserManager().getMyInfo().getRequire().setMinheight(min);
        DataManager.getUserManager().getMyInfo().getRequire().setMaxheight(max);

        DataManager.getUserManager().saveMyInfo(new ApplyHeightCallback(this, min, max), new ApplyHeightErrorCallback(this));

        // In the guide, the last step ends the whole guide and any other step advances; outside
        // the guide the screen just finishes the setting.
        if (((StepGuideManager) guideManager).isGuiding()) {
            if (((StepGuideManager) guideManager).isLastStep()) {
                ((StepGuideManager) guideManager).finishGuide();
            } else {
                goNextStep();
            }
        } else {
            finishSetting();
        }
    }

    TextView hintView;
    ListView secondListView;

    private void initViews() {
        hintView = (TextView) findViewById(R.id.guide_sub_title_id_btn);
        heightListView = (ListView) findViewById(R.id.pub_list);
        secondListView = (ListView) findViewById(R.id.pub_list_children);
        setGuideTitle("对身高的要求");

        hintView.setVisibility(View.VISIBLE);
        hintView.setText("选择一个身高段开始");

        initHeightList();
    }

    private void initHeightList() {
        heights = new ArrayList();
        // Adds 51 values, i + 150 for i from 0 to 50, so the list runs from 150 to 200 inclusive.
        for (int i = 0; i < 51; i++) {
            heights.add(i + 150);
        }

        heightAdapter = new HeightAdapter(this, this, heights);
        heightListView.setAdapter(heightAdapter);
    }

    // 滑入第二级。
    final void slideIn() {
        // Both lists are made visible and their vertical offsets cleared first, so only the
        // horizontal slide is seen.
        heightListView.setVisibility(View.VISIBLE);
        heightListView.setTranslationY(0);

        secondListView.setVisibility(View.VISIBLE);
        secondListView.setTranslationY(0);

        AnimatorSet animSetLeft = new AnimatorSet();

        // The first list moves from 0 to minus the screen width and leaves to the left, while the
        // second moves from plus the width to 0 and enters from the right; the two sets are
        // started one after the other with the same duration, so they move together.
        ObjectAnimator animatorRight = ObjectAnimator.ofFloat(heightListView, "translationX", 0.0f, 0 - slideDistance);

        animSetLeft.playTogether(Glider.glide(Skill.SineEaseIn, 450.0f, animatorRight));

        animSetLeft.setDuration(animDuration).start();

        AnimatorSet animSetRight = new AnimatorSet();

        ObjectAnimator animatorLeftRight = ObjectAnimator.ofFloat(secondListView, "translationX", slideDistance, 0);

        animSetRight.playTogether(Glider.glide(Skill.SineEaseIn, animDuration, animatorLeftRight));

        animSetRight.setDuration(animDuration).start();
    }

    // 滑出第二级。
    private void slideOut() {
        heightListView.setVisibility(View.VISIBLE);
        heightListView.setTranslationY(0);

        secondListView.setVisibility(View.VISIBLE);
        secondListView.setTranslationY(0);

        AnimatorSet animSetLeft = new AnimatorSet();

        // Mirror of slideIn: the first list returns from minus the width to 0 and the second
        // leaves toward plus the width.
        ObjectAnimator animatorRight = ObjectAnimator.ofFloat(heightListView, "translationX", 0 - slideDistance, 0);

        animSetLeft.playTogether(Glider.glide(Skill.SineEaseIn, animDuration, animatorRight));

        animSetLeft.setDuration(animDuration).start();

        AnimatorSet animSetRight = new AnimatorSet();

        ObjectAnimator animatorLeftRight = ObjectAnimator.ofFloat(secondListView, "translationX", 0, slideDistance);

        animSetRight.playTogether(Glider.glide(Skill.SineEaseIn, animDuration, animatorLeftRight));

        animSetRight.setDuration(animDuration).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_partial);

        loadGuideManager(StepGuideManager.class);

        initListeners();
        initViews();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // With a range selected, back clears it, restores the first-level title and hint, and
            // slides the first list back; with none selected, it leaves the guide.
            if (selectedRange != null) {
                selectedRange = null;

                setGuideTitle("对身高的要求");
                hintView.setText("选择一个身高段开始");

                slideOut();

            } else {
                exitGuide();
            }
        }

        // Returns false for every key, the back key included.
        return false;
    }
}
