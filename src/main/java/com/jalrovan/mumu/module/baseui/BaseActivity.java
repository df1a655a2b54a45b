/*
 * Base screen for FragmentActivity screens. onCreate sets the window background, the keyboard
 * manager, the default slide animations and the static screen size, and inflates the title bar
 * layer unless showTitleBar was cleared first. The lifecycle callbacks report the screen coming
 * and going to ModuleHub's app module, the analytics agent and PopupManager's queue. The back key
 * and the title bar back buttons both end in closeActivity. The static finishCalled flag, shared
 * by all instances, lets the screen that resumes after another closes skip its enter animation.
 */
package com.jalrovan.mumu.module.baseui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.EventRegistry;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.msgview.popup.PopupManager;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends FragmentActivity {

    /**
     * 屏幕宽度
     */
    public static int screenWidth;
    /**
     * 屏幕高度
     */
    public static int screenHeight;

    /**
     * Set only when showTitleBar is true during onCreate; otherwise it stays null.
     */
    private RightSlidLinearLayout slideMenu;
    private InputMethodManager inputManager;
    /**
     * True between onResume and onPause; isActivityResumed returns it.
     */
    private boolean resumed = false;
    /**
     * Read only in onCreate, so changing it afterwards does not add or remove the title bar layer.
     */
    private boolean showTitleBar = true;
    /**
     * Static, so one screen's closeActivity is seen by whichever screen resumes next; onResume and
     * onStop both clear it.
     */
    private static boolean finishCalled = false;

    private TextView rightButton;
    private TextView leftButton;
    /**
     * 0 means no custom transition; onCreate sets both fields to the right-slide pair, and
     * setTransitionAnims can replace them.
     */
    private int enterAnim = 0;
    private int exitAnim = 0;

    /**
     * Created on the first showDialog call; onDestroy unregisters everything registered through
     * it.
     */
    private EventRegistry dialogManager = null;

    private void initTitleBar() {
        // Inflated without a parent; attachToActivity is then handed this activity.
        slideMenu = (RightSlidLinearLayout) LayoutInflater.from(BaseActivity.this).inflate(R.layout.titlebar, null);
        slideMenu.attachToActivity(this);
    }

    public void showBackButton(int backViewId) {
        // The id must exist in the current content view, or findViewById returns null and the next
        // line throws.
        View view = (View) findViewById(backViewId);
        view.setVisibility(View.VISIBLE);
        setBackView(view);
    }

    /**
     * 设置界面进入和退出的动画
     *
     * @param enter
     * @param exit
     */
    public void setTransitionAnims(int enter, int exit) {
        enterAnim = enter;
        exitAnim = exit;
    }

    public void setRightImage(int imageResource, View.OnClickListener listener) {
        setRightButtonIcon(imageResource, listener);
    }

    public void setRightButtonIcon(int imageResource, View.OnClickListener listener) {
        // The rightbtn_view container is shown and takes the click, while its rightbtn_img child
        // only displays the image.
        View button = findViewById(R.id.rightbtn_view);
        ImageView imageView = (ImageView) button.findViewById(R.id.rightbtn_img);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(listener);
        imageView.setImageResource(imageResource);
    }

    public void hideKeyboardOnTouch(MotionEvent event) {
        // Only ACTION_DOWN hides the keyboard. inputManager is assigned in onCreate, so this must
        // not run before it.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    // HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                break;
        }
    }

    /**
     * Registers the listener for the event type with a registry created on first use and shared by
     * every later call; onDestroy unregisters them all.
     */
    protected void showDialog(EventType type, EventListener listener) {
        if (dialogManager == null) {
            dialogManager = new EventRegistry();
        }

        dialogManager.register(type, listener);
    }

    /**
     * textColor is a colour value, not a resource id; the view is kept for getLeftButton.
     */
    public void setLeftButton(String text, int textColor, View.OnClickListener listener) {
        TextView button = (TextView) findViewById(R.id.leftbtn);
        button.setVisibility(View.VISIBLE);

        button.setTextColor(textColor);
        button.setText(text);
        button.setOnClickListener(listener);
        leftButton = button;
    }

    public void setLeftButton(String text, View.OnClickListener listener) {
        TextView button = (TextView) findViewById(R.id.leftbtn);
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        button.setOnClickListener(listener);
        leftButton = button;
    }

    public void setShowTitleBar(boolean showTitleBar) {
        this.showTitleBar = showTitleBar;
    }

    public void setTitleText(String text) {
        TextView titleBar = (TextView) findViewById(R.id.title);
        titleBar.setText(text);
    }

    /**
     * 关闭Activity界面
     */
    public void closeActivity() {
        // Set before finish so that the screen resuming next sees it and skips its own enter
        // animation.
        finishCalled = true;
        // 关闭键盘
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager dismissInput = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            dismissInput.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        finish();
        // Called after finish so the exit animation applies to this closing screen; the entering
        // side gets 0, no animation.
        if (exitAnim != 0) {
            overridePendingTransition(0, exitAnim);
        }
    }

    public void setViewClickListener(int viewId, View.OnClickListener listener) {
        View view = (View) findViewById(viewId);
        view.setOnClickListener(listener);
    }

    public void setRightButton(String text, int textColor, View.OnClickListener listener) {
        TextView button = (TextView) findViewById(R.id.rightbtn);
        button.setVisibility(View.VISIBLE);
        button.setTextColor(textColor);
        button.setText(text);
        button.setOnClickListener(listener);
        rightButton = button;
    }

    public Bundle getIntentExtras() {
        return getIntent().getExtras();
    }

    /**
     * 获取屏幕信息
     */
    public void initScreenSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public boolean isActivityResumed() {
        return resumed;
    }

    public TextView getLeftButton() {
        return leftButton;
    }

    public boolean isFinishCalled() {
        return finishCalled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: the animations and screen size are set first, and the title bar layer is
        // built only if showTitleBar is still true. A subclass that calls setShowTitleBar(false)
        // must therefore do so before calling super.onCreate.
        getWindow().setBackgroundDrawableResource(R.color.allbg);

        inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Default pair; a subclass can replace it with setTransitionAnims any time before onResume
        // applies the enter animation.
        setTransitionAnims(R.anim.rightslide_left_in, R.anim.rightslide_out);
        initScreenSize();

        if (showTitleBar) {
            initTitleBar();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialogManager != null) {
            dialogManager.unregisterAll();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean ret;
        // Each release of the back key goes to onBack and is reported handled, bypassing the
        // default back handling; other keys get the default behaviour.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onBack();
                ret = true;
                break;
            default:
                ret = super.onKeyUp(keyCode, event);
        }

        return ret;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        MobclickAgent.onPause(this);
        // startModule(false) runs after super.onPause, mirroring onResume, which calls
        // startModule(true) before super.onResume.
        ModuleHub.getAppModule().startModule(false);
        // Releases this screen's window manager from the popup queue, the counterpart of
        // setWindowManager in onResume.
        PopupManager.trimNormalQueue().release(getWindowManager());
    }

    @Override
    protected void onResume() {
        ModuleHub.getAppModule().startModule(true);
        super.onResume();
        resumed = true;

        // App.setContext is handed this screen on every resume.
        App.setContext(this);

        MobclickAgent.onResume(this);
        PopupManager.trimNormalQueue().setWindowManager(getWindowManager());

        // Example: screen A opens B, and B closes through closeActivity, which sets finishCalled.
        // When A resumes it skips its enter animation and clears the flag. A freshly opened screen
        // finds the flag false and plays enterAnim, with leftslide_right_out for the screen it
        // covers.
        if (enterAnim != 0 && !finishCalled) {
            overridePendingTransition(enterAnim, R.anim.leftslide_right_out);
        }

        finishCalled = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared again on stop so that the flag does not outlive the transition that set it.
        finishCalled = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent receives only touches that no view consumed, so the keyboard hides
        // on taps outside interactive views.
        hideKeyboardOnTouch(event);
        return super.onTouchEvent(event);
    }

    /** The title bar's back button and the back key: closes the screen. */
    public void onBack() {
        closeActivity();
    }

    public void setBackView(View btn) {
        // Replaces any earlier listener; taps pass through onTitleBack, then onBackClick, then
        // onBack, so a subclass can hook in at any of the three.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTitleBack();
            }
        });
    }

    /**
     * Shows the title bar's back icon with the given image; a tap closes the screen.
     */
    public void setBackButton(int iconRes) {
        ImageView back = (ImageView) findViewById(R.id.common_titlebar_back);
        back.setImageResource(iconRes);
        back.setVisibility(View.VISIBLE);
        setBackView(back);
    }

    public void setRightButton(String text, View.OnClickListener listener) {
        // Keeps the button's current text colour; the title bar must contain rightbtn or this
        // throws.
        setRightButton(text, ((TextView) findViewById(R.id.rightbtn)).getCurrentTextColor(), listener);
    }

    /**
     * The title bar's icon button, showing the pressed image while held; it has no action.
     */
    public void setRightButton(int iconRes, int pressedIconRes) {
        // The pressed state is added first because StateListDrawable uses the first matching state
        // set, and the empty set matches every state; in the other order the pressed image would
        // never show.
        android.graphics.drawable.StateListDrawable icon = new android.graphics.drawable.StateListDrawable();
        icon.addState(new int[]{android.R.attr.state_pressed}, getResources().getDrawable(pressedIconRes));
        icon.addState(new int[0], getResources().getDrawable(iconRes));
        findViewById(R.id.rightbtn_view).setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.rightbtn_img)).setImageDrawable(icon);
    }

    public void setRightButtonColor(String text, int textColor, View.OnClickListener listener) {
        setRightButton(text, textColor, listener);
    }

    /**
     * Unlike setRightButton, the int here is a colour resource id, which addTopTextButton
     * resolves.
     */
    public void setRightText(String text, int colorRes, View.OnClickListener listener) {
        addTopTextButton(text, colorRes, listener);
    }

    public void setRightText(String text, View.OnClickListener listener) {
        setRightButton(text, listener);
    }

    public void addTopTextButton(String text, int colorRes, View.OnClickListener listener) {
        setRightButton(text, getResources().getColor(colorRes), listener);
    }

    public void addTopButton(int iconRes, View.OnClickListener listener) {
        setRightButtonIcon(iconRes, listener);
    }

    /**
     * Puts the title text into the given text view of the screen's own title bar.
     */
    public void initTitle(int titleViewId, String text) {
        ((TextView) findViewById(titleViewId)).setText(text);
    }

    /**
     * Shows the back icon and sets the title text in one call.
     */
    public void setBackTitle(int iconRes, String title) {
        setBackButton(iconRes);
        setTitleText(title);
    }

    // The names screens call for the members above.
    public void setHeadTitle(String text) { setTitleText(text); }
    public void bindBackButton(int backViewId) { showBackButton(backViewId); }
    /** A tap on the title bar's back button: onBack() unless the screen says more. */
    public void onTitleBack() { onBackClick(); }
    public void onBackClick() { onBack(); }
    public void setTitleText(int titleViewId, String text) { initTitle(titleViewId, text); }
    public void setActivityAnim(int enter, int exit) { setTransitionAnims(enter, exit); }
    /**
     * Both names register with the same EventRegistry as showDialog.
     */
    public void registerEvent(EventType type, EventListener listener) { showDialog(type, listener); }
    public void addEventListener(EventType type, EventListener listener) { showDialog(type, listener); }
    public void closePage() { closeActivity(); }
    public void goBack() { closeActivity(); }
    public void back() { closeActivity(); }
    // Before super.onCreate these turn the swipe-to-close layer off.
    public void setTitleBarVisible(boolean show) { setShowTitleBar(show); }
    public void setUseTitleBar(boolean use) { setShowTitleBar(use); }
    public void setSwipeEnabled(boolean enabled) { setShowTitleBar(enabled); }
    public void setEnableDispatchTouch(boolean enabled) { setShowTitleBar(enabled); }
    public void setStyleEnabled(boolean enabled) { setShowTitleBar(enabled); }
}
