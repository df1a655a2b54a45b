package com.jalrovan.mumu.ui.personalcenter.myset;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrovan.mumu.DataScreens;
import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.stub.HostApp;
import com.jalrovan.mumu.stub.StartApp;
import com.jalrovan.mumu.stub.Store;

import java.util.LinkedHashSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The people I don't like: listed newest first, one taken off, and the empty list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class DislikeActTest {

    @After
    public void close() {
        DataScreens.closeAll();
    }

    private static View row(ListView list, int row) {
        return list.getAdapter().getView(row + list.getHeaderViewsCount(), null, list);
    }

    @Test
    public void thePeopleIDontLikeAreListedAndOneCanBeTakenOff() throws Exception {
        Store.Account me = DataScreens.login("挑剔", 2);
        LinkedHashSet<Long> them = new LinkedHashSet<>();
        them.add(DataScreens.account("先不喜欢的", 1).uid);
        them.add(DataScreens.account("后不喜欢的", 1).uid);
        HostApp.api.data.dislikes.put(me.uid, them);
        DislikeAct screen = DataScreens.open(DislikeAct.class, new Intent());
        ListView list = ((CustomStatusListView) screen.findViewById(R.id.dislike_list_view)).getExListView();
        assertEquals(2, DataScreens.rows(list));
        assertEquals("后不喜欢的", ((TextView) row(list, 0).findViewById(R.id.dislike_name)).getText().toString());
        row(list, 0).findViewById(R.id.dislike_remove).performClick();
        StartApp.await(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
        assertEquals("先不喜欢的", ((TextView) row(list, 0).findViewById(R.id.dislike_name)).getText().toString());
        assertEquals(1, them.size());
    }

    @Test
    public void withNobodyOnTheListItSaysSo() throws Exception {
        DataScreens.login("随和", 1);
        DislikeAct screen = DataScreens.open(DislikeAct.class, new Intent());
        TextView message = (TextView) screen.findViewById(R.id.status_text);
        StartApp.await(() -> message.isShown());
        assertEquals("您还没有不喜欢的人", message.getText().toString());
    }
}
