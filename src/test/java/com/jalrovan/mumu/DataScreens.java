package com.jalrovan.mumu;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.widget.ListView;

import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.utils.LocationMgr;
import com.jalrovan.mumu.stub.HostApp;
import com.jalrovan.mumu.stub.StartApp;
import com.jalrovan.mumu.stub.Store;

import org.robolectric.RuntimeEnvironment;

/**
 * Test support for the DataManager screens: an account logged in with its info loaded, a place
 * for it, and a screen opened with its extras.
 */
public final class DataScreens {

    /** A new account, logged in; returns once the app holds its info. */
    public static Store.Account login(String nickname, int sex) throws Exception {
        return login(account(nickname, sex));
    }

    public static Store.Account login(Store.Account a) throws Exception {
        HostApp app = (HostApp) RuntimeEnvironment.getApplication();
        app.storeSession(a);
        app.restoreSession();
        ModuleHub.getCenterModule().loadMyInfo(null);
        StartApp.await(() -> DataManager.getUserManager().getUserInfo().getuId() == a.uid);
        return a;
    }

    public static Store.Account account(String nickname, int sex) {
        Store.Account a = HostApp.api.store.addAccount("dm" + System.nanoTime() % 10000000, "123456");
        a.nickname = nickname;
        a.sex = sex;
        a.age = 25;
        return a;
    }

    /** The device is at the point; the stand-in knows the account there too. */
    public static void at(Store.Account a, double lat, double lng) {
        Location fix = new Location("gps");
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        LocationMgr.getInstance().onLocationChanged(fix);
        place(a, lat, lng);
    }

    public static void place(Store.Account a, double lat, double lng) {
        HostApp.api.discover.places.put(a.uid, new double[]{lat, lng});
    }

    public static <T extends Activity> T open(Class<T> screen, Intent extras) throws Exception {
        return screen.cast(StartApp.launch(extras.setClass(RuntimeEnvironment.getApplication(), screen)));
    }

    /** Closes what the test opened while its looper still runs, so the next test starts clean. */
    public static void closeAll() {
        for (org.robolectric.android.controller.ActivityController<?> c : StartApp.stack) c.pause().stop().destroy();
        StartApp.stack.clear();
    }

    /** The rows' item count once a list shows some, past its header rows. */
    public static int rows(ListView list) throws Exception {
        StartApp.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}
