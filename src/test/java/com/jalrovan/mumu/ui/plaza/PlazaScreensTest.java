package com.jalrovan.mumu.ui.plaza;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.jalrovan.mumu.DataScreens;
import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.stub.HostApp;
import com.jalrovan.mumu.stub.StartApp;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.plaza.nearby.NearbyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The square's DataManager screens on people and products made on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class PlazaScreensTest {

    static String name(ExListView list, int row) {
        return ((TextView) list.getAdapter().getView(row + list.getHeaderViewsCount(), null, list).findViewById(R.id.user_name)).getText().toString();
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
        ExListView list = (ExListView) nearby.findViewById(R.id.listView).findViewById(R.id.exlist);
        assertEquals(2, DataScreens.rows(list));
        assertEquals("一公里", name(list, 0));
        assertEquals("三公里", name(list, 1));

        nearby.onFilterItemClick(null, null, 0, 0);
        StartApp.await(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 3);
        assertEquals("男邻居", name(list, 0));
    }
}
