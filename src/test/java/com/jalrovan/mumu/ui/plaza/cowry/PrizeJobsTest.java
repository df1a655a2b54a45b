package com.jalrovan.mumu.ui.plaza.cowry;

import static com.jalrovan.mumu.ui.discover.Social.items;
import static com.jalrovan.mumu.ui.discover.Social.person;
import static com.jalrovan.mumu.ui.discover.Social.settle;
import static com.jalrovan.mumu.ui.discover.Social.signIn;
import static com.jalrovan.mumu.ui.discover.Social.status;
import static com.jalrovan.mumu.ui.discover.Social.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.StandIn;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.account.Notice;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.stub.ApiServer;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.discover.Social;
import com.jalrovan.mumu.ui.main.MainActivity;
import com.jalrovan.mumu.ui.personalcenter.myaddress.MyAddressSelectActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** My prizes (both tabs), claiming a parcel and a phone top-up, tracking them. */
@RunWith(RobolectricTestRunner.class)
public class PrizeJobsTest {
    private ApiServer api;
    private Store.Account me;
    private JSONObject parcel, topUp, coins;

    @After
    public void closeScreens() {
        Social.closeAll();
    }

    @Before
    public void aWinnerWithThreePrizes() throws Exception {
        api = StandIn.api();
        me = person("阿明", 1, 25, 39.90, 116.40);
        parcel = api.discover.addPrize(me.uid, 2, "蓝牙音箱", 1);
        topUp = api.discover.addPrize(me.uid, 3, "50元话费", 3);
        coins = api.discover.addPrize(me.uid, 1, "100金币", 2);
        signIn(me);
    }

    /** My prizes, opened as the award notice's command opens them while the app runs. */
    private CowryMainAct myPrizes() {
        Social.start(MainActivity.TAB_SQUARE);
        ModuleHub.getNoticeModule().dispatch("cmd_award_list", "", 0, false);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(CowryMainAct.class, open).setup().get();
    }

    private static View row(CustomStatusListView list, JSONObject prize) {
        BaseListAdapter rows = items(list);
        for (int i = 0; i < rows.getCount(); i++) {
            if (((Notice) rows.getItem(i)).getId() == prize.optLong("id")) return rows.getView(i, null, list);
        }
        throw new AssertionError("no row for " + prize);
    }

    private static CustomStatusListView loaded(Activity a, int id) throws Exception {
        CustomStatusListView list = (CustomStatusListView) a.findViewById(id);
        settle(() -> !"loading".equals(status(list)));
        return list;
    }

    @Test
    public void myPrizes_physicalAndVirtualTabs_andNoneYet() throws Exception {
        CowryMainAct prizes = myPrizes();
        CustomStatusListView goods = loaded(prizes, R.id.status_pull_list);
        assertEquals(2, items(goods).getCount());
        assertEquals("50元话费", ((Notice) items(goods).getItem(0)).getName());
        prizes.findViewById(R.id.right_text).performClick();
        assertEquals(1, prizes.pager.getCurrentItem());
        CustomStatusListView virtual = loaded(prizes, R.id.virtual_status_pull_list);
        assertEquals(coins.optLong("id"), ((Notice) items(virtual).getItem(0)).getId());

        signIn(person("新人", 2, 20, 39.9, 116.4));
        assertEquals("您还没有获得实物奖品", status(loaded(myPrizes(), R.id.status_pull_list)));
    }

    @Test
    public void claimAParcelToAnAddress_thenSubmitWithoutChoosing() throws Exception {
        JSONObject home = new JSONObject().put("addrid", 77).put("username", "阿明").put("phone", "13800138000")
                .put("province", "北京").put("city", "北京").put("address", "朝阳区工体北路8号");
        api.coin.addresses.put(me.uid, new ArrayList<>(java.util.Collections.singletonList(home)));
        CowryMainAct prizes = myPrizes();
        row(loaded(prizes, R.id.status_pull_list), parcel).findViewById(R.id.button_action).performClick();
        Intent select = shadowOf(prizes).getNextStartedActivity();
        assertEquals(MyAddressSelectActivity.class.getName(), select.getComponent().getClassName());
        MyAddressSelectActivity choose = Robolectric.buildActivity(MyAddressSelectActivity.class, select).setup().get();
        choose.findViewById(R.id.title_action_left).performClick();
        toast("请选择地址");

        android.widget.ListView addresses = (android.widget.ListView) choose.findViewById(R.id.myAddressList);
        settle(() -> addresses.getAdapter() != null && addresses.getAdapter().getCount() == 1);
        addresses.getAdapter().getView(0, null, addresses).performClick();
        choose.findViewById(R.id.title_action_left).performClick();
        settle(choose::isFinishing);
        Intent done = shadowOf(choose).getNextStartedActivity();
        assertEquals(1, done.getIntExtra("type", -1));
        assertEquals(2, parcel.optInt("status"));
        assertEquals(77, parcel.optLong("addrid"));

        CowryLogisticsAct track = Robolectric.buildActivity(CowryLogisticsAct.class,
                new Intent().putExtra("id", parcel.optLong("id"))).setup().get();
        settle(() -> "等待发货".equals(((TextView) track.findViewById(R.id.textView_status)).getText().toString()));
        assertEquals("北京北京朝阳区工体北路8号", ((TextView) track.findViewById(R.id.textView_address)).getText().toString());
    }

    @Test
    public void claimAPhoneTopUp_afterAWrongNumber() throws Exception {
        CowryMainAct prizes = myPrizes();
        row(loaded(prizes, R.id.status_pull_list), topUp).findViewById(R.id.button_action).performClick();
        CowryPhoneWrite write = Robolectric.buildActivity(CowryPhoneWrite.class, shadowOf(prizes).getNextStartedActivity()).setup().get();
        EditText phone = (EditText) write.findViewById(R.id.editText_phone);
        phone.setText("12345");
        write.findViewById(R.id.leftbtn).performClick();
        settle(() -> true);
        assertEquals(1, topUp.optInt("status"));
        assertFalse(write.isFinishing());

        phone.setText("13912345678");
        write.findViewById(R.id.leftbtn).performClick();
        settle(write::isFinishing);
        assertEquals("13912345678", topUp.optString("phone"));
        Intent done = shadowOf(write).getNextStartedActivity();
        assertEquals(CowryCompleteAct.class.getName(), done.getComponent().getClassName());
        assertEquals(0, done.getIntExtra("type", -1));
    }

    @Test
    public void trackATopUpThatIsDone_andAPrizeThatIsNotMine() throws Exception {
        topUp.put("status", 3).put("phone", "13912345678");
        CowryMainAct prizes = myPrizes();
        row(loaded(prizes, R.id.status_pull_list), topUp).performClick();
        CowryLogisticsAct track = Robolectric.buildActivity(CowryLogisticsAct.class, shadowOf(prizes).getNextStartedActivity()).setup().get();
        settle(() -> "已完成".equals(((TextView) track.findViewById(R.id.textView_status)).getText().toString()));
        assertEquals("13912345678", ((TextView) track.findViewById(R.id.textView_address)).getText().toString());
        assertEquals(View.GONE, track.findViewById(R.id.linearLayout_courier).getVisibility());

        Robolectric.buildActivity(CowryLogisticsAct.class, new Intent().putExtra("id", -1L)).setup();
        toast("访问错误");
    }
}
