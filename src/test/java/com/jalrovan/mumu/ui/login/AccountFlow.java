package com.jalrovan.mumu.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.CustomStatusTipView;
import com.jalrovan.mumu.bean.cache.KeyValueCache;
import com.jalrovan.mumu.stub.ApiServer;
import com.jalrovan.mumu.stub.HostApp;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.main.LaunchActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test support for the account jobs: runs the app from its start the way a user moves through it,
 * screen by screen, with the stand-in API server answering.
 */
public final class AccountFlow {
    /** The live screens, so a CLEAR_TOP start reaches the one already open. */
    private static final Map<Class, ActivityController> live = new HashMap<>();

    /**
     * Logged out, with nothing cached from an earlier test (the statics outlive a test), as a new
     * install would be; the stand-in server up (HostApp brings it up before the app starts).
     */
    public static ApiServer freshProcess() throws Exception {
        App.login(0, "");
        KeyValueCache.clearAll();
        live.clear();
        return HostApp.api();
    }

    /** The app's start (LaunchActivity) and the screen it opens. */
    public static Activity start(Intent launch) throws Exception {
        Robolectric.buildActivity(LaunchActivity.class, launch).setup();
        return next();
    }

    /** Logged in earlier as a (saved the way a log-in saves it), the app started again. */
    public static Activity startAs(Store.Account a, Intent launch) throws Exception {
        ModuleHub.getMessageModule().save("Uid", a.uid);
        ModuleHub.getMessageModule().save("Sid", a.sid);
        ((App) RuntimeEnvironment.getApplication()).restoreSession();
        return start(launch);
    }

    /** Opens the screen started last, as the system would: a CLEAR_TOP start reuses the open one. */
    public static Activity next() throws Exception {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was opened", i);
        Class cls = Class.forName(i.getComponent().getClassName());
        ActivityController c = live.get(cls);
        if (c != null && (i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && !((Activity) c.get()).isFinishing()) {
            c.newIntent(i);
        } else {
            c = Robolectric.buildActivity(cls, i).setup();
            live.put(cls, c);
        }
        return (Activity) c.get();
    }

    /** Taps the view showing text, or the nearest parent that takes taps. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("nothing shows " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView list = (AdapterView) v.getParent();
                int at = list.getPositionForView(v);
                list.performItemClick(v, at, list.getItemIdAtPosition(at));
                idle();
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    public static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    public static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Taps a button or row of the dialog open last. */
    public static void tapDialog(String text) {
        tap(dialogView(), text);
    }

    public static View dialogView() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? null : d.getWindow().getDecorView();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static View find(View v, String text) {
        if (v == null) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text the screen's status tip shows. */
    public static String tip(Activity a, int id) {
        CustomStatusTipView tip = (CustomStatusTipView) a.findViewById(id);
        return ((TextView) tip.findViewById(R.id.tip_text)).getText().toString();
    }

    /** Waits (the main looper running, its clock moving) until the tip shows text. */
    public static void expectTip(Activity a, int id, String text) throws InterruptedException {
        try {
            until(() -> text.equals(tip(a, id)));
        } catch (AssertionError late) {
            assertEquals(text, tip(a, id));
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its clock moving, until done holds (at most 10 s of real time). */
    public static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached within 10 s");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }

    /** Waits until a screen is opened, and opens it. */
    public static Activity nextWhenStarted() throws Exception {
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next();
    }
}
