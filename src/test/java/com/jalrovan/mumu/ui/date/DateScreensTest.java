package com.jalrovan.mumu.ui.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.jalrovan.mumu.DataScreens;
import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.place.PlaceInfo;
import com.jalrovan.mumu.module.place.UserLocation;
import com.jalrovan.mumu.module.utils.LocationMgr;
import com.jalrovan.mumu.stub.HostApp;
import com.jalrovan.mumu.stub.StartApp;
import com.jalrovan.mumu.stub.Store;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Base64;

/**
 * The date maps on people and places made on the stand-in and in the map
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class DateScreensTest {
    Store.Account me;
    Store.Account him;

    static JSONObject place(String name, double lat, double lng) throws Exception {
        return new JSONObject().put("name", name).put("address", name + "路1号").put("lat", lat).put("lng", lng)
                .put("img", HostApp.api.url() + "files/place.png");
    }

    static int markers(com.baidu.mapapi.map.BaiduMap map) {
        int n = 0;
        for (Overlay o : map.overlays) if (o instanceof Marker) n++;
        return n;
    }

    @Before
    public void twoPeopleAndThreePlaces() throws Exception {
        HostApp.api.messages.files.put("place.png", Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAMAAAACCAIAAAASFvFNAAAAEElEQVR42mMQaPgAQQxwFgBU1AkBlztCPAAAAABJRU5ErkJggg=="));
        HostApp.api.data.places.clear();
        HostApp.api.data.places.add(place("远方酒店", 31.0, 121.0));
        HostApp.api.data.places.add(place("中间咖啡", 30.011, 120.011));
        HostApp.api.data.places.add(place("我家楼下", 30.0005, 120.0005));
        him = DataScreens.account("阿哲", 1);
        DataScreens.place(him, 30.02, 120.02);
        me = DataScreens.login("小晴", 2);
        DataScreens.at(me, 30.0, 120.0);
    }

    @After
    public void closeScreens() {
        DataScreens.closeAll();
    }

    @Test
    public void thePlacesForTwoLieBetweenThemAndTheChosenOneGoesBack() throws Exception {
        LocationMapActivity map = DataScreens.open(LocationMapActivity.class, new Intent().putExtra("uid", him.uid).putExtra("type", 1));
        StartApp.await(() -> markers(map.baiduMap) == 3);
        assertEquals("中间咖啡", ((PlaceInfo) map.placeAdapter.getItem(0)).getName());
        assertEquals(him.uid, map.myWorkplace.getUid());

        // Choosing the place near me: both drives to it are drawn.
        ListView list = (ListView) map.findViewById(R.id.place_list);
        list.performItemClick(null, 1, 1);
        StartApp.await(() -> markers(map.baiduMap) == 7);
        assertEquals("我家楼下", map.selectedPlace.getName());

        map.findViewById(R.id.navigate_button2).performClick();
        Intent nav = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(me.uid, ((UserLocation) nav.getSerializableExtra("my_workplace")).getUid());
        map.findViewById(R.id.nav_submit).performClick();
        assertEquals("我家楼下", ((PlaceInfo) shadowOf(map).getResultIntent().getSerializableExtra("place")).getName());
    }

    @Test
    public void withoutTheOtherPersonsPlaceNothingIsDrawn() throws Exception {
        Store.Account nowhere = DataScreens.account("不知在哪", 1);
        LocationMapActivity map = DataScreens.open(LocationMapActivity.class, new Intent().putExtra("uid", nowhere.uid));
        StartApp.settle(1000);
        assertEquals(0, map.baiduMap.overlays.size());
        assertEquals(0, map.placeAdapter.getCount());
    }

    @Test
    public void withoutTheOtherPersonsPlaceTheLoadingCloses() throws Exception {
        Store.Account nowhere = DataScreens.account("不知在哪", 1);
        DataScreens.open(LocationMapActivity.class, new Intent().putExtra("uid", nowhere.uid));
        StartApp.await(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()) && !ShadowDialog.getLatestDialog().isShowing());
        DataScreens.open(NotifyMapActivity.class, new Intent().putExtra("uid", nowhere.uid));
        StartApp.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void thePlacesNearMeComeNearestFirstAndAMarkerChoosesOne() throws Exception {
        MyNearDatePlaceActivity near = DataScreens.open(MyNearDatePlaceActivity.class, new Intent());
        StartApp.await(() -> markers(near.map) == 4);
        assertEquals("我家楼下", ((PlaceInfo) near.placeAdapter.getItem(0)).getName());
        assertEquals("远方酒店", ((PlaceInfo) near.placeAdapter.getItem(2)).getName());

        Marker far = (Marker) near.map.overlays.get(3);
        new MarkerClickListener(near).onMarkerClick(far);
        assertEquals("远方酒店", near.selectedPlace.getName());
    }

    @Test
    public void anInvitationsPlacesShowBothDrivesAndLeadToTheWayThere() throws Exception {
        NotifyMapActivity notify = DataScreens.open(NotifyMapActivity.class, new Intent().putExtra("uid", him.uid));
        StartApp.await(() -> markers(notify.map) == 5);
        Marker coffee = null;
        for (Overlay o : notify.map.overlays) {
            Bundle extra = o.getExtraInfo();
            if (extra != null && "中间咖啡".equals(((PlaceInfo) extra.getSerializable("place")).getName())) coffee = (Marker) o;
        }
        new NotifyMarkerClickListener(notify).onMarkerClick(coffee);
        StartApp.await(() -> notify.routeLine != null && markers(notify.map) == 9);

        notify.findViewById(R.id.btn_bottom).performClick();
        Intent nav = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("中间咖啡", ((PlaceInfo) nav.getSerializableExtra("dateplace")).getName());
        DateNavigationActivity way = (DateNavigationActivity) StartApp.launch(nav);
        java.util.Date passed = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(nav.getStringExtra("date_time"));
        assertTrue(((TextView) way.findViewById(R.id.date_time)).getText().toString()
                .startsWith(new java.text.SimpleDateFormat("M月d日（E）", java.util.Locale.CHINA).format(passed)));
        StartApp.await(() -> way.myRouteLine != null && way.himRouteLine != null);
        assertTrue(((TextView) way.findViewById(R.id.mypos)).getText().toString().startsWith("距你1.6km，打车"));
        assertEquals(3, markers(way.baiduMap));
        way.findViewById(R.id.navigate_button).performClick();
        assertEquals(5, markers(way.baiduMap));
    }

    @Test
    public void sharingMyLocationFindsThePlacesAroundAndSendsTheChosenOne() throws Exception {
        PoiInfo tea = new PoiInfo();
        tea.name = "湖畔茶室";
        tea.address = "湖畔路8号";
        tea.city = "杭州";
        tea.location = new LatLng(30.001, 120.001);
        PoiSearch.PLACES.add(tea);
        try {
            ShareLocationActivity share = DataScreens.open(ShareLocationActivity.class, new Intent());
            StartApp.await(() -> share.nearbyAdapter.getCount() == 1);
            assertEquals("杭州", LocationMgr.getInstance().getLocation().city);

            share.findViewById(R.id.btn_search_tab).performClick();
            ((EditText) share.findViewById(R.id.input_search)).setText("茶");
            share.findViewById(R.id.btn_search).performClick();
            StartApp.await(() -> share.resultList.getAdapter() != null && share.resultList.getAdapter().getCount() > 0);

            share.findViewById(R.id.btn_snapshot).performClick();
            Intent sent = shadowOf(share).getResultIntent();
            assertEquals("湖畔茶室", sent.getStringExtra("name"));
            assertNotNull(sent.getStringExtra("snapshot"));
        } finally {
            PoiSearch.PLACES.remove(tea);
        }
    }

    @Test
    public void theDateDialogAnswersAndOpensThePlaces() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        boolean[] wanted = new boolean[1];
        WantDateDialog ask = new WantDateDialog(him.uid, 0);
        ask.setListener((uid, want) -> wanted[0] = uid == him.uid && want);
        ask.showPanel(host);
        StartApp.settle(100);
        ask.getView().findViewById(R.id.submit).performClick();
        assertTrue(wanted[0]);

        WantDateDialog cancel = new WantDateDialog(him.uid, 1);
        cancel.setListener((uid, want) -> wanted[0] = want);
        cancel.showPanel(host);
        StartApp.settle(100);
        assertEquals("取消见面", ((TextView) cancel.getView().findViewById(R.id.submit)).getText().toString());
        cancel.getView().findViewById(R.id.submit).performClick();
        assertFalse(wanted[0]);

        WantDateDialog choose = new WantDateDialog(him.uid, 2);
        choose.showPanel(host);
        StartApp.settle(100);
        assertEquals("选择约会地点", ((TextView) choose.getView().findViewById(R.id.title)).getText().toString());
        choose.getView().findViewById(R.id.choose).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LocationMapActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("type", 0));
    }
}
