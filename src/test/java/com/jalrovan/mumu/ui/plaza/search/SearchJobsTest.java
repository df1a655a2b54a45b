package com.jalrovan.mumu.ui.plaza.search;

import static com.jalrovan.mumu.ui.discover.Social.items;
import static com.jalrovan.mumu.ui.discover.Social.person;
import static com.jalrovan.mumu.ui.discover.Social.settle;
import static com.jalrovan.mumu.ui.discover.Social.signIn;
import static com.jalrovan.mumu.ui.discover.Social.status;
import static com.jalrovan.mumu.ui.discover.Social.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.StandIn;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.api.ApiState;
import com.jalrovan.mumu.module.api.UserList;
import com.jalrovan.mumu.module.api.UserProfile;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.config.ServerConfig;
import com.jalrovan.mumu.stub.ApiServer;
import com.jalrovan.mumu.stub.ChatApi;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.discover.Social;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Find a user by ID, search by conditions, say hello to a result. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    private ApiServer api;
    private Store.Account me;

    @After
    public void closeScreens() {
        Social.closeAll();
    }

    @Before
    public void signInAsAMan() throws Exception {
        api = StandIn.api();
        me = person("阿明", 1, 25, 39.90, 116.40);
        signIn(me);
    }

    /** The search screen as the settings item 查找用户 opens it, searching for the given text. */
    private SearchResultAct searchFor(String id) {
        SearchUserAct search = Robolectric.buildActivity(SearchUserAct.class).setup().get();
        ((EditText) search.findViewById(R.id.search_input_txt)).setText(id);
        search.findViewById(R.id.search_input_btn).performClick();
        Intent result = shadowOf(search).getNextStartedActivity();
        return result == null ? null : Robolectric.buildActivity(SearchResultAct.class, result).setup().get();
    }

    private static CustomStatusListView results(SearchResultAct act) throws Exception {
        CustomStatusListView list = (CustomStatusListView) act.findViewById(R.id.all_statuslist);
        settle(() -> !"loading".equals(status(list)));
        return list;
    }

    @Test
    public void findAUserById_thenAnEmptyIdAndAnUnknownOne() throws Exception {
        Store.Account her = person("小美", 2, 23, 39.91, 116.41);
        CustomStatusListView found = results(searchFor(String.valueOf(her.uid)));
        assertEquals(1, items(found).getCount());
        assertEquals("小美", ((UserProfile) items(found).getItem(0)).getNickname());

        assertNull(searchFor(""));
        toast("搜索ID不可为空！");
        assertEquals("没有搜索到符合条件的用户", status(results(searchFor("99999999"))));
    }

    @Test
    public void searchByConditions() throws Exception {
        // The results are of the searcher's own sex (SearchResultAct's sexType).
        Store.Account young = person("小伙", 1, 21, 39.91, 116.41);
        Store.Account older = person("大叔", 1, 45, 39.91, 116.41);
        ApiState state = ModuleHub.getDiscoverModule().getSearchState();
        state.token = UserList.conditionKey;
        state.status = 18;
        state.count = 30;
        state.channelId = "";
        state.whisperId = "";
        SearchResultAct act = Robolectric.buildActivity(SearchResultAct.class).setup().get();
        CustomStatusListView list = results(act);
        boolean sawYoung = false;
        for (int i = 0; i < items(list).getCount(); i++) {
            UserProfile u = (UserProfile) items(list).getItem(i);
            assertTrue(u.getAge() >= 18 && u.getAge() <= 30 && u.getUid() != older.uid && u.getUid() != me.uid);
            assertEquals(1, api.store.accounts.get(u.getUid()).sex);
            sawYoung |= u.getUid() == young.uid;
        }
        // Pages of ten: the young woman may be on a later page when many match.
        assertTrue(sawYoung || items(list).getCount() == 10);
    }

    @Test
    public void sayHelloToAResult_once() throws Exception {
        Store.Account her = person("小云", 2, 24, 39.91, 116.41);
        CustomStatusListView found = results(searchFor(String.valueOf(her.uid)));
        android.view.View row = items(found).getView(0, null, found);
        row.findViewById(R.id.imgGreet).performClick();
        toast("打招呼成功");
        ChatApi.Message hello = api.messages.messages.get(api.messages.messages.size() - 1);
        assertEquals(her.uid, hello.to);
        assertEquals(me.uid, hello.from);
        assertEquals("say_hello", hello.content.optString("type"));

        items(found).getView(0, row, found).findViewById(R.id.imgGreet).performClick();
        toast("您已经打过招呼了");
    }

    @Test
    public void aGreetingThatFailsIsNotTakenAsSent() throws Exception {
        Store.Account her = person("小雨", 2, 24, 39.91, 116.41);
        CustomStatusListView found = results(searchFor(String.valueOf(her.uid)));
        ServerConfig.serviceUrl = "http://127.0.0.1:1/";
        items(found).getView(0, null, found).findViewById(R.id.imgGreet).performClick();
        toast("请求失败");
        assertEquals(0, ((UserProfile) items(found).getItem(0)).getWeight());
    }
}
