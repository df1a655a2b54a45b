package com.jalrovan.mumu.ui.discover;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.StandIn;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.privilege.PrivilegeType;
import com.jalrovan.mumu.module.utils.LocationMgr;
import com.jalrovan.mumu.stub.ApiServer;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.main.LaunchActivity;
import com.jalrovan.mumu.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test support for the discover and square jobs: accounts placed on the map, signing in as one,
 * waiting for replies and delayed steps, reading what a status list shows.
 */
public final class Social {

    /** An account on the stand-in, last seen at (lat, lng). */
    public static Store.Account person(String nickname, int sex, int age, double lat, double lng) throws Exception {
        ApiServer api = StandIn.api();
        Store.Account a = api.store.addAccount("u" + System.nanoTime(), "123456");
        a.nickname = nickname;
        a.sex = sex;
        a.age = age;
        api.discover.places.put(a.uid, new double[]{lat, lng});
        return a;
    }

    /** Logs in as the account, at its place, with its profile and privileges loaded. */
    public static void signIn(Store.Account a) throws Exception {
        double[] at = StandIn.api().discover.places.get(a.uid);
        Location fix = new Location("gps");
        fix.setLatitude(at[0]);
        fix.setLongitude(at[1]);
        LocationMgr.getInstance().onLocationChanged(fix);
        App.logout();
        App.login(a.uid, a.sid);
        // The login events are posted: let the modules drop the last user's data before loading.
        shadowOf(Looper.getMainLooper()).idle();
        ModuleHub.getCenterModule().loadMyInfo(null);
        ModuleHub.getSecurityModule().handlePrivilege(null);
        settle(() -> ModuleHub.getCenterModule().getProfile() != null
                && ModuleHub.getCenterModule().getProfile().getuId() == a.uid
                && ModuleHub.getSecurityModule().hasPrivilege(PrivilegeType.pri_chat, null) == a.privileges.has("pri_chat"));
    }

    /** Grants a privilege on the server and has the app read its privileges again. */
    public static void grant(Store.Account a, PrivilegeType type) throws Exception {
        a.privileges.put(type.name(), 1);
        ModuleHub.getSecurityModule().refresh();
        settle(() -> ModuleHub.getSecurityModule().hasPrivilege(type, null));
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** The app from its start, signed in: the launch screen, then the main screen on the given tab. */
    public static MainActivity start(int tab) {
        Intent main = shadowOf(Robolectric.buildActivity(LaunchActivity.class).setup().get()).getNextStartedActivity();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main.putExtra("tag", tab)).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Destroys the main screens a test opened, so their tabs stop listening to later tests' events. */
    public static void closeAll() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        opened.clear();
    }

    /** Runs the main looper, its clock moving on, until done holds (at most 30 s of real time). */
    public static void settle(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not settled within 30 s");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }

    /** Waits for the toast the app shows (ToastUtils posts it from a thread). */
    public static void toast(String text) throws InterruptedException {
        settle(() -> text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** The rows a status list holds. */
    public static BaseListAdapter items(CustomStatusListView list) {
        return (BaseListAdapter) ((HeaderViewListAdapter) list.getListView().getAdapter()).getWrappedAdapter();
    }

    /** "list", "loading", "error", or the message a status list shows. */
    public static String status(CustomStatusListView list) {
        if (list.findViewById(R.id.exlist).getVisibility() == View.VISIBLE) return "list";
        if (list.findViewById(R.id.status_error).getVisibility() == View.VISIBLE) return "error";
        if (list.findViewById(R.id.status_message).getVisibility() == View.VISIBLE) {
            return ((TextView) list.findViewById(R.id.status_text)).getText().toString();
        }
        return "loading";
    }
}
