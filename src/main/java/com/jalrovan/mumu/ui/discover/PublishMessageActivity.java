/*
 * Screen for publishing a nearby message. The user types text, may set distance, height, age and
 * star filters, then taps the toolbar button labelled 发布. Each picker callback writes into the
 * shared requestParams map and updates its row label. The send button reveals a blurred overlay
 * whose three rows set a lifetime of 72, 48 or 24 hours. Tapping one of those rows adds the
 * timeout, the verification flags and the content to the same map and sends it through the contact
 * module, and PublishResponseListener then closes the screen.
 */
package com.jalrovan.mumu.ui.discover;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.animation.view.ViewAnimHelper;
import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.MyBlurRelativeLayout;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.ProfileOptions;
import com.jalrovan.mumu.third.age.AgePickerDialog;
import com.jalrovan.mumu.third.height.HeightPickerDialog;
import com.jalrovan.mumu.ui.utils.TextLimitUtils;
import com.jalrovan.mumu.ui.utils.WheelPickerDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class PublishMessageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These fields are package-private so that the picker and click listeners in this package can
     * update labels, read the input and show the overlay.
     */
    TextView ageText;
    TextView distanceText;
    TextView heightText;
    EditText messageInput;
    MyBlurRelativeLayout blurLayout;
    TextView starText;
    /**
     * Raw map shared with the picker callbacks. Pickers store null when their first entry is
     * chosen. Keys stay in the map between picks, so the last pick for each filter is the one
     * sent.
     */
    HashMap requestParams;

    private TextView headerView;
    private LinearLayout inputContainer;
    private LinearLayout firstRowLayout;
    private LinearLayout secondRowLayout;
    private LinearLayout thirdRowLayout;
    private RelativeLayout distanceRow;
    private RelativeLayout ageRow;
    private RelativeLayout heightRow;
    private RelativeLayout starRow;
    private CheckBox phoneCheckBox;
    private CheckBox idCardCheckBox;
    private CheckBox videoCertifyCheckBox;

    /**
     * Called from the three overlay rows with 72, 48 or 24. It completes the map and sends it.
     * Unchecked boxes store null rather than 0, and content is the raw input text.
     */
    private void submitMessage(int timeoutHours) {
        requestParams.put("timeout", timeoutHours);
        requestParams.put("certify_phone", phoneCheckBox.isChecked() ? 1 : null);
        requestParams.put("certify_idcard", idCardCheckBox.isChecked() ? 1 : null);
        requestParams.put("certify_video", videoCertifyCheckBox.isChecked() ? 1 : null);
        requestParams.put("content", messageInput.getText().toString());

        // PublishResponseListener dismisses this dialog on both success and failure, and closes
        // the screen either way.
        LoadingDialog.show(this, "加载中..");
        ModuleHub.getContactModule().setLocateTag(new PublishResponseListener(this), requestParams);
    }

    /**
     * Only the true case does anything; false leaves the overlay as it is. It blurs and shows the
     * overlay, and on API 14 and up it slides the header and the three rows into place.
     */
    void animateEntrance(boolean appear) {
        if (appear) {
            blurLayout.applyBlur();
            blurLayout.setBlurEnabled(true);
            blurLayout.setVisibility(View.VISIBLE);
            int sdk = Build.VERSION.SDK_INT;
            // Below API 14 the overlay appears without any motion.
            if (sdk >= 14) {
                ViewAnimHelper.setStartOffset(headerView, -(float) headerView.getMeasuredHeight());
                // The header is animated to translationY 0 over 300 ms with deceleration, which is
                // quicker than the 500 ms overshoot used for the rows.
                headerView.animate().translationY(0)
                        .setStartDelay(0)
                        .setDuration(300)
                        .setInterpolator(new DecelerateInterpolator()).start();

                // Each row starts offset by its own height plus the heights of everything above
                // it. For example, a header of 100 and a first row of 200 start that row at -300.
                firstRowLayout.setTranslationY(-(float) firstRowLayout.getMeasuredHeight() - (float) headerView.getMeasuredHeight());
                firstRowLayout.animate().translationY(0)
                        .setStartDelay(0)
                        .setDuration(500)
                        .setInterpolator(new OvershootInterpolator()).start();

                // With heights of 200, 200 and 100, the second row starts at -500. All rows share
                // a 500 ms duration and no delay, so the lower rows travel further and move
                // faster.
                secondRowLayout.setTranslationY(-(float) secondRowLayout.getMeasuredHeight() - (float) firstRowLayout.getMeasuredHeight() - (float) headerView.getMeasuredHeight());
                secondRowLayout.animate().translationY(0)
                        .setStartDelay(0)
                        .setDuration(500)
                        .setInterpolator(new OvershootInterpolator()).start();

                thirdRowLayout.setTranslationY(-(float) thirdRowLayout.getMeasuredHeight() - (float) secondRowLayout.getMeasuredHeight() - (float) firstRowLayout.getMeasuredHeight() - (float) headerView.getMeasuredHeight());
                thirdRowLayout.animate().translationY(0)
                        .setStartDelay(0)
                        .setDuration(500)
                        .setInterpolator(new OvershootInterpolator()).start();
            }
        }
    }

    /**
     * Must run after setContentView. The three publish rows and each filter's row and label all
     * route to onClick, so tapping either a label or its row opens the same picker.
     */
    private void initViews() {
        inputContainer = (LinearLayout) findViewById(R.id.llMarqueeContainer);
        messageInput = (EditText) findViewById(R.id.etMarqueeInput);
        TextLimitUtils.limitInputWithCounter(this, messageInput, 80, inputContainer);
        blurLayout = (MyBlurRelativeLayout) findViewById(R.id.layout_blur);
        headerView = (TextView) findViewById(R.id.tv_head);
        headerView.setOnClickListener(new PublishBlurDismissListener(this));
        blurLayout.setOnClickListener(new PublishBlurDismissClickListener(this));

        firstRowLayout = (LinearLayout) findViewById(R.id.ll_publish_3_days);
        firstRowLayout.setOnClickListener(this);
        secondRowLayout = (LinearLayout) findViewById(R.id.ll_publish_2_days);
        secondRowLayout.setOnClickListener(this);
        thirdRowLayout = (LinearLayout) findViewById(R.id.ll_publish_1_days);
        thirdRowLayout.setOnClickListener(this);

        distanceText = (TextView) findViewById(R.id.tvDistance);
        distanceRow = (RelativeLayout) findViewById(R.id.rlDistance);
        distanceRow.setOnClickListener(this);
        distanceText.setOnClickListener(this);

        heightText = (TextView) findViewById(R.id.tvHeight);
        heightRow = (RelativeLayout) findViewById(R.id.rlHeight);
        heightRow.setOnClickListener(this);
        heightText.setOnClickListener(this);

        ageText = (TextView) findViewById(R.id.tvAge);
        ageRow = (RelativeLayout) findViewById(R.id.rlAge);
        ageRow.setOnClickListener(this);
        ageText.setOnClickListener(this);

        starText = (TextView) findViewById(R.id.tvStar);
        starRow = (RelativeLayout) findViewById(R.id.rlStar);
        starRow.setOnClickListener(this);
        starText.setOnClickListener(this);

        // The checkboxes get no listeners; their states are read only when submitMessage runs.
        phoneCheckBox = (CheckBox) findViewById(R.id.cb_phone);
        idCardCheckBox = (CheckBox) findViewById(R.id.cb_idcard);
        videoCertifyCheckBox = (CheckBox) findViewById(R.id.cb_video_certify);
    }

    /**
     * The left toolbar button opens the lifetime overlay through PublishSendClickListener, which
     * refuses empty text.
     */
    private void initToolbar() {
        showBackButton(R.id.back_view);
        setTitleText("发布附近消息");
        setLeftButton("发布", new PublishSendClickListener(this));
    }

    private void showHeightPicker() {
        HeightPickerDialog.show(this, new HeightPickedListener(this));
    }

    /**
     * Arrays.asList returns a fixed-size list backed by the array, so set(0, ...) writes "不限" into
     * ProfileOptions.distanceOptions itself, and later callers see that change. Picking index 0
     * stores a null distance.
     */
    private void showDistancePicker() {
        List items = Arrays.asList(ProfileOptions.distanceOptions);
        items.set(0, "不限");
        WheelPickerDialog.showWithIndex(this, items, "距离", 0, new DistancePickedListener(this));
    }

    /**
     * As with distance, this writes "不限" into ProfileOptions.zodiacSigns itself.
     * StarPickedListener stores the picked position, with 0 becoming null.
     */
    private void showStarPicker() {
        List items = Arrays.asList(ProfileOptions.zodiacSigns);
        items.set(0, "不限");
        WheelPickerDialog.showWithIndex(this, items, "星座", 0, new StarPickedListener(this));
    }

    private void showAgePicker() {
        AgePickerDialog.show(this, new PublishAgeCallback(this));
    }

    @Override
    public void onClick(View view) {
        // The row and label ids share each case. The publish rows convert days to hours, so the
        // 3-day row sends a timeout of 72.
        switch (view.getId()) {
            case R.id.rlAge:
            case R.id.tvAge: {
                showAgePicker();
                return;
            }
            case R.id.rlDistance:
            case R.id.tvDistance: {
                showDistancePicker();
                return;
            }
            case R.id.rlHeight:
            case R.id.tvHeight: {
                showHeightPicker();
                return;
            }
            case R.id.rlStar:
            case R.id.tvStar: {
                showStarPicker();
                return;
            }
            case R.id.ll_publish_3_days: {
                submitMessage(3 * 24);
                return;
            }
            case R.id.ll_publish_2_days: {
                submitMessage(2 * 24);
                return;
            }
            case R.id.ll_publish_1_days: {
                submitMessage(1 * 24);
                return;
            }
            // Ids not listed here are ignored.
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_publish_message);
        // Created before initViews so that every listener wired there has a map to write into.
        requestParams = new HashMap();
        initViews();
        initToolbar();
    }
}
