package com.jalrovan.mumu.ui.personalcenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrovan.mumu.StandIn;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.stub.ApiServer;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Test support for the personal centre's jobs: accounts made on the stand-in, logged in the way
 * the app's login ends, the main screen opened on the person tab, taps on what a screen shows.
 */
public abstract class CenterFlow {

    protected ApiServer api;
    /** The main screens opened, destroyed after each test so their tabs stop hearing later tests' events. */
    private final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        api = StandIn.api();
    }

    @After
    public void closeScreens() {
        for (ActivityController<MainActivity> c : opened) c.pause().stop().destroy();
        opened.clear();
    }

    protected Store.Account account(String name, int sex, int coins) {
        Store.Account a = api.store.addAccount(name + System.nanoTime(), "123456");
        a.nickname = name;
        a.sex = sex;
        a.age = 24;
        a.goldcoin = coins;
        return a;
    }

    /** Logged in as a, with the profile loaded, on the main screen's person tab. */
    protected MainActivity personTab(Store.Account a) throws Exception {
        App.login(a.uid, a.sid);
        final boolean[] loaded = {false};
        ModuleHub.getCenterModule().loadMyInfo(r -> loaded[0] = r.isSuccess() && ModuleHub.getCenterModule().getMyInfo() != null
                && ModuleHub.getCenterModule().getMyInfo().getuId() == a.uid);
        StandIn.await(() -> loaded[0]);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tag", 5)).setup();
        opened.add(controller);
        MainActivity main = controller.get();
        idle();
        return main;
    }

    protected static void idle() throws Exception {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
    }

    /** Taps the clickable view that shows text. */
    protected static void tap(Activity activity, String text) throws Exception {
        View v = find(activity.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("nothing shows " + text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    protected static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The screen from's tap started, built and shown. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no screen started from " + from);
        T started = (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        idle();
        return started;
    }
}
