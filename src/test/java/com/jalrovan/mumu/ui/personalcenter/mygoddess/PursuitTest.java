package com.jalrovan.mumu.ui.personalcenter.mygoddess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.config.ServerConfig;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.integralwall.IntegralWallAct;
import com.jalrovan.mumu.ui.main.MainActivity;
import com.jalrovan.mumu.ui.personalcenter.CenterFlow;
import com.jalrovan.mumu.ui.personalcenter.myluck.MyLuckActivity;
import com.jalrovan.mumu.ui.personalcenter.mywoor.MyWoorActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 追女神 from the person tab: he pursues her, she accepts, he makes her his goddess, sees her, adds luck. */
@RunWith(RobolectricTestRunner.class)
public class PursuitTest extends CenterFlow {

    @Test
    public void heChasesSheAcceptsHePicksHerAndAddsLuck() throws Exception {
        Store.Account girl = account("小美" + api.store.accounts.size(), 2, 0);
        Store.Account boy = account("阿强", 1, 0);
        // No goddess yet: the pursuit entries open the recommended girls.
        MainActivity his = personTab(boy);
        tap(his, "送星星,加幸运");
        NoGoddessActivity recommend = started(his);
        android.view.View chase = chaseOn(recommend, girl);
        chase.performClick();
        await(() -> chase.findViewById(R.id.tv_recommend_chase).isShown());
        assertEquals(girl.uid, last().optLong("to"));

        MainActivity hers = personTab(girl);
        tap(hers, "追求者");
        MyWoorActivity woor = next(hers);
        tap(woor, "追求消息");
        await(() -> inDialog("接受") != null);
        tapInDialog("接受");
        await(() -> last().optInt("status") == 1);

        his = personTab(boy);
        tap(his, "送星星,加幸运");
        NoGoddessActivity choose = started(his);
        choose.findViewById(R.id.setgoddess_btn).performClick();
        await(() -> api.center.profile(boy).goddess == girl.uid);
        MyGoddessActivity goddess = started(choose);
        await(() -> find(goddess.getWindow().getDecorView(), "我给女神加了 0 次幸运值") != null);

        his = personTab(boy);
        tap(his, "送女友");
        assertEquals(IntegralWallAct.class.getName(), shadowOf(his).getNextStartedActivity().getComponent().getClassName());
        tap(his, "送星星,加幸运");
        await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(api.coin.luck.containsKey(girl.uid));
        tap(his, "送星星,加幸运");
        await(() -> "今天已经加过幸运了".equals(ShadowToast.getTextOfLatestToast()));

        hers = personTab(girl);
        tap(hers, "幸运值");
        MyLuckActivity luck = next(hers);
        await(() -> find(luck.getWindow().getDecorView(), "阿强") != null);
        assertNotNull(find(luck.getWindow().getDecorView(), "共有 1 人给你送过幸运值"));
    }

    @Test
    public void theRecommendedCardsDoNotCoverEachOther() throws Exception {
        account("小美" + api.store.accounts.size(), 2, 0);
        account("小美" + api.store.accounts.size(), 2, 0);
        MainActivity his = personTab(account("阿强", 1, 0));
        tap(his, "送星星,加幸运");
        NoGoddessActivity recommend = started(his);
        // No card lies over another, so each shows its 打招呼 whole.
        android.view.ViewGroup cards = (android.view.ViewGroup) recommend.findViewById(R.id.vp_recommend_goddess);
        assertTrue(cards.getChildCount() > 1);
        for (int i = 1; i < cards.getChildCount(); i++) {
            android.view.View a = cards.getChildAt(i - 1), b = cards.getChildAt(i);
            assertTrue(a.getRight() <= b.getLeft() || b.getRight() <= a.getLeft());
        }
    }

    @Test
    public void herRecommendedCardIsChasedAfterTheScreenTurns() throws Exception {
        Store.Account girl = account("小美" + api.store.accounts.size(), 2, 0);
        MainActivity his = personTab(account("阿强", 1, 0));
        tap(his, "送星星,加幸运");
        await(() -> shadowOf(his).peekNextStartedActivity() != null);
        ActivityController<NoGoddessActivity> recommend = Robolectric.buildActivity(NoGoddessActivity.class,
                shadowOf(his).getNextStartedActivity()).setup();
        try {
            recommend.recreate();
            idle();
            android.view.View chase = chaseOn(recommend.get(), girl);
            chase.performClick();
            await(() -> chase.findViewById(R.id.tv_recommend_chase).isShown());
            assertEquals(girl.uid, last().optLong("to"));
        } finally {
            recommend.pause().stop().destroy();
        }
    }

    @Test
    public void theRecommendedGirlsOutOfReachSaySoAndLeaveNoWait() throws Exception {
        MainActivity his = personTab(account("阿强", 1, 0));
        ServerConfig.serviceUrl = "http://127.0.0.1:1/";
        tap(his, "送星星,加幸运");
        await(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()) && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aChaseSheRefusesIsNotShownAsMade() throws Exception {
        Store.Account girl = account("小美" + api.store.accounts.size(), 2, 0);
        Store.Account boy = account("阿强", 1, 0);
        api.center.profile(girl).blacklist.add(boy.uid);
        MainActivity his = personTab(boy);
        tap(his, "送星星,加幸运");
        android.view.View chase = chaseOn(started(his), girl);
        chase.performClick();
        await(() -> "对方已将你拉黑".equals(ShadowToast.getTextOfLatestToast()));
        idle();
        assertFalse(chase.findViewById(R.id.tv_recommend_chase).isShown());
    }

    /** The chase button on her card among the recommended girls' pages. */
    private static android.view.View chaseOn(android.app.Activity recommend, Store.Account girl) {
        android.view.View card = find(recommend.getWindow().getDecorView(), girl.nickname);
        while (card.findViewById(R.id.cfl_recommend_chase) == null) card = (android.view.View) card.getParent();
        return card.findViewById(R.id.cfl_recommend_chase);
    }

    private JSONObject last() {
        return api.center.woos.get(api.center.woos.size() - 1);
    }
}
