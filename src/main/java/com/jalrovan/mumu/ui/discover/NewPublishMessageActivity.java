/*
 * The screen where the user writes a nearby message and publishes it. params starts as an empty
 * map and is replaced by the filters returned from the options screen. Those filters are then
 * summarised in the filter row. Tapping one of three rows adds a timeout and the content to the
 * same map and sends it to the contact module. The publish button and blur overlay are handled by
 * listeners that receive this activity and use contentInput, blurLayout and showWithAnimation.
 */
package com.jalrovan.mumu.ui.discover;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nineoldandroids.view.ViewHelper;
import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.MyBlurRelativeLayout;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.ProfileOptions;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;
import com.jalrovan.mumu.ui.utils.TextLimitUtils;

import java.util.HashMap;

/**
 * 发布消息主界面
 */
public class NewPublishMessageActivity extends BaseActivity implements View.OnClickListener {

    private TextView headerView;
    private LinearLayout firstRow;
    private LinearLayout secondRow;
    private LinearLayout thirdRow;
    private LinearLayout inputContainer;
    /**
     * Limited to 100 characters, with a counter, by TextLimitUtils in onCreate.
     */
    EditText contentInput;              // 发布内容
    private LinearLayout filterRow;
    private TextView filterSummary;
    private TextView emptyHint;         // 所有人
    MyBlurRelativeLayout blurLayout;

