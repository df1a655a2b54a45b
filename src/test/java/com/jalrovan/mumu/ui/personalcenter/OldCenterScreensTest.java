package com.jalrovan.mumu.ui.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.CustomDatePickerView;
import com.jalrovan.mumu.module.center.ProfileOptions;
import com.jalrovan.mumu.module.center.photo.MyPhoto;
import com.jalrovan.mumu.module.center.user.UserInfo;
import com.jalrovan.mumu.stub.HostApp;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.pay.PayCommonIssueAct;
import com.jalrovan.mumu.ui.personalcenter.goodsshop.GoodsShopActivity;
import com.jalrovan.mumu.ui.personalcenter.goodsshop.GoodsViewActivity;
import com.jalrovan.mumu.ui.personalcenter.info.PersonalInfoActivity;
import com.jalrovan.mumu.ui.personalcenter.info.PersonalReportActivity;
import com.jalrovan.mumu.ui.personalcenter.info.palset.PalHeightActivity;
import com.jalrovan.mumu.ui.personalcenter.info.palset.PalInterestActivity;
import com.jalrovan.mumu.ui.personalcenter.info.palset.PalMessageActivity;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * The centre's screens that nothing opens: the profile editors for age, privacy, the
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

    private static CustomDatePickerView picker(View v) {
        if (v instanceof CustomDatePickerView) return (CustomDatePickerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            CustomDatePickerView found = picker(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void theBirthdayPickerComesBackWithItsDateWhenTheScreenTurns() throws Exception {
        me("转屏", 2, "birthday", "1995-03-10");
        ActivityController<MyAgeActivity> age = Robolectric.buildActivity(MyAgeActivity.class, new Intent()).setup();
        try {
            click(age.get().findViewById(R.id.rl_center_age));
            age.recreate();
            idle();
            assertEquals(1995, picker(ShadowDialog.getLatestDialog().getWindow().getDecorView()).getYear());
        } finally {
            age.pause().stop().destroy();
        }
    }

    @Test
    public void myAgeKeepsABirthdayOnTheLastDayOfALongMonth() throws Exception {
        Store.Account a = me("月末", 2, "birthday", "1995-03-31");
        MyAgeActivity age = open(MyAgeActivity.class, new Intent());
        click(age.findViewById(R.id.rl_center_age));
        tapInDialog("确定");
        tap(age, "完成");
        awaitToast("修改成功");
        assertEquals("1995-03-31", api.center.profile(a).fields.getString("birthday"));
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
        assertEquals("道具商城", text(open(GoodsViewActivity.class, new Intent()), R.id.title));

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

    @Test
    public void aReportGoesWithTheReasonChosenAndNoneWithoutSomeone() throws Exception {
        Store.Account me = me("举报人", 2, "aboutme", "");
        Store.Account him = account("骚扰者", 1, 0);
        PersonalReportActivity report = open(PersonalReportActivity.class, new Intent().putExtra("type", 0).putExtra("id", him.uid));
        assertFalse(report.findViewById(R.id.btn_report).isEnabled());
        tap(report, "广告骚扰");
        tap(report, "提交");
        awaitToast("举报成功");
        assertTrue(report.isFinishing());
        JSONObject filed = api.center.reports.get(api.center.reports.size() - 1);
        assertEquals(him.uid, filed.getLong("uid"));
        assertEquals(me.uid, filed.getLong("from"));
        assertEquals("广告骚扰", filed.getString("content"));

        PersonalReportActivity nobody = open(PersonalReportActivity.class, new Intent());
        tap(nobody, "其他");
        tap(nobody, "提交");
        awaitToast("用户不存在");
        assertFalse(nobody.isFinishing());
    }

    private static void pick(android.app.Activity screen, int list, String text) throws Exception {
        android.widget.ListView rows = (android.widget.ListView) screen.findViewById(list);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            android.view.View row = rows.getAdapter().getView(i, null, rows);
            if (text.equals(((TextView) row).getText().toString())) {
                if (row.hasOnClickListeners()) row.performClick();
                else rows.performItemClick(row, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private JSONObject require(Store.Account a) {
        try {
            return new JSONObject(api.center.profile(a).fields.optString("require", "{}"));
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void myPartnerConditionsAreSetFromTheDatingSettings() throws Exception {
        Store.Account a = me("择偶", 1, "require", "");
        PalMessageActivity settings = open(PalMessageActivity.class, new Intent());
        idle();
        assertEquals("不限", text(settings, R.id.info_panel_height));
        tap(settings, "对身高的要求");
        PalHeightActivity height = next(settings);
        pick(height, R.id.pub_list, "165cm");
        pick(height, R.id.pub_list_children, "175cm");
        awaitToast("已保存");
        assertTrue(height.isFinishing());
        assertEquals(165, require(a).getInt("minheight"));
        assertEquals(175, require(a).getInt("maxheight"));
        await(() -> "165-175cm".equals(text(settings, R.id.info_panel_height)));

        // No top: 不限 keeps 170 and up.
        PalHeightActivity again = open(PalHeightActivity.class, new Intent());
        pick(again, R.id.pub_list, "170cm");
        pick(again, R.id.pub_list_children, "不限");
        awaitToast("已保存");
        assertEquals(999, require(a).getInt("maxheight"));

        PalInterestActivity kind = open(PalInterestActivity.class, new Intent());
        pick(kind, R.id.pub_list, ProfileOptions.maleTypes[2]);
        await(() -> ProfileOptions.maleTypes[2].equals(require(a).optString("needtag")));
        assertEquals(170, require(a).getInt("minheight"));
        assertTrue(kind.isFinishing());
    }

    @Test
    public void personalInfoShowsMineOrTheOnePassed() throws Exception {
        Store.Account a = account("本人", 2, 0);
        api.center.profile(a).fields.put("job", "教师").put("require", new JSONObject().put("minheight", 175).toString());
        personTab(a);
        PersonalInfoActivity mine = open(PersonalInfoActivity.class, new Intent());
        assertEquals("本人", text(mine, R.id.info_summary_nickname));
        assertEquals("教师", text(mine, R.id.info_basic_job));
        assertEquals("未填写", text(mine, R.id.info_basic_height));
        assertEquals("175cm以上", text(mine, R.id.info_panel_height));
        assertTrue(mine.findViewById(R.id.info_panel_height_row).hasOnClickListeners());

        UserInfo other = new UserInfo();
        other.parseJson(new JSONObject().put("uid", a.uid + 1000).put("nickname", "别人").put("height", 180).toString());
        PersonalInfoActivity theirs = open(PersonalInfoActivity.class, new Intent().putExtra("uid", a.uid + 1000).putExtra("otherInfo", other));
        assertEquals("别人", text(theirs, R.id.info_summary_nickname));
        assertEquals("180cm", text(theirs, R.id.info_basic_height));
        assertEquals("不限", text(theirs, R.id.info_panel_height));
        assertFalse(theirs.findViewById(R.id.info_panel_height_row).hasOnClickListeners());
    }
}
