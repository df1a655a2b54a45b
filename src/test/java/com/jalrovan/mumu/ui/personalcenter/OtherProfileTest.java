package com.jalrovan.mumu.ui.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.privilege.PrivilegeType;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.main.MainActivity;
import com.jalrovan.mumu.ui.personalcenter.myInfo.integritylevel.IntegrityLevelActivity;
import com.jalrovan.mumu.ui.personalcenter.myInfo.loverequest.LoveRequestActivity;
import com.jalrovan.mumu.ui.personalcenter.myvisit.RecentVisitorsAct;
import com.jalrovan.mumu.ui.personalcenter.otherinfo.OtherInfoActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Another user's profile, reached from the tab's 谁看过我: her visit listed, mine recorded; follow,
 * greet, pursue, invite, her photos and contact behind their privileges, her Q&A behind my ID
 * certification, her stars, a gift, report and blacklist, sharing her profile.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherProfileTest extends ProfileFlow {

    private Store.Account me;
    private Store.Account her;

    /** She looks at my profile; I open her from my visitors. */
    private OtherInfoActivity herProfile(String... privileges) throws Exception {
        me = account("阿强", 1, 100);
        her = account("小美", 2, 0);
        for (String p : privileges) me.privileges.put(p, 1);
        post(her, "updateMyInfo", new JSONObject().put("contact", "微信xiaomei").put("aboutme", "爱笑"));
        post(her, "addPhoto", new JSONObject().put("type", 0).put("pic", api.url() + "files/none.jpg"));
        post(her, "addPhoto", new JSONObject().put("type", 1).put("pic", api.url() + "files/secret.jpg"));
        post(her, "SetQuestion", new JSONObject().put("id", 1).put("answer", "善良就好"));
        post(her, "getOtherInfo", new JSONObject().put("uid", me.uid).put("notify", true));
        MainActivity main = personTab(me);
        tap(main, "谁看过我");
        RecentVisitorsAct visitors = next(main);
        waitFor(() -> find(visitors.getWindow().getDecorView(), "以下是最近访问过你的用户") != null);
        GridView grid = (GridView) visitors.findViewById(R.id.gv_visit);
        assertEquals(1, grid.getAdapter().getCount());
        grid.getChildAt(0).findViewById(R.id.img_near_visit).performClick();
        OtherInfoActivity profile = next(visitors);
        waitFor(() -> find(profile.getWindow().getDecorView(), "爱笑") != null);
        return profile;
    }

    @Test
    public void herProfileIsShownAndMyVisitRecorded() throws Exception {
        OtherInfoActivity profile = herProfile();
        assertNotNull(find(profile.getWindow().getDecorView(), "小美"));
        assertNotNull(find(profile.getWindow().getDecorView(), "已填写，点击查看"));
        JSONObject hers = post(her, "recentVisitor", new JSONObject().put("cur", 1).put("ps", 30)).getJSONObject("res");
        assertEquals(me.uid, hers.getJSONObject("users").getJSONArray("list").getJSONObject(0).getLong("uid"));
    }

    @Test
    public void followingShowsInBothListsAndGreetingReachesHer() throws Exception {
        OtherInfoActivity profile = herProfile();
        tap(profile, "关注");
        waitFor(() -> find(profile.getWindow().getDecorView(), "已关注") != null);
        assertEquals(her.uid, post(me, "careMyAttention", new JSONObject()).getJSONObject("res")
                .getJSONObject("users").getJSONArray("list").getJSONObject(0).getLong("uid"));
        assertEquals(me.uid, post(her, "careFroMe", new JSONObject()).getJSONObject("res")
                .getJSONObject("users").getJSONArray("list").getJSONObject(0).getLong("uid"));
        tap(profile, "已关注");
        awaitToast("已取消关注");
        assertFalse(api.center.profile(me).following.containsKey(her.uid));
        tap(profile, "打招呼");
        waitFor(() -> inDialog("聊天") == null && String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).contains("招呼"));
        tap(profile, "聊天");
        android.app.Activity chat = next(profile);
        waitFor(() -> find(chat.getWindow().getDecorView(), "你觉得小美很赞，给TA打了个招呼~") != null);
    }

    @Test
    public void pursuingHerAndInvitingHerAreSentOnce() throws Exception {
        OtherInfoActivity profile = herProfile();
        tap(profile, "追求她");
        awaitToast("已发出追求消息");
        assertEquals(her.uid, api.center.woos.get(api.center.woos.size() - 1).optLong("to"));
        tap(profile, "追求她");
        awaitToast("已经追求过TA了");
        tap(profile, "邀请TA认证");
        waitFor(() -> inDialog("好的") != null);
        inDialog("好的").performClick();
        assertEquals(1, api.center.profile(her).invites.size());
        assertEquals("certify", api.center.profile(her).invites.get(0).optString("key"));
        tap(profile, "邀请TA认证");
        awaitToast("邀请失败");
        assertEquals(1, api.center.profile(her).invites.size());
    }

    @Test
    public void aPursuitSheAcceptedIsEndedFromHerPage() throws Exception {
        me = account("阿强", 1, 0);
        her = account("小美", 2, 0);
        post(me, "chaseGirl", new JSONObject().put("t_uid", her.uid));
        long woo = api.center.woos.get(api.center.woos.size() - 1).optLong("id");
        post(her, "acceptWoor", new JSONObject().put("id", woo));
        post(me, "setGoddess", new JSONObject().put("id", woo));
        MainActivity main = personTab(me);
        main.findViewById(R.id.pursuer_avatar).performClick();
        idle();
        android.app.Activity goddess = next(main);
        waitFor(() -> find(goddess.getWindow().getDecorView(), "解除关系") != null);
        tap(goddess, "解除关系");
        inDialog("确定").performClick();
        waitFor(() -> api.center.profile(me).goddess == 0);
        waitFor(goddess::isFinishing);
    }

    @Test
    public void herPhotosAndContactOpenOnlyWithTheirPrivileges() throws Exception {
        OtherInfoActivity profile = herProfile("pri_bigimg");
        waitFor(() -> ModuleHub.getSecurityModule().hasPrivilege(PrivilegeType.pri_bigimg, ""));
        GridView photos = (GridView) profile.findViewById(R.id.grid_photos);
        photos.performItemClick(null, 1, 1);
        awaitToast("完成视频认证后才能查看小美的私密照");
        tap(profile, "联系方式");
        awaitToast("完成视频认证后才能查看小美的联系方式");
        photos.performItemClick(null, 0, 0);
        idle();
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void herAnswersStayLockedUntilIAmIdCertified() throws Exception {
        OtherInfoActivity profile = herProfile();
        tap(profile, "择友问答");
        waitFor(() -> shadowOf(profile).peekNextStartedActivity() != null);
        LoveRequestActivity locked = next(profile);
        assertNotNull(find(locked.getWindow().getDecorView(), "已填写,身份认证用户才能查看,点击认证"));
        assertEquals("", post(me, "GetQuestion", new JSONObject().put("uid", her.uid)).getJSONObject("res")
                .getJSONArray("list").getJSONObject(0).getString("answer"));
        // Certified (the certification's end asks for my profile again), the answers are readable.
        api.center.profile(me).idCertified = true;
        EventBus.getInstance().dispatch(EventType.MT_Update_MyInfo, (ValueHolder) null);
        waitFor(() -> ModuleHub.getCenterModule().getMyInfo().getCertify_idcard() == 1);
        tap(profile, "择友问答");
        waitFor(() -> shadowOf(profile).peekNextStartedActivity() != null);
        LoveRequestActivity open = next(profile);
        assertNotNull(find(open.getWindow().getDecorView(), "善良就好"));
    }

    @Test
    public void herStarsGiftsReportBlacklistAndSharing() throws Exception {
        OtherInfoActivity profile = herProfile();
        tap(profile, "诚信星级");
        waitFor(() -> shadowOf(profile).peekNextStartedActivity() != null);
        IntegrityLevelActivity stars = next(profile);
        assertNotNull(find(stars.getWindow().getDecorView(), "TA的诚信度星级"));

        tap(profile, "送TA礼物");
        waitFor(() -> inDialog("玫瑰") != null);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();

        tap(profile, "更多");
        choose("举报");
        inDialog("确定").performClick();
        awaitToast("举报成功");
        assertEquals(her.uid, api.center.reports.get(api.center.reports.size() - 1).optLong("uid"));
        tap(profile, "更多");
        choose("拉黑");
        inDialog("确定").performClick();
        awaitToast("加入黑名单成功");
        assertTrue(api.center.profile(me).blacklist.contains(her.uid));
        tap(profile, "更多");
        choose("从黑名单移除");
        awaitToast("已从黑名单中移除");
        assertFalse(api.center.profile(me).blacklist.contains(her.uid));

        profile.findViewById(R.id.rightbtn_view).performClick();
        idle();
        assertNotNull(inDialog("小美"));
    }
}
