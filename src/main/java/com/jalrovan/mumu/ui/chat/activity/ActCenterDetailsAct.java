/*
 * Shows one activity's details, fetched by the id passed in the launching intent. onCreate sets
 * the layout and title bar, then loadActivity switches the frame to its loading child, binds the
 * views and asks the discover module for the details with this activity as listener. onResult
 * fills the views and switches to the content or error child. Later taps on the cover or content
 * area run the loaded item's command through the notice module.
 */
package com.jalrovan.mumu.ui.chat.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.bean.util.ViewUtils;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomFrameLayout;
import com.jalrovan.mumu.module.events.EventItem;
import com.jalrovan.mumu.ui.utils.DateUtils;

public class ActCenterDetailsAct extends BaseActivity implements View.OnClickListener, ResultListener {

    private CustomFrameLayout frameLayout;
    private TextView titleText;
    private ImageView coverImage;
    private TextView contentText;
    private TextView timeText;

    private ImageView statusIcon;
    private TextView statusText;

    /**
     * Null until a successful result arrives; onClick checks it, so taps made while still loading
     * do nothing.
     */
    private EventItem activity = null;

    private void loadActivity() {
        // -1 marks a missing extra; an intent without act_id closes the screen after a toast and
        // sends no request.
        long actId = getIntent().getLongExtra("act_id", -1L);

        frameLayout = (CustomFrameLayout) findViewById(R.id.custom_parent);
        // The frame must be set up before showLoading, which reads it, and initViews must run
        // before the request so onResult finds its views bound.
        frameLayout.setVisibleIds(new int[]{R.id.aty_base_custom_content, R.id.aty_base_custom_error, R.id.aty_base_custom_loading});

        showLoading();

        initViews();

        if (actId == -1L) {
            ToastUtils.showText("请求出错");
            finish();
        } else {
            ModuleHub.getDiscoverModule().getActDetails(actId, this);
        }

    }

    private void showContent() {
        frameLayout.showChild(R.id.aty_base_custom_content);
    }

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            activity = (EventItem) response.getResult();
            titleText.setText(activity.getTitle());
            contentText.setText(Html.fromHtml(activity.getContentText()));
            timeText.setText(activity.getTip());

            // The cover spans the full width, and its height comes from ViewUtils with a 0.35
            // ratio and a 40dp offset, so it is set here rather than in the layout.
            LinearLayout.LayoutParams bgParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    ViewUtils.getWidthRatioOffset(0.35D, ViewUtils.dpToPx(40.0F)));
            coverImage.setLayoutParams(bgParams);
            ModuleHub.getPrivilegeModule().loadImage(coverImage, activity.getContentPic(), 1000);

            // With no timeout the end time stays -1, so any current time beyond it marks the item
            // ended; otherwise a parsed end earlier than getCurrentTime() shows the grey ended
            // state, and only a later end shows the orange in-progress one.
            long endTime = -1;
            if (!TextUtils.isEmpty(activity.getTimeout())) {
                endTime = DateUtils.parseTime(activity.getTimeout());
            }
            if (ModuleHub.getAppModule().getCurrentTime() > endTime) {
                statusIcon.setImageResource(R.drawable.icon_gray_circle);
                statusText.setText("已结束");
                statusText.setTextColor(getResources().getColor(R.color.fontColor777777));
            } else {
                statusIcon.setImageResource(R.drawable.icon_orange_circle);
                statusText.setText("进行中");
                statusText.setTextColor(getResources().getColor(R.color.fontColorDB4E5A));
            }

            showContent();

        } else {
            showError("请求出错");
        }
    }

    /**
     * Switches the frame to its error child and puts msg into that child's hint text.
     */
    public void showError(String msg) {
        frameLayout.showChild(R.id.aty_base_custom_error);
        ((TextView) findViewById(R.id.txt_error_hint)).setText(msg);
    }

    public void initViews() {
        coverImage = (ImageView) findViewById(R.id.act_cover_image);

        titleText = (TextView) findViewById(R.id.act_title_text);
        contentText = (TextView) findViewById(R.id.act_content_text);
        timeText = (TextView) findViewById(R.id.act_time_text);

        statusIcon = (ImageView) findViewById(R.id.act_time_icon);
        statusText = (TextView) findViewById(R.id.act_status_text);

        coverImage.setOnClickListener(this);
        findViewById(R.id.act_content_layout).setOnClickListener(this);
    }

    public void showLoading() {
        frameLayout.showChild(R.id.aty_base_custom_loading);
    }

    @Override
    public void onClick(View view) {
        // The cover image and the content layout share one action: passing the item's command and
        // data to the notice module.
        switch (view.getId()) {
            case R.id.act_cover_image:
            case R.id.act_content_layout:
                if (activity != null) {
                    ModuleHub.getNoticeModule().handleCommand(activity.getCmd(), activity.getData(), 0L, false);
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_activity_details);
        setTitleText("活动详细");
        showBackButton(R.id.back_button);

        loadActivity();
    }

}
