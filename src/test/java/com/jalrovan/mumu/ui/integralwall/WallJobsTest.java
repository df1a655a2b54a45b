package com.jalrovan.mumu.ui.integralwall;

import static com.jalrovan.mumu.ui.discover.Social.items;
import static com.jalrovan.mumu.ui.discover.Social.person;
import static com.jalrovan.mumu.ui.discover.Social.settle;
import static com.jalrovan.mumu.ui.discover.Social.signIn;
import static com.jalrovan.mumu.ui.discover.Social.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.StandIn;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.promotion.AppItem;
import com.jalrovan.mumu.stub.ApiServer;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.discover.Social;
import com.jalrovan.mumu.ui.main.MainActivity;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/** The coin wall, self-play and the goddess kind. */
@RunWith(RobolectricTestRunner.class)
public class WallJobsTest {
    private ApiServer api;
    private Store.Account me;

    @After
    public void closeScreens() {
        Social.closeAll();
    }

    @Before
    public void aWallWithAnAppToDownloadOneInstalledAndOneToShare() throws Exception {
        api = StandIn.api();
        if (api.discover.apps.length() == 0) {
            api.messages.files.put("partner.apk", "PK partner".getBytes(StandardCharsets.UTF_8));
            api.discover.apps.put(app("星球大战", "down", "com.example.partner", api.url() + "files/partner.apk"))
                    .put(app("天天消消乐", "down", "com.example.installed", api.url() + "files/partner.apk"))
                    .put(app("分享得金币", "share_qq", "", api.url()));
        }
        me = person("阿明", 1, 25, 39.90, 116.40);
        signIn(me);
    }

    private static JSONObject app(String name, String openType, String pkg, String url) throws Exception {
        return new JSONObject().put("name", name).put("thumb", "").put("open_type", openType).put("packageName", pkg)
                .put("describe", "下载并打开得100金币").put("url", url).put("button", "下载").put("clickUrl", url + "?id=7&x=1");
    }

    /** The wall as the person tab's menu (Self_Play) or the pursuit panel (Send_Girl_Friend) opens it. */
    private IntegralWallAct wall(WallType type) {
        MainActivity person = Social.start(MainActivity.TAB_PERSON);
        ActivityNavigator.openIntegralWall(person, type);
        return Robolectric.buildActivity(IntegralWallAct.class, shadowOf(person).getNextStartedActivity()).setup().get();
    }

    private static View row(IntegralWallAct wall, String name) throws Exception {
        CustomStatusListView list = (CustomStatusListView) wall.findViewById(R.id.lv_integral);
        settle(() -> "list".equals(status(list)));
        ListView parent = list.getListView();
        for (int i = 0; i < items(list).getCount(); i++) {
            if (((AppItem) items(list).getItem(i)).getName().equals(name)) return items(list).getView(i, null, parent);
        }
        throw new AssertionError("no " + name);
    }

    @Test
    public void earnCoins_downloadAndInstall_openAnInstalledApp_share() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.installed";
        launcher.activityInfo.name = "com.example.installed.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.installed"), launcher);

        IntegralWallAct wall = wall(WallType.Self_Play);
        assertEquals("赚钱中心", ((TextView) wall.findViewById(R.id.title)).getText().toString());
        settle(() -> ModuleHub.getDiscoverModule().getState().userInfo != null
                && "慕慕".equals(ModuleHub.getDiscoverModule().getState().userInfo.getTitle()));

        View download = row(wall, "星球大战");
        download.findViewById(R.id.action_btn).performClick();
        settle(() -> ModuleHub.getDiscoverModule().getState().activities.size() > 0);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("打开", ((Button) download.findViewById(R.id.action_btn)).getText().toString());

        View open = row(wall, "天天消消乐");
        assertEquals("打开", ((Button) open.findViewById(R.id.action_btn)).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        open.findViewById(R.id.action_btn).performClick();
        assertEquals("com.example.installed", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getPackageName());

        int clicks = api.discover.clicks.size();
        row(wall, "分享得金币").findViewById(R.id.action_btn).performClick();
        settle(() -> true);
        assertEquals(clicks, api.discover.clicks.size());
    }

    @Test
    public void theGoddessWall_thenASessionTheServerRefuses() throws Exception {
        IntegralWallAct wall = wall(WallType.Send_Girl_Friend);
        assertEquals("供养女神", ((TextView) wall.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, wall.findViewById(R.id.friend_sum).getVisibility());
        assertTrue(row(wall, "星球大战") != null);

        me.sid = "expired";
        IntegralWallAct refused = wall(WallType.Send_Girl_Friend);
        CustomStatusListView list = (CustomStatusListView) refused.findViewById(R.id.lv_integral);
        settle(() -> "error".equals(status(list)));
    }
}
