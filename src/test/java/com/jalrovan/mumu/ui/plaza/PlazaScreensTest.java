package com.jalrovan.mumu.ui.plaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrovan.mumu.DataScreens;
import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.config.ServerConfig;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.stub.HostApp;
import com.jalrovan.mumu.stub.StartApp;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.main.MainActivity;
import com.jalrovan.mumu.ui.plaza.citywide.CityWideAct;
import com.jalrovan.mumu.ui.plaza.cowry.CowryAct;
import com.jalrovan.mumu.ui.plaza.nearby.NearbyActivity;
import com.jalrovan.mumu.ui.plaza.nearby.filter.ExpandTabView;
import com.jalrovan.mumu.ui.plaza.nearby.filter.FilterTabView;
import com.jalrovan.mumu.ui.plaza.shopping.BuySuccessActivity;
import com.jalrovan.mumu.ui.plaza.shopping.MyProductActivity;
import com.jalrovan.mumu.ui.plaza.shopping.ShoppingWebActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The square's DataManager screens on people, products and prizes made on the
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class PlazaScreensTest {

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static View row(ListView list, int row) {
        return list.getAdapter().getView(row + list.getHeaderViewsCount(), null, list);
    }

    static ExListView list(View screen, int statusList) {
        return ((CustomStatusListView) screen.findViewById(statusList)).getExListView();
    }

    static int count(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @After
    public void closeScreens() {
        DataScreens.closeAll();
    }

    @Test
    public void nearbyListsTheOtherSexWithinTenKilometresNearestFirst() throws Exception {
        Store.Account me = DataScreens.login("近处的他", 1);
        DataScreens.at(me, 40.0, 116.0);
        DataScreens.place(DataScreens.account("三公里", 2), 40.0, 116.035);
        DataScreens.place(DataScreens.account("一公里", 2), 40.0, 116.012);
        DataScreens.place(DataScreens.account("五十公里", 2), 40.45, 116.0);
        DataScreens.place(DataScreens.account("男邻居", 1), 40.0, 116.001);

        NearbyActivity nearby = DataScreens.open(NearbyActivity.class, new Intent());
        ExListView list = list(nearby.getWindow().getDecorView(), R.id.listView);
        assertEquals(2, DataScreens.rows(list));
        assertEquals("一公里", text(row(list, 0), R.id.user_name));
        assertEquals("三公里", text(row(list, 1), R.id.user_name));
        assertEquals("1.0km", text(row(list, 0), R.id.user_distance));

        // 全部用户: the man next door joins, nearest of all.
        nearby.onFilterItemClick(null, null, 0, 0);
        StartApp.await(() -> count(list) == 3);
        assertEquals("男邻居", text(row(list, 0), R.id.user_name));
    }

    @Test
    public void nearbyWithNobodyAroundSaysSo() throws Exception {
        DataScreens.at(DataScreens.login("荒野", 2), -45.0, 170.0);
        NearbyActivity nearby = DataScreens.open(NearbyActivity.class, new Intent());
        TextView message = (TextView) nearby.findViewById(R.id.status_text);
        StartApp.await(() -> message.isShown());
        assertEquals("附近10公里内还没有用户", message.getText().toString());
    }

    @Test
    public void nearbyWithTheServerOutOfReachSaysSoInsteadOfLoadingOn() throws Exception {
        DataScreens.at(DataScreens.login("断网", 2), -33.9, 18.4);
        // No server answers there; the next test's app points back at the stand-in.
        ServerConfig.serviceUrl = "http://127.0.0.1:1/";
        NearbyActivity nearby = DataScreens.open(NearbyActivity.class, new Intent());
        TextView message = (TextView) nearby.findViewById(R.id.status_text);
        StartApp.await(() -> message.isShown());
        assertEquals("请求失败", message.getText().toString());
    }

    @Test
    public void cityWideFiltersMyCityByAgeAndSaysWhatItFilters() throws Exception {
        Store.Account me = DataScreens.login("同城", 2);
        HostApp.api.center.profile(me).fields.put("city", "绍兴");
        Store.Account young = DataScreens.account("二十五", 1);
        HostApp.api.center.profile(young).fields.put("city", "绍兴");
        Store.Account older = DataScreens.account("三十五", 1);
        older.age = 35;
        HostApp.api.center.profile(older).fields.put("city", "绍兴");
        HostApp.api.center.profile(DataScreens.account("外地", 1)).fields.put("city", "宁波");

        CityWideAct city = DataScreens.open(CityWideAct.class, new Intent());
        ExListView list = list(city.getWindow().getDecorView(), R.id.listView);
        assertEquals(2, DataScreens.rows(list));
        // The tab row ends where the list begins.
        ExpandTabView tabs = (ExpandTabView) city.findViewById(R.id.tabview_contactor_filter);
        assertTrue(tabs.getBottom() <= city.findViewById(R.id.listView).getTop());

        // The age tab opens its ranges; 23-26岁 reloads the list with the young man only.
        tabs.onTabClick((FilterTabView) ((ViewGroup) tabs.findViewById(R.id.tab_layout)).getChildAt(0));
        ListView ages = (ListView) ((ViewGroup) city.findViewById(R.id.expand_content)).getChildAt(0);
        ages.performItemClick(null, 2, 2);
        StartApp.await(() -> count(list) == 1 && "二十五".equals(text(row(list, 0), R.id.user_name)));
        assertEquals("筛选条件：男、23-26岁", ((TextView) city.findViewById(R.id.txt_condition)).getText().toString());

        // 在线 (nobody is) leaves the list empty.
        city.setHeightFilter(3);
        StartApp.await(() -> ((TextView) city.findViewById(R.id.status_text)).isShown());
        assertEquals("筛选条件：男、23-26岁、在线", ((TextView) city.findViewById(R.id.txt_condition)).getText().toString());
    }

    @Test
    public void theMallOpensMyProductsNewestFirstAndAPurchaseLeadsHome() throws Exception {
        Store.Account me = DataScreens.login("买家", 2);
        ShoppingWebActivity mall = DataScreens.open(ShoppingWebActivity.class,
                new Intent().putExtra("url", HostApp.api.url() + "mall").putExtra("param", "商城"));
        mall.findViewById(R.id.rightbtn).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyProductActivity.class.getName(), opened.getComponent().getClassName());

        MyProductActivity empty = DataScreens.open(MyProductActivity.class, new Intent());
        TextView message = (TextView) empty.findViewById(R.id.status_text);
        StartApp.await(() -> message.isShown());
        assertEquals("你还没有任何商品", message.getText().toString());

        ArrayList<JSONObject> bought = new ArrayList<>();
        bought.add(new JSONObject().put("id", 1).put("name", "玫瑰").put("price", "9.90").put("tm", "2026-01-02 10:00:00"));
        bought.add(new JSONObject().put("id", 2).put("name", "巧克力").put("price", "29.00").put("tm", "2026-01-03 10:00:00"));
        HostApp.api.data.products.put(me.uid, bought);
        MyProductActivity products = DataScreens.open(MyProductActivity.class, new Intent());
        ExListView list = list(products.getWindow().getDecorView(), R.id.product_list_status);
        assertEquals(2, DataScreens.rows(list));
        assertEquals("巧克力", text(row(list, 0), R.id.product_name));
        assertEquals("¥29.00", text(row(list, 0), R.id.product_price));

        BuySuccessActivity done = DataScreens.open(BuySuccessActivity.class, new Intent());
        done.findViewById(R.id.buy_success_home).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myPrizesListBothKindsInOneList() throws Exception {
        Store.Account me = DataScreens.login("得奖", 1);
        HostApp.api.discover.addPrize(me.uid, 2, "抱枕", 1);
        HostApp.api.discover.addPrize(me.uid, 4, "飞行点", 3);
        CowryAct prizes = DataScreens.open(CowryAct.class, new Intent());
        ExListView list = list(prizes.getWindow().getDecorView(), R.id.cowry_list_id);
        assertEquals(2, DataScreens.rows(list));
        assertEquals("飞行点", text(row(list, 0), R.id.textView_cowry_title));
        assertTrue(text(row(list, 1), R.id.textView_cowry_title).equals("抱枕"));
        // The first row, its title short, still gives its time the width it needs.
        TextView time = (TextView) list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.textView_time);
        assertTrue(time.getWidth() >= time.getPaint().measureText(time.getText().toString()));
    }
}
