package com.jalrovan.mumu.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.jalrovan.mumu.R;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.main.MainActivity;
import com.jalrovan.mumu.ui.personalcenter.CenterFlow;
import com.jalrovan.mumu.ui.personalcenter.mywallet.MyCoinLogActivity;
import com.jalrovan.mumu.ui.personalcenter.mywallet.MyWalletActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 我的钱包 → a coin pack → the pay list: each channel makes its order and comes back unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayPathsTest extends CenterFlow {

    private Store.Account buyer;
    private MyWalletActivity wallet;
    private MainActivity main;

    private PayListAct payList() throws Exception {
        buyer = account("阿强", 1, 0);
        main = personTab(buyer);
        tap(main, "我的钱包");
        wallet = next(main);
        await(() -> find(wallet.getWindow().getDecorView(), "￥6.0") != null);
        tap(wallet, "￥6.0");
        return next(wallet);
    }

    /** Taps the pay button of the channel whose row shows text. */
    private static void payWith(PayListAct pay, String text) throws Exception {
        android.view.View row = find(pay.getWindow().getDecorView(), text);
        while (row.getId() != R.id.pay_item) row = (android.view.View) row.getParent();
        row.findViewById(R.id.pay_item_pay).performClick();
        idle();
    }

    private JSONObject lastOrder() {
        JSONObject last = null;
        for (JSONObject o : api.coin.orders.values()) if (o.optLong("uid") == buyer.uid) last = o;
        return last;
    }

    @Test
    public void alipayAnswersCancelledAndTheOrderStaysUnpaid() throws Exception {
        PayListAct pay = payList();
        payWith(pay, "支付宝支付");
        await(() -> lastOrder() != null);
        // The failure branch's toast (its text is blank in the first commit).
        await(() -> "".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, lastOrder().optInt("tp"));
        assertFalse(lastOrder().optBoolean("paid"));
        assertFalse(pay.isFinishing());
        assertEquals(0, buyer.goldcoin);
    }

    @Test
    public void aPaidAlipayOrderIsCreditedAndLogged() throws Exception {
        PayListAct pay = payList();
        online(buyer);
        PayTask.answerNextPay("9000");
        payWith(pay, "支付宝支付");
        await(() -> pay.isFinishing());
        assertEquals(22, shadowOf(pay).getResultCode());
        // The billing service tells the server; the coins are then the account's.
        String no = null;
        for (String k : api.coin.orders.keySet()) if (api.coin.orders.get(k).optLong("uid") == buyer.uid) no = k;
        api.coin.pay(no);
        assertEquals(60, buyer.goldcoin);
        // The server pushes the new balance: the wallet and the tab show it without a restart.
        await(() -> find(wallet.getWindow().getDecorView(), "金币余额：60") != null);
        assertTrue(find(main.getWindow().getDecorView(), "60金币  ") != null);
        tap(wallet, "收入明细");
        MyCoinLogActivity log = next(wallet);
        await(() -> find(log.getWindow().getDecorView(), "+60") != null);
    }

    @Test
    public void weChatAndUnionPayAnswerCancelled() throws Exception {
        PayListAct pay = payList();
        payWith(pay, "推荐开通微信支付的用户使用");
        await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        next(pay);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(8, lastOrder().optInt("tp"));

        payWith(pay, "银联手机支付");
        await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        android.content.Intent plugin = shadowOf(pay).getNextStartedActivity();
        assertEquals("tn" + api.coin.orders.keySet().toArray()[api.coin.orders.size() - 1], plugin.getStringExtra("tn"));
        // The plug-in's stand-in pay screen answers as it finishes; its answer goes back to the pay list.
        android.app.Activity plugged = open(com.unionpay.uppay.PayActivity.class, plugin);
        assertEquals("cancel", shadowOf(plugged).getResultIntent().getStringExtra("pay_result"));
        shadowOf(pay).receiveResult(plugin, shadowOf(plugged).getResultCode(), shadowOf(plugged).getResultIntent());
        await(() -> "".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertFalse(lastOrder().optBoolean("paid"));
    }

    @Test
    public void aPaidWeChatOrderClosesItsAnswerScreenAndThePayList() throws Exception {
        PayListAct pay = payList();
        WXAPIFactory.answerNextPay(0);
        payWith(pay, "推荐开通微信支付的用户使用");
        await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        android.app.Activity answer = next(pay);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        await(pay::isFinishing);
        assertEquals(22, shadowOf(pay).getResultCode());
        assertTrue(answer.isFinishing());
    }

    @Test
    public void phoneCardWithAnEmptyFieldIsRefused() throws Exception {
        PayListAct pay = payList();
        payWith(pay, "手机充值卡支付");
        PayPhoneCardAct card = next(pay);
        ((EditText) card.findViewById(R.id.pay_phonecard_sn)).setText("123456789");
        tap(card, "确认支付");
        await(() -> "充值卡支付失败，请核对卡号和密码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, buyer.goldcoin);
    }

    @Test
    public void alipayWebPostsTheOrderToThePayPage() throws Exception {
        PayListAct pay = payList();
        payWith(pay, "支持全国60多家信用卡机构，免网银");
        PayAlipayWebAct web = next(pay);
        await(() -> lastOrder() != null);
        idle();
        assertEquals(2, lastOrder().optInt("tp"));
        assertTrue(shadowOf(web.webView).getJavascriptInterface("local_obj") instanceof JsSourceBridge);
        assertFalse(lastOrder().optBoolean("paid"));
    }
}
