package com.jalrovan.mumu.ui.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.AdapterView;
import android.widget.EditText;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.main.MainActivity;
import com.jalrovan.mumu.ui.personalcenter.myInfo.AboutMeActivity;
import com.jalrovan.mumu.ui.personalcenter.myInfo.LevelUpDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The person tab: its summary, the daily check-in it offers, the honesty level-up notice, inviting friends. */
@RunWith(RobolectricTestRunner.class)
public class CenterTabTest extends ProfileFlow {

    @Test
    public void theTabSumsUpMyProfileAndCoins() throws Exception {
        Store.Account boy = account("阿强", 1, 50);
        MainActivity main = personTab(boy);
        assertNotNull(find(main.getWindow().getDecorView(), "阿强"));
        assertNotNull(find(main.getWindow().getDecorView(), "24岁"));
        assertNotNull(find(main.getWindow().getDecorView(), "50金币"));
        // No picture yet: the avatar that opens my info shows a placeholder.
        assertNotNull(((android.widget.ImageView) main.findViewById(R.id.userPhoto)).getDrawable());
        // Nothing written yet: the placeholders stand in for the empty fields.
        assertNotNull(find(main.getWindow().getDecorView(), "我正在构思一个伟大的自我介绍"));
        assertNotNull(find(main.getWindow().getDecorView(), "暂无女神"));
    }

    @Test
    public void aWomanSeesHerPursuitCountersAndMenu() throws Exception {
        MainActivity main = personTab(account("小美", 2, 0));
        assertNotNull(find(main.getWindow().getDecorView(), "小美"));
        assertNotNull(find(main.getWindow().getDecorView(), "追求者"));
        assertNotNull(((android.widget.ImageView) main.findViewById(R.id.useravatar)).getDrawable());
        assertNull(find(main.getWindow().getDecorView(), "我的礼物"));
    }

    @Test
    public void theDailyCheckInIsClaimedOnceADay() throws Exception {
        Store.Account boy = account("阿强", 1, 50);
        personTab(boy);
        assertNotNull(inDialog("今天是 第1天 ,可领取 10金币"));
        inDialog("领取").performClick();
        waitFor(() -> boy.goldcoin == 60);
        awaitToast("领取成功");
        // A second claim the same day is refused by the server.
        assertEquals("fail", post(boy, "everydayprizegain", new JSONObject()).optString("status"));
    }

    @Test
    public void completingTheRequiredFieldsRaisesAStarAndTellsSo() throws Exception {
        Store.Account boy = account("阿强", 1, 0);
        post(boy, "updateMyInfo", new JSONObject().put("star", 3).put("height", 175).put("job", "设计师")
                .put("province", "上海").put("tag", "阳光").put("interest", "篮球").put("income", 6000));
        MainActivity main = personTab(boy);
        tap(main, "我正在构思一个伟大的自我介绍");
        AboutMeActivity aboutMe = next(main);
        ((EditText) aboutMe.findViewById(R.id.et_about_me)).setText("");
        aboutMe.findViewById(R.id.leftbtn).performClick();
        awaitToast("自我介绍不能为空");
        ((EditText) aboutMe.findViewById(R.id.et_about_me)).setText("喜欢旅行");
        aboutMe.findViewById(R.id.leftbtn).performClick();
        waitFor(() -> LevelUpDialog.isShowing);
        assertEquals("喜欢旅行", api.center.profile(boy).fields.optString("aboutme"));
        assertEquals(1, post(boy, "getIntegrityDetail", new JSONObject()).getJSONObject("res").optInt("honesty_level"));
    }

    @Test
    public void invitingFriendsCopiesTheLinkTheServerGives() throws Exception {
        Store.Account me = account("阿强", 1, 0);
        MainActivity main = personTab(me);
        tap(main, "邀请好友");
        assertNotNull(inDialog("把你的慕慕主页分享给好友们"));
        AdapterView<?> targets = (AdapterView<?>) ShadowDialog.getLatestDialog().findViewById(R.id.bottom_menu_item_gv);
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Until the server's share data (my home page) is in, a tap on a channel asks to try again.
        await(() -> {
            targets.performItemClick(null, 5, 5);
            return clip.hasPrimaryClip();
        });
        assertEquals(api.url() + "home?uid=" + me.uid, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