    /**
     * Shared by the filter-screen round trip and by publishing. Keys added by sendWithTimeout stay
     * in the map and travel with the next openMessageOptions call.
     */
    private HashMap params;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replaces the map, so a cancelled options screen keeps the previous
        // filters. The result must carry a SerializableParams under the params key.
        if (resultCode == RESULT_OK) {
            params = (HashMap) ((SerializableParams) data.getExtras().getSerializable("params")).getParams();
            refreshFilterSummary(); // 刷新过滤器选项
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.filter_row:
                // The current map is wrapped so it can pass to the options activity as a
                // Serializable extra.
                ActivityNavigator.openMessageOptions(this, new SerializableParams(params));
                break;
            case R.id.first_raw:
                // The three rows pass 72, 48 and 24 as the timeout value.
                sendWithTimeout(72);
                break;
            case R.id.second_raw:
                sendWithTimeout(48);
                break;
            case R.id.third_raw:
                sendWithTimeout(24);
                break;
        }
    }

    private void sendWithTimeout(int second) {
        // Writes into the same params map, so any filters chosen earlier are sent together with
        // the timeout and content.
        params.put("timeout", second);
        params.put("content", contentInput.getText().toString());

        LoadingDialog.show(this, "加载中..");
        ModuleHub.getContactModule().setLocateTag(new NewPublishResponseListener(this), params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_publish_message);
        showBackButton(R.id.order_btn_back);
        setTitleText("发布附近消息");

        setLeftButton("发布", new NewPublishSendClickListener(this));

        // Created here so onClick and refreshFilterSummary never see null before a filter result
        // arrives.
        params = new HashMap();

        inputContainer = (LinearLayout) findViewById(R.id.input_container);
        contentInput = (EditText) findViewById(R.id.content_input);
        // Caps input at 100 characters and attaches the counter inside inputContainer.
        TextLimitUtils.limitInputWithCounter(this, contentInput, 100, inputContainer);

        blurLayout = (MyBlurRelativeLayout) findViewById(R.id.blur_layout);
        headerView = (TextView) findViewById(R.id.header_view);
        headerView.setOnClickListener(new NewPublishBlurDismissListener(this));
        blurLayout.setOnClickListener(new NewPublishBlurDismissClickListener(this));
        firstRow = (LinearLayout) findViewById(R.id.first_raw);
        firstRow.setOnClickListener(this);
        secondRow = (LinearLayout) findViewById(R.id.second_raw);
        secondRow.setOnClickListener(this);
        thirdRow = (LinearLayout) findViewById(R.id.third_raw);
        thirdRow.setOnClickListener(this);

        filterSummary = (TextView) findViewById(R.id.filter_text);
        emptyHint = (TextView) findViewById(R.id.empty_hint);
        filterRow = (LinearLayout) findViewById(R.id.filter_row);
        filterRow.setOnClickListener(this);

    }

    private void refreshFilterSummary() {

        if (params != null) {

            filterSummary.setText("");

            // The summary is built in order: range, age, certification, and finally gender as the
            // noun. For example, range 30 and gender 2 with nothing else gives 附近30公里内女生.
            String filterStr = "";
            // 范围
            if (params.get("range") != null) {
                filterStr += "附近" + params.get("range") + "公里内";
            }
            // 年龄
            if (params.get("min_age") != null) {

                // The 、 separator is added only when a range phrase already precedes the age.
                filterStr = (filterStr.equals("")) ? filterStr : (filterStr + "、");
                filterStr = filterStr
                        + ProfileOptions.formatAge((Integer) params.get("min_age"),
                        (Integer) params.get("max_age") == null ? 0 : (Integer) params.get("max_age"),
                        "") + "的";
            }
            // 认证要求
            if (params.get("certify_idcard") != null
                    || params.get("certify_phone") != null
                    || params.get("certify_video") != null) {
                filterStr = filterStr + "认证";
            }
            // 性别要求
            if (filterStr.equals("") && params.get("gender") == null) {
                // With no range, age, certification or gender, the 所有人 hint is shown instead of
                // the summary.
                emptyHint.setVisibility(View.VISIBLE);
                filterSummary.setVisibility(View.GONE);
            } else {
                emptyHint.setVisibility(View.INVISIBLE);
                filterSummary.setVisibility(View.VISIBLE);

                // An absent gender reads 用户, 1 reads 男生, and any other value reads 女生.
                filterStr = filterStr + ((params.get("gender") == null) ?
                        "用户" : ((Integer) params.get("gender") == 1 ? "男生" : "女生"));

                LogUtils.logAuto(filterStr);
                filterSummary.setText(filterStr);
            }

        }

    }

    /**
     * 显示动画
     */
    void showWithAnimation(boolean isShow) {

        // Only the show branch does anything; passing false leaves the layout untouched.
        if (isShow) {
            blurLayout.applyBlur();
            blurLayout.setBlurEnabled(true);
            blurLayout.setVisibility(View.VISIBLE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // Each view starts above its resting place by its own height plus the heights of
                // every view above it, then slides to 0. For example, a header of 100 and a first
                // row of 80 puts the first row at -180. Before the first measure pass these
                // heights are 0 and nothing moves.
                ViewHelper.setTranslationY(headerView, -headerView.getMeasuredHeight());

                headerView.animate().translationY(0).setStartDelay(0)
                        .setDuration(300)
                        .setInterpolator(new DecelerateInterpolator())
                        .start();

                firstRow.setTranslationY(-firstRow.getMeasuredHeight() - headerView.getMeasuredHeight());
                // The rows use an overshoot interpolator over 500 ms, so they bounce past their
                // resting place. The header instead decelerates over 300 ms.
                firstRow.animate().translationY(0).setStartDelay(0)
                        .setDuration(500)
                        .setInterpolator(new OvershootInterpolator())
                        .start();

                secondRow.setTranslationY(-secondRow.getMeasuredHeight() - firstRow.getMeasuredHeight() - headerView.getMeasuredHeight());
                secondRow.animate().translationY(0).setStartDelay(0)
                        .setDuration(500)
                        .setInterpolator(new OvershootInterpolator())
                        .start();

                thirdRow.setTranslationY(-thirdRow.getMeasuredHeight() - secondRow.getMeasuredHeight() -
                        firstRow.getMeasuredHeight() - headerView.getMeasuredHeight());
                thirdRow.animate().translationY(0).setStartDelay(0)
                        .setDuration(500)
                        .setInterpolator(new OvershootInterpolator())
                        .start();
            }

        }
    }
}
