package com.jalrovan.mumu.ui.personalcenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.jalrovan.mumu.DataScreens;
import com.jalrovan.mumu.R;
import com.jalrovan.mumu.StandIn;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.stub.ApiServer;
import com.jalrovan.mumu.stub.HostApp;
import com.jalrovan.mumu.stub.StartApp;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test support for the personal centre's jobs: accounts made on the stand-in, logged in the way
 * the app's login ends, the main screen opened on the person tab, taps on what a screen shows.
 */
public abstract class CenterFlow {

    protected ApiServer api;
    /** The screens a test opened; closed after it, so their listeners leave the shared event bus. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        api = StandIn.api();
    }

    @After
    public void closeScreens() {
        // Dialogs first: their dismiss listeners clear the "already showing" flags the app keeps.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) d.dismiss();
        }
        ShadowLooper.idleMainLooper();
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that finished itself is already on its way out
            }
        }
        opened.clear();
        DataScreens.closeAll();
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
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
        // The last account's main screen goes, as it does when one logs out, before the next logs in.
        closeScreens();
        App.login(a.uid, a.sid);
        final boolean[] loaded = {false};
        ModuleHub.getCenterModule().loadMyInfo(r -> loaded[0] = r.isSuccess() && ModuleHub.getCenterModule().getMyInfo() != null
                && ModuleHub.getCenterModule().getMyInfo().getuId() == a.uid);
        await(() -> loaded[0]);
        MainActivity main = open(MainActivity.class, new Intent().putExtra("tag", 5));
        idle();
        return main;
    }

    /** Logged in as a, the app started from its launcher by the start host, on the person tab. */
    protected MainActivity launchedOnPersonTab(Store.Account a) throws Exception {
        HostApp app = (HostApp) RuntimeEnvironment.getApplication();
        app.storeSession(a);
        app.restoreSession();
        MainActivity main = (MainActivity) StartApp.launch();
        main.findViewById(R.id.person).performClick();
        StartApp.await(() -> find(main.getWindow().getDecorView(), a.nickname) != null);
        return main;
    }

    /** The screen on top once the start host has brought up a cls there. */
    protected static <T extends Activity> T onTop(Class<T> cls) throws Exception {
        StartApp.await(() -> cls.isInstance(StartApp.top()));
        return cls.cast(StartApp.top());
    }

    /** The chat service the app started, brought up as the system does and online as a: the server's pushes come in. */
    protected void online(Store.Account a) throws Exception {
        StartApp.settle(100);
        await(() -> api.chat.isOnline(a.uid));
    }

    /** Runs the main thread, its clock moving on, until done holds; at most 15 seconds. */
    protected static void await(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not done within 15 s");
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** Runs what the main thread has, with the clock moved on past the screens' short delays. */
    protected static void idle() throws Exception {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Taps the clickable view that shows text. */
    protected static void tap(Activity activity, String text) throws Exception {
        View v = find(activity.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("nothing shows " + text);
        click(v);
    }

    /** A finger on v: the first clickable view holding it, or the list row holding it. */
    protected static void click(View v) throws Exception {
        while (!v.isClickable() && !(v.getParent() instanceof AbsListView)) v = (View) v.getParent();
        if (v.isClickable()) {
            v.performClick();
        } else {
            AbsListView list = (AbsListView) v.getParent();
            list.performItemClick(v, list.getPositionForView(v), 0);
        }
        idle();
    }

    /** What the newest dialog shows as text, or null. */
    protected static View inDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : find(d.getWindow().getDecorView(), text);
    }

    protected static void tapInDialog(String text) throws Exception {
        View v = inDialog(text);
        if (v == null) throw new AssertionError("no dialog shows " + text);
        click(v);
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

    /** He pursued her, she accepted and he made her his goddess, as 追女神 leaves them. */
    protected void goddess(Store.Account boy, Store.Account girl) throws Exception {
        api.center.woos.add(new JSONObject().put("id", api.center.woos.size() + 1).put("from", boy.uid)
                .put("to", girl.uid).put("status", 1).put("tm", System.currentTimeMillis()));
        api.center.profile(boy).goddess = girl.uid;
    }

    /** The screen from starts once its request comes back, built and shown. */
    protected <T extends Activity> T started(Activity from) throws Exception {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    /** The screen from's tap started, built and shown. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no screen started from " + from);
        T started = open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        idle();
        return started;
    }
}
