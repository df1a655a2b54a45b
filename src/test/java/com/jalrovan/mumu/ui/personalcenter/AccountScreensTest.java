package com.jalrovan.mumu.ui.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.stub.HostApp;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.personalcenter.myAccountInfo.DiamondDetailAct;
import com.jalrovan.mumu.ui.personalcenter.myAccountInfo.MyGiftAct;
import com.jalrovan.mumu.ui.personalcenter.myAccountInfo.MyPrizeAct;
import com.jalrovan.mumu.ui.personalcenter.myAccountInfo.PhoneBindAct;
import com.jalrovan.mumu.ui.personalcenter.myAccountInfo.PhoneBindMainAct;
import com.jalrovan.mumu.ui.personalcenter.myAccountInfo.PhoneUpdateAct;
import com.jalrovan.mumu.ui.personalcenter.myAccountInfo.PrizeCompleteAct;
import com.jalrovan.mumu.ui.personalcenter.myAccountInfo.PrizeLogisticsAct;
import com.jalrovan.mumu.ui.personalcenter.myAccountInfo.PrizePhoneWrite;
import com.jalrovan.mumu.ui.personalcenter.myAccountInfo.UsersAccount;
import com.jalrovan.mumu.ui.personalcenter.mywallet.MyWalletActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The account screens on the DataManager API: my coin log, the gifts I received, my
 * prizes, the number a top-up prize goes to and where a prize went, on data made on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class AccountScreensTest extends ProfileFlow {

    private Store.Account me() throws Exception {
        Store.Account a = account("账户", 1, 0);
        personTab(a);
        return a;
    }

    private static ListView list(Activity screen, int id) {
        return ((CustomStatusListView) screen.findViewById(id)).getExListView();
    }

    private static String row(ListView list, int row, int id) {
        View v = list.getAdapter().getView(row + list.getHeaderViewsCount(), null, list);
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void emptySays(Activity screen, String text) throws Exception {
        TextView status = (TextView) screen.findViewById(R.id.status_text);
        await(() -> status.isShown());
        assertEquals(text, status.getText().toString());
    }

    private static int rows(ListView list) throws Exception {
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void coinLogAndReceivedGiftsListWhatCameInOrSayNone() throws Exception {
        Store.Account me = me();
        emptySays(open(DiamondDetailAct.class, new Intent()), "您还没有钻石收支");
        emptySays(open(MyGiftAct.class, new Intent()), "您还没有收到礼物");

        ArrayList<JSONObject> log = new ArrayList<>();
        log.add(new JSONObject().put("info", "充值60金币").put("coin", 60).put("time", "2026-12-01 10:00:00"));
        log.add(new JSONObject().put("info", "送礼物玫瑰").put("coin", -10).put("time", "2026-12-02 10:00:00"));
        api.coin.coinLog.put(me.uid, log);
        ListView coins = list(open(DiamondDetailAct.class, new Intent()), R.id.diamond_detail_list);
        assertEquals(2, rows(coins));
        assertEquals("送礼物玫瑰", row(coins, 0, R.id.detail_item_title));
        assertEquals("-10", row(coins, 0, R.id.detail_item_value));
        assertEquals("+60", row(coins, 1, R.id.detail_item_value));

        Store.Account sender = account("送花人", 1, 0);
        api.messages.gifts.put(901L, new JSONObject().put("name", "玫瑰").put("img", "").put("info", "玫瑰").put("price", 10).put("earn", 5).put("type", 3));
        api.messages.giftRecords.put(9001L, new JSONObject().put("gid", 901).put("from", sender.uid).put("to", me.uid).put("time", "2026-12-03 09:00:00"));
        ListView gifts = list(open(MyGiftAct.class, new Intent()), R.id.my_gift_daily_list);
        assertEquals(1, rows(gifts));
        assertEquals("玫瑰", row(gifts, 0, R.id.detail_item_title));
        assertEquals("送花人", row(gifts, 0, R.id.detail_item_value));
    }

    @Test
    public void aTopUpPrizeTakesTheNumberTypedAndThenShowsItTaken() throws Exception {
        Store.Account me = me();
        emptySays(open(MyPrizeAct.class, new Intent()), "您还没有获得实物奖品");
        api.discover.addPrize(me.uid, 1, "10金币", 1);
        JSONObject topUp = api.discover.addPrize(me.uid, 3, "10元话费", 3);
        api.data.phoneAreas.put("1380571", new JSONObject().put("province", "浙江").put("city", "杭州"));

        MyPrizeAct prizes = open(MyPrizeAct.class, new Intent());
        ListView list = list(prizes, R.id.my_prize_list);
        assertEquals(1, rows(list));
        assertEquals("领取", row(list, 0, R.id.detail_item_value));
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).performClick();
        PrizePhoneWrite write = next(prizes);
        assertEquals(topUp.getLong("id"), write.getIntent().getLongExtra("id", 0));

        // A number that is no mobile number: the stand-in says so, and nothing is sent.
        TextView phone = (TextView) write.findViewById(R.id.input_phone);
        phone.setText("23805710000");
        await(() -> "手机号码不正确".equals(((TextView) write.findViewById(R.id.tip_text)).getText().toString()));
        phone.setText("13805710000");
        TextView area = (TextView) write.findViewById(R.id.input_phone_area);
        await(() -> "浙江杭州移动".equals(area.getText().toString()));
        tap(write, "提交");
        PrizeCompleteAct done = started(write);
        assertEquals("话费将在24小时内充值到13805710000", ((TextView) done.findViewById(R.id.prize_complete_info)).getText().toString());
        assertEquals(2, topUp.getInt("status"));
        assertEquals("13805710000", ModuleHub.getMessageModule().getString("prizePhone", ""));

        PrizeLogisticsAct taken = open(PrizeLogisticsAct.class, new Intent().putExtra("id", topUp.getLong("id")));
        await(() -> "已领取".equals(((TextView) taken.findViewById(R.id.prize_logistics_status)).getText().toString()));
        assertEquals("13805710000", ((TextView) taken.findViewById(R.id.prize_logistics_phone)).getText().toString());
        assertEquals(View.GONE, taken.findViewById(R.id.prize_logistics_recipient).getVisibility());
    }

    @Test
    public void aParcelOnItsWayShowsWhereItGoesAndAnUnknownOneSaysSo() throws Exception {
        Store.Account me = me();
        JSONObject parcel = api.discover.addPrize(me.uid, 2, "抱枕", 2);
        ArrayList<JSONObject> addresses = new ArrayList<>();
        addresses.add(new JSONObject().put("addrid", 1).put("username", "张三").put("phone", "13900000000")
                .put("province", "浙江").put("city", "宁波").put("address", "中山路1号"));
        api.coin.addresses.put(me.uid, addresses);
        parcel.put("addrid", 1).put("status", 2);

        PrizeLogisticsAct waiting = open(PrizeLogisticsAct.class, new Intent().putExtra("id", parcel.getLong("id")));
        TextView status = (TextView) waiting.findViewById(R.id.prize_logistics_status);
        await(() -> "等待发货".equals(status.getText().toString()));
        assertEquals("张三", ((TextView) waiting.findViewById(R.id.prize_logistics_name)).getText().toString());
        assertEquals("浙江宁波", ((TextView) waiting.findViewById(R.id.prize_logistics_region)).getText().toString());
        assertEquals(View.GONE, waiting.findViewById(R.id.prize_logistics_info_ship).getVisibility());

        ShadowToast.reset();
        open(PrizeLogisticsAct.class, new Intent());
        awaitToast("奖品不存在");
        assertTrue(shadowOf(waiting).getNextStartedActivity() == null);
    }

    private static String tip(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tip_text)).getText().toString();
    }

    @Test
    public void myBoundPhoneIsChangedOnceItsCodeAndMyPasswordAreRight() throws Exception {
        Store.Account me = account("换号", 2, 0);
        me.phone = "13800000001";
        api.center.profile(me).phoneCertified = true;
        Store.Account other = account("他人", 1, 0);
        other.phone = "13800000009";
        personTab(me);

        PhoneBindMainAct main = open(PhoneBindMainAct.class, new Intent());
        assertEquals("13*******01", ((TextView) main.findViewById(R.id.bind_phone_main_phone)).getText().toString());
        tap(main, "更换手机号");
        PhoneUpdateAct update = next(main);
        assertEquals("13*******01", ((TextView) update.findViewById(R.id.shield_phone)).getText().toString());
        await(() -> api.account.codes.containsKey("13800000001"));
        String code = api.account.codes.get("13800000001");
        TextView input = (TextView) update.findViewById(R.id.reg_code_input);
        input.setText(code.equals("000000") ? "111111" : "000000");
        tap(update, "下一步");
        await(() -> "验证码错误".equals(tip(update)));
        input.setText(code);
        tap(update, "下一步");
        await(() -> inDialog("确定") != null);
        tapInDialog("确定");
        PhoneBindAct bind = next(update);
        assertTrue(bind.hasUpdate);

        TextView phone = (TextView) bind.findViewById(R.id.phone_bind_phone);
        tap(bind, "获取验证码");
        assertEquals("请填写手机号", tip(bind));
        phone.setText("13800000009");
        tap(bind, "获取验证码");
        await(() -> "手机号不可用或已被注册".equals(tip(bind)));
        phone.setText("13900000002");
        tap(bind, "获取验证码");
        await(() -> "发送成功".equals(tip(bind)));
        ((TextView) bind.findViewById(R.id.phone_bind_code)).setText(api.account.codes.get("13900000002"));
        ((TextView) bind.findViewById(R.id.phone_bind_password)).setText("654321");
        tap(bind, "绑定");
        await(() -> "密码错误".equals(tip(bind)));
        ((TextView) bind.findViewById(R.id.phone_bind_password)).setText("123456");
        tap(bind, "绑定");
        await(() -> "绑定成功".equals(tip(bind)));
        assertEquals("13900000002", me.phone);
        await(() -> "13900000002".equals(ModuleHub.getCenterModule().getUserInfo().getPhoneNum())
                || "13900000002".equals(com.jalrovan.mumu.bean.manager.DataManager.getUserInfo().getUser().getPhoneNum()));
    }

    @Test
    public void myAccountShowsMyCoinsAsTheyChangeAndLeadsToItsLists() throws Exception {
        Store.Account me = account("钱包", 1, 120);
        personTab(me);
        UsersAccount account = open(UsersAccount.class, new Intent());
        TextView coins = (TextView) account.findViewById(R.id.mymumu_num);
        assertEquals("120", coins.getText().toString());
        ModuleHub.getCenterModule().updateBalance(180, "");
        idle();
        assertEquals("180", coins.getText().toString());
        tap(account, "明细");
        assertEquals(DiamondDetailAct.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        tap(account, "收到的礼物");
        assertEquals(MyGiftAct.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        tap(account, "获得的奖品");
        assertEquals(MyPrizeAct.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        tap(account, "立即充值");
        assertEquals(MyWalletActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
    }
}
