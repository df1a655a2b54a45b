package com.jalrovan.mumu.ui.plaza;

import static com.jalrovan.mumu.ui.discover.Social.items;
import static com.jalrovan.mumu.ui.discover.Social.person;
import static com.jalrovan.mumu.ui.discover.Social.settle;
import static com.jalrovan.mumu.ui.discover.Social.signIn;
import static com.jalrovan.mumu.ui.discover.Social.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.StandIn;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.game.api.bean.PlazaUser;
import com.jalrovan.mumu.stub.ApiServer;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.discover.Social;
import com.jalrovan.mumu.ui.game.GameListActivity;
import com.jalrovan.mumu.ui.main.MainActivity;
import com.jalrovan.mumu.ui.plaza.awards.ActionRewardActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The square's banners, who plays now, the self-play list, prize winners. */
@RunWith(RobolectricTestRunner.class)
public class SquareJobsTest {
    private ApiServer api;
    private Store.Account me;

    @After
    public void closeScreens() {
        Social.closeAll();
    }

    @Before
    public void signInAndOpenNothingYet() throws Exception {
        api = StandIn.api();
        me = person("阿明", 1, 25, 39.90, 116.40);
        signIn(me);
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aBannerOpensWhatItPointsTo_andNoBannersLeaveTheCycleEmpty() throws Exception {
        MainActivity bare = Social.start(MainActivity.TAB_SQUARE);
        ViewPager empty = (ViewPager) bare.findViewById(R.id.viewpager);
        settle(() -> empty.getAdapter() != null || api.discover.banners.length() == 0);
        assertTrue(empty.getAdapter() == null || empty.getAdapter().getCount() == api.discover.banners.length());

        api.discover.banners.put(new JSONObject().put("pic", "").put("text", "中奖名单")
                .put("action", new JSONObject().put("cmd", "cmd_open_actaward").put("data", "")));
        MainActivity main = Social.start(MainActivity.TAB_SQUARE);
        ViewPager banners = (ViewPager) main.findViewById(R.id.viewpager);
        settle(() -> banners.getAdapter() != null && banners.getChildCount() > 0);
        nextStarted();
        banners.getChildAt(0).performClick();
        assertEquals(ActionRewardActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void whoIsPlayingNow_openTheirGame_andAnEmptySquareOffersSelfPlay() throws Exception {
        api.game.players.clear();
        MainActivity main = Social.start(MainActivity.TAB_SQUARE);
        View emptyView = main.findViewById(R.id.emptyView);
        settle(() -> emptyView.getVisibility() == View.VISIBLE);
        main.findViewById(R.id.refreshButton).performClick();
        Intent selfPlay = shadowOf(main).getNextStartedActivity();
        assertEquals(GameListActivity.class.getName(), selfPlay.getComponent().getClassName());

        Store.Account player = person("飞行员", 2, 23, 39.91, 116.41);
        api.game.player(player).area = 1;
        MainActivity again = Social.start(MainActivity.TAB_SQUARE);
        CustomStatusListView list = (CustomStatusListView) again.findViewById(R.id.statusListView);
        settle(() -> "list".equals(status(list)) && items(list).getCount() > 0);
        PlazaUser row = (PlazaUser) items(list).getItem(0);
        assertEquals(player.uid, row.uid);
        assertEquals(1, row.extra.optInt("area_id"));
    }

    @Test
    public void theSelfPlayGameListEntry() throws Exception {
        MainActivity main = Social.start(MainActivity.TAB_SQUARE);
        main.findViewById(R.id.to_self_game).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(GameListActivity.class.getName(), open.getComponent().getClassName());
        assertNotNull(open.getSerializableExtra("type"));
    }

    @Test
    public void activityPrizeWinners_fromTheSquare() throws Exception {
        api.game.awards.clear();
        MainActivity main = Social.start(MainActivity.TAB_SQUARE);
        main.findViewById(R.id.award_container).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        ActionRewardActivity none = Robolectric.buildActivity(ActionRewardActivity.class, open).setup().get();
        CustomStatusListView noneList = (CustomStatusListView) none.findViewById(R.id.listView_status);
        settle(() -> "暂时还没有活动中奖清单".equals(status(noneList)));

        Store.Account winner = person("冠军", 2, 22, 39.91, 116.41);
        api.game.awards.add(new JSONObject().put("uid", winner.uid).put("nickname", winner.nickname).put("avatar", "")
                .put("name", "飞行奖章").put("tm", "2026-12-14 12:00:00"));
        ActionRewardActivity rewards = Robolectric.buildActivity(ActionRewardActivity.class, open).setup().get();
        CustomStatusListView list = (CustomStatusListView) rewards.findViewById(R.id.listView_status);
        settle(() -> "list".equals(status(list)));
        assertEquals(1, items(list).getCount());
    }
}
