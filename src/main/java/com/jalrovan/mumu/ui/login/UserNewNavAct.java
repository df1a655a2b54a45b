/*
 * Shows the sign-in choice screen: third-party buttons for Weixin and Weibo, a QQ button only when
 * ServerConfig.version is 19, and links to account sign-in and to registration. On first launch it
 * picks one of two registration groups at random and stores it as "0" or "1"; later launches and
 * the registration link reuse the stored value. The events MT_Nav_clear and MT_Nav_Reg_clear send
 * the user onward based on the stored wxType, which the Weixin buttons here and in UserLoginAct01
 * set to "1" and "2". Three randomly chosen background icons fade out and back in, each starting
 * one second after the previous one.
 */
package com.jalrovan.mumu.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator.AnimatorListener;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.share.RandomUtil;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.config.FromType;
import com.jalrovan.mumu.module.config.ServerConfig;
import com.jalrovan.mumu.module.stats.EventTracker;
import com.jalrovan.mumu.ui.main.MainActivity;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 用户选择登录方式
 */
public class UserNewNavAct extends BaseActivity implements View.OnClickListener, EventListener {

    /**
     * Kept until the next activity result so that Weibo's result can be forwarded once.
     */
    private WeiboLoginHelper weiboHelper = null;
    private QqLoginHelper qqHelper;
    private WeixinLoginHelper weixinHelper;

    private LinearLayout qqLayout, weixinLayout, weiboLayout;
    private TextView idLoginText, otherLoginText;
    private String regRandom;
    private View rootView;

    /**
     * initViews adds nine icons, and startBubbleAnimation picks from them by index.
     */
    private List<ImageView> navImageViews = new ArrayList<ImageView>(); // 背景小图片控件集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowTitleBar(false);
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and kept in rootView before being set as the content view.
        rootView = LayoutInflater.from(this).inflate(R.layout.user_nav_act, null);
        setContentView(rootView);

        initEventsAndRegGroup();
        // Passing zero for both arguments gives this screen no transition animations.
        setTransitionAnims(0, 0);
        initViews();
        bindClickListeners();

