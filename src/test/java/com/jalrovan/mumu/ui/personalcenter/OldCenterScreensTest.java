package com.jalrovan.mumu.ui.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.center.ProfileOptions;
import com.jalrovan.mumu.module.center.photo.MyPhoto;
import com.jalrovan.mumu.module.center.user.UserInfo;
import com.jalrovan.mumu.stub.HostApp;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.pay.PayCommonIssueAct;
import com.jalrovan.mumu.ui.personalcenter.goodsshop.GoodsShopActivity;
import com.jalrovan.mumu.ui.personalcenter.info.SystemUserActivity;
import com.jalrovan.mumu.ui.personalcenter.myAccountInfo.PrizeCompleteAct;
import com.jalrovan.mumu.ui.personalcenter.myInfo.MyAgeActivity;
import com.jalrovan.mumu.ui.personalcenter.myInfo.MySecretActivity;
import com.jalrovan.mumu.ui.personalcenter.myInfo.MyStandardActivity;
import com.jalrovan.mumu.ui.personalcenter.myInfo.MyThoughtOfLoveActivity;
import com.jalrovan.mumu.ui.personalcenter.notnow.PaymentDetailActivity;
import com.jalrovan.mumu.ui.personalcenter.preview.PreviewActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The centre's screens that nothing opens (issue 15): the profile editors for age, privacy, the
 * other half and love, the static pages, and the picture and detail pages, on accounts made on
 * the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class OldCenterScreensTest extends ProfileFlow {

    private Store.Account me(String name, int sex, String field, Object value) throws Exception {
        Store.Account a = account(name, sex, 0);
        api.center.profile(a).fields.put(field, value);
        personTab(a);
        return a;
    }

    private String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void myAgeSavesTheBirthdayAndStarPicked() throws Exception {
        Store.Account a = me("生日", 2, "birthday", "1995-03-10");
        api.center.profile(a).fields.put("star", 0);
        MyAgeActivity age = open(MyAgeActivity.class, new Intent());
        assertEquals("24岁、白羊座", text(age, R.id.tv_personal_age));
        click(age.findViewById(R.id.rl_center_age));
        tapInDialog("确定");
        int years = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1995;
        assertEquals(years + "岁、双鱼座", text(age, R.id.tv_personal_age));
        tap(age, "完成");
        awaitToast("修改成功");
        assertEquals("1995-03-10", api.center.profile(a).fields.getString("birthday"));
        assertEquals(11, api.center.profile(a).fields.getInt("star"));
    }

    @Test
    public void mySecretKeepsMyProfilePrivate() throws Exception {
        Store.Account a = me("保密", 1, "private", 0);
        MySecretActivity secret = open(MySecretActivity.class, new Intent());
        tap(secret, ProfileOptions.privacyOptions[1]);
        tap(secret, "完成");
        awaitToast("修改成功");
        assertEquals(1, api.center.profile(a).fields.getInt("private"));
    }

    @Test
    public void myStandardSavesWhatIWantAndRefusesNothing() throws Exception {
        Store.Account a = me("要求", 2, "require", "");
        MyStandardActivity standard = open(MyStandardActivity.class, new Intent());
        tap(standard, "完成");
        awaitToast("对另一半要求不能为空");
        tap(standard, ProfileOptions.maleTypes[1]);
        assertEquals(ProfileOptions.maleTypes[1], text(standard, R.id.thoughtOfLoveEditText));
        tap(standard, "完成");
        awaitToast("修改成功");
        assertEquals(ProfileOptions.maleTypes[1], api.center.profile(a).fields.getString("require"));
    }

    @Test
    public void myThoughtOfLoveSavesTheTextTyped() throws Exception {
        Store.Account a = me("看法", 1, "looking", "");
        MyThoughtOfLoveActivity love = open(MyThoughtOfLoveActivity.class, new Intent());
        tap(love, "完成");
        awaitToast("不能为空");
        ((TextView) love.findViewById(R.id.thoughtOfLoveEditText)).setText("细水长流");
        tap(love, "完成");
        awaitToast("修改成功");
        assertEquals("细水长流", api.center.profile(a).fields.getString("looking"));
    }

    @Test
    public void staticPagesOpenWithTheirTitles() throws Exception {
        PayCommonIssueAct issues = open(PayCommonIssueAct.class, new Intent());
        assertEquals("常见问题", text(issues, R.id.title));
        GoodsShopActivity shop = open(GoodsShopActivity.class, new Intent());
        assertEquals("道具商城", text(shop, R.id.title));
        tap(shop, "返回");
        assertTrue(shop.isFinishing());

        PrizeCompleteAct done = open(PrizeCompleteAct.class, new Intent().putExtra("title", "领取成功").putExtra("info", "奖品将在7天内寄出"));
        assertEquals("领取成功", text(done, R.id.tv_top_title));
        assertEquals("奖品将在7天内寄出", text(done, R.id.prize_complete_info));
        tap(done, "完成");
        assertTrue(done.isFinishing());
        PrizeCompleteAct bare = open(PrizeCompleteAct.class, new Intent());
        assertEquals("", text(bare, R.id.prize_complete_info));

        PaymentDetailActivity payments = open(PaymentDetailActivity.class, new Intent());
        tap(payments, "支出");
        assertEquals(1, ((ViewPager) payments.findViewById(R.id.payment_detail_pager)).getCurrentItem());
        assertFalse(payments.findViewById(R.id.payment_detail_tab_text_two).isEnabled());
        assertTrue(payments.findViewById(R.id.payment_detail_tab_text_one).isEnabled());
    }

    @Test
    public void systemUserShowsWhatTheExtraHolds() throws Exception {
        UserInfo info = new UserInfo();
        info.parseJson(new JSONObject().put("uid", 10000).put("nickname", "木木小助手")
                .put("require", new JSONObject().put("aboutme", "有问题找我").toString()).toString());
        SystemUserActivity system = open(SystemUserActivity.class, new Intent().putExtra("otherInfo", info));
        assertEquals("木木小助手", text(system, R.id.nickname));
        assertEquals("有问题找我", text(system, R.id.about));
        UserInfo blank = new UserInfo();
        blank.parseJson(new JSONObject().put("uid", 10001).put("nickname", "系统").toString());
        assertEquals("", text(open(SystemUserActivity.class, new Intent().putExtra("otherInfo", blank)), R.id.about));
    }

    @Test
    public void previewPagesThePicturesAndFollowsTheThumbnails() throws Exception {
        ArrayList<MyPhoto> pictures = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            MyPhoto p = new MyPhoto();
            p.setPic(api.url() + "files/" + i + ".jpg");
            pictures.add(p);
        }
        PreviewActivity preview = open(PreviewActivity.class, new Intent().putParcelableArrayListExtra("pictures", pictures));
        ViewGroup thumbs = (ViewGroup) preview.findViewById(R.id.thumb_container_id);
        assertEquals(3, thumbs.getChildCount());
        assertTrue(thumbs.getChildAt(0).isSelected());
        click(thumbs.getChildAt(2));
        assertEquals(2, ((ViewPager) preview.findViewById(R.id.id_pager)).getCurrentItem());
        assertTrue(thumbs.getChildAt(2).isSelected() && !thumbs.getChildAt(0).isSelected());

        PreviewActivity none = open(PreviewActivity.class, new Intent());
        assertEquals(0, ((ViewGroup) none.findViewById(R.id.thumb_container_id)).getChildCount());
    }
}
