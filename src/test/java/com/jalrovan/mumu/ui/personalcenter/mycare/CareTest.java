package com.jalrovan.mumu.ui.personalcenter.mycare;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.config.ServerConfig;
import com.jalrovan.mumu.module.discover.UserInfo;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.main.MainActivity;
import com.jalrovan.mumu.ui.personalcenter.CenterFlow;
import com.jalrovan.mumu.ui.personalcenter.myvisit.RecentVisitorsAct;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 关注/粉丝 and 谁看过我 from the person tab, on the one follow store the profile's follow button uses. */
@RunWith(RobolectricTestRunner.class)
public class CareTest extends CenterFlow {

    @Test
    public void sheFollowsHerFanBackThenStopsFollowingHim() throws Exception {
        Store.Account girl = account("小美", 2, 0);
        Store.Account boy = account("阿强", 1, 0);
        api.center.profile(boy).following.put(girl.uid, System.currentTimeMillis());
        api.center.profile(girl).visitors.put(boy.uid, System.currentTimeMillis());
        MainActivity hers = personTab(girl);

        tap(hers, "谁看过我");
        RecentVisitorsAct visitors = next(hers);
        await(() -> find(visitors.getWindow().getDecorView(), "以下是最近访问过你的用户") != null);

        tap(hers, "关注/粉丝");
        CareMainAct care = next(hers);
        care.pager.setCurrentItem(1);
        await(() -> find(care.getWindow().getDecorView(), "阿强") != null);
        android.view.View row = find(care.getWindow().getDecorView(), "阿强");
        while (row.getId() != R.id.row) row = (android.view.View) row.getParent();
        row.findViewById(R.id.interested).performClick();
        await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(api.center.profile(girl).following.containsKey(boy.uid));

        care.pager.setCurrentItem(0);
        idle();
        click(find(care.findViewById(R.id.following_list_view), "阿强"));
        tapInDialog("取消关注");
        await(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(api.center.profile(girl).following.containsKey(boy.uid));
    }

    @Test
    public void aGreetingThatFailsCanBeSentAgain() throws Exception {
        MainActivity hers = personTab(account("小美", 2, 0));
        // The follow lists show modes 2 and 3; mode 1's greeting button is built here.
        UserInfo him = new UserInfo();
        him.setNickname("阿强");
        CareListAdapter greet = new CareListAdapter(hers, new ArrayList(Collections.singletonList(him)), 1);
        ServerConfig.serviceUrl = "http://127.0.0.1:1/";
        greet.getView(0, null, new ListView(hers)).findViewById(R.id.interested).performClick();
        await(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(him.isHidden());
    }
}