        startBubbleAnimation();
        EventTracker.reportPage(com.jalrovan.mumu.module.stats.EventType.Reg_enter_page);
    }

    /**
     * 注册事件监听，并确定注册方式分组
     */
    private void initEventsAndRegGroup() {
        registerEvent(EventType.MT_Nav_clear, this);
        registerEvent(EventType.MT_Nav_Reg_clear, this);

        // The empty default means no group has been chosen yet.
        regRandom = ModuleHub.getMessageModule().getString("regRandom", "");

        if (TextUtils.isEmpty(regRandom)) {
            // nextInt(2) returns 0 or 1, which is stored as the string "0" or "1".
            int result = new Random().nextInt(2);
            ModuleHub.getMessageModule().putString("regRandom", result + "");
            // The value is read back from storage so that regRandom holds exactly what was saved.
            regRandom = ModuleHub.getMessageModule().getString("regRandom", "");
        }

        if ("0".equals(regRandom)) {
            // 一键注册分组
            ModuleHub.getMessageModule().sendMessage(5072, null);
        } else if ("1".equals(regRandom)) {
            // 手机注册分组
            ModuleHub.getMessageModule().sendMessage(5071, null);
        }
    }

    private void initViews() {
        qqLayout = (LinearLayout) findViewById(R.id.qq_layout);
        weixinLayout = (LinearLayout) findViewById(R.id.weixin_layout);
        weiboLayout = (LinearLayout) findViewById(R.id.weibo_layout);

        idLoginText = (TextView) findViewById(R.id.id_login_text);
        otherLoginText = (TextView) findViewById(R.id.other_type_login);

        navImageViews.add((ImageView) findViewById(R.id.user_icon_1));
        navImageViews.add((ImageView) findViewById(R.id.user_icon_3));
        navImageViews.add((ImageView) findViewById(R.id.user_icon_5));
        navImageViews.add((ImageView) findViewById(R.id.user_icon_6));
        navImageViews.add((ImageView) findViewById(R.id.user_icon_7));
        navImageViews.add((ImageView) findViewById(R.id.user_icon_8));
        navImageViews.add((ImageView) findViewById(R.id.user_icon_9));
        navImageViews.add((ImageView) findViewById(R.id.user_icon_10));
        navImageViews.add((ImageView) findViewById(R.id.user_icon_11));
    }

    /**
     * 绑定事件监听
     */
    private void bindClickListeners() {
        weixinLayout.setOnClickListener(this);
        weiboLayout.setOnClickListener(this);
        idLoginText.setOnClickListener(this);
        otherLoginText.setOnClickListener(this);

        // Only version 19 wires up the QQ button; any other version hides it with GONE, so it
        // takes up no space.
        if (ServerConfig.version == 19) {
            qqLayout.setOnClickListener(this);
        } else {
            qqLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 随机选3个背景图标，依次错开1s做渐隐渐现动画
     */
    final void startBubbleAnimation() {
        // The helper returns three distinct numbers, and each is reduced by one to index
        // navImageViews.
        int[] nums = RandomUtil.randomDistinct(1, 10, 3);

        startAlphaAnimation(navImageViews.get(nums[0] - 1), 3000, 0, null);
        startAlphaAnimation(navImageViews.get(nums[1] - 1), 3000, 1000, null);
        // Only the last animation gets the listener. With a 2000 ms delay and a 3000 ms duration
        // it ends about 5000 ms after the start, after the other two.
        startAlphaAnimation(navImageViews.get(nums[2] - 1), 3000, 2000, new UserNewNavListener(this));
    }

    private void startAlphaAnimation(final View view, int time, int startDelay, AnimatorListener listener) {
        // Four keyframes split the duration into three equal parts. For 3000 ms, alpha falls from
        // 1 to 0 in the first 1000 ms, stays at 0 for 1000 ms, then rises back to 1.
        final ValueAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 1, 0, 0, 1);
        objectAnimator.setDuration(time);
        objectAnimator.setStartDelay(startDelay);
        if (listener != null) {
            objectAnimator.addListener(listener);
        }
        objectAnimator.start();
    }

    @Override
    public void onEvent(EventType eventType, ValueHolder valueHolder) {
        if (eventType == EventType.MT_Nav_clear) {
            // wxType defaults to "0", which matches no branch, so the event is ignored until a
            // Weixin button has stored a type.
            if ("1".equals(ModuleHub.getMessageModule().getString("wxType", "0"))) {
                ActivityNavigator.openMainClearTop(this);
                finish();
            } else if ("2".equals(ModuleHub.getMessageModule().getString("wxType", "0"))) {
                // The finish flag is set before navigating so that onNewIntent can finish this
                // screen and then clear the flag.
                ModuleHub.getAccountModule().setFinishNav(true);
                ActivityNavigator.openUserNavClear(this, MainActivity.class);
            }
        } else if (eventType == EventType.MT_Nav_Reg_clear) {
            if ("1".equals(ModuleHub.getMessageModule().getString("wxType", "0"))) {
                ActivityNavigator.openRegOne(this);
            } else if ("2".equals(ModuleHub.getMessageModule().getString("wxType", "0"))) {
                ActivityNavigator.openUserNavClear(this, UserRegOne.class);
            } else if ("3".equals(ModuleHub.getMessageModule().getString("wxType", "0"))) {
                ModuleHub.getAccountModule().setFinishNav(true);
                ActivityNavigator.openUserNavClear(this, MainActivity.class);
            }
        }
    }

    /**
     * "0" records the auto source and sends a tracking event; "1" records the phone source without
     * one. Both then open the first registration step, and any other value does nothing.
     */
    public void onRegTypeSelected(String regRandom) {
        if ("0".equals(regRandom)) {
            EventTracker.reportPageWithValue(com.jalrovan.mumu.module.stats.EventType.Reg_select_type, "auto");
            ModuleHub.getAccountModule().setFromType(FromType.FROM_TYPE_AUTO);
            ActivityNavigator.openRegOne(this);
        } else if ("1".equals(regRandom)) {
            ModuleHub.getAccountModule().setFromType(FromType.FROM_TYPE_PHONE);
            ActivityNavigator.openRegOne(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Weibo helper receives the activity result; the QQ and Weixin helpers are not
        // called here.
        if (weiboHelper != null) {
            weiboHelper.onActivityResult(requestCode, resultCode, data);
            weiboHelper = null;
        }
    }

    @Override
    public void onBackPressed() {
        System.exit(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qq_layout:
                ModuleHub.getAccountModule().setLoginEntry(1);
                EventTracker.reportPageWithValue(com.jalrovan.mumu.module.stats.EventType.Reg_select_type, "qq");
                qqHelper = new QqLoginHelper(this);
                qqHelper.delayedQqLogin();
                break;
            case R.id.weixin_layout:
                ModuleHub.getAccountModule().setLoginEntry(1);
                ModuleHub.getMessageModule().putString("wxType", "1");
                EventTracker.reportPageWithValue(com.jalrovan.mumu.module.stats.EventType.Reg_select_type, "weixin");
                ModuleHub.getDiscoverModule().getApiState().total = 1;
                weixinHelper = new WeixinLoginHelper(this);
                weixinHelper.startWeixinLogin();
                break;
            case R.id.weibo_layout:
                ModuleHub.getAccountModule().setLoginEntry(1);
                EventTracker.reportPageWithValue(com.jalrovan.mumu.module.stats.EventType.Reg_select_type, "weibo");
                weiboHelper = new WeiboLoginHelper(this);
                weiboHelper.delayedWeiboLogin();
                break;
            case R.id.id_login_text:
                EventTracker.reportPageWithValue(com.jalrovan.mumu.module.stats.EventType.Reg_select_type, "id");
                startActivity(new Intent(this, UserLoginAct01.class));
                break;
            case R.id.other_type_login:
                // This repeats the group choice in case the stored value is empty, so the choice
                // here matches what initEventsAndRegGroup would have stored.
                String regRandom = ModuleHub.getMessageModule().getString("regRandom", "");
                if (TextUtils.isEmpty(regRandom)) {
                    int result = new Random().nextInt(2);
                    ModuleHub.getMessageModule().putString("regRandom", result + "");
                    onRegTypeSelected(result + "");
                } else {
                    onRegTypeSelected(regRandom);
                }
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extra carries the Intent to launch next; an intent without it is ignored.
        Intent nextIntent = intent.getParcelableExtra("clear_all");
        if (nextIntent != null) {
            startActivity(nextIntent);

            // The flag is reset after finishing, so a later clear_all intent does not close this
            // screen unless the flag is set again.
            if (ModuleHub.getAccountModule().isFinishNav()) {
                finish();
                ModuleHub.getAccountModule().setFinishNav(false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from screens that this one opened.
        ModuleHub.getAccountModule().onNavResume();
    }
}
