package com.jalrovan.mumu.ui.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.pay.GoodsItem;
import com.jalrovan.mumu.stub.CenterApi;
import com.jalrovan.mumu.stub.HostApp;
import com.jalrovan.mumu.stub.StartApp;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.main.MainActivity;
import com.jalrovan.mumu.ui.pay.PayListAct;
import com.jalrovan.mumu.ui.personalcenter.authenticate.IDAuthenticateAct;
import com.jalrovan.mumu.ui.personalcenter.authenticate.IDAuthenticateNowAct;
import com.jalrovan.mumu.ui.personalcenter.myInfo.integritylevel.IntegrityLevelActivity;
import com.jalrovan.mumu.ui.personalcenter.myInfo.phoneauth.PhoneAuthActivity;
import com.jalrovan.mumu.ui.personalcenter.myInfo.phoneauth.PhoneAuthCodeActivity;
import com.jalrovan.mumu.ui.personalcenter.myInfo.phoneauth.PhoneAuthInputActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Honesty stars and certification, from the tab's 诚信星级 row: phone and ID card, given and given up. */
@RunWith(RobolectricTestRunner.class)
public class CertifyTest extends ProfileFlow {

    private Store.Account me;

    private IntegrityLevelActivity stars(Store.Account a) throws Exception {
        me = a;
        MainActivity main = personTab(a);
        tap(main, "诚信星级");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return next(main);
    }

    @Test
    public void myStarsShowWhatIsDoneAndWhatEarnsTheNext() throws Exception {
        Store.Account a = account("阿强", 1, 0);
        a.avatar = "http://127.0.0.1/a.jpg";
        IntegrityLevelActivity stars = stars(a);
        assertNotNull(find(stars.getWindow().getDecorView(), "我的诚信度星级"));
        android.view.View avatarRow = (android.view.View) find(stars.getWindow().getDecorView(), "上传真实头像").getParent().getParent();
        assertTrue(avatarRow.findViewById(R.id.tv_item_flag_true).isShown());
        android.view.View phoneRow = (android.view.View) find(stars.getWindow().getDecorView(), "通过手机认证").getParent().getParent();
        assertTrue(phoneRow.findViewById(R.id.tv_item_flag_false).isShown());
        // The pages list what each level allows: level 1's greeting limit.
        assertNotNull(find(stars.getWindow().getDecorView(), "10次"));
    }

    @Test
    public void aPhoneIsCertifiedWithItsCodeAndGivenUp() throws Exception {
        IntegrityLevelActivity stars = stars(account("阿强", 1, 0));
        tap(stars, "通过手机认证");
        PhoneAuthActivity auth = next(stars);
        tap(auth, "立即认证");
        PhoneAuthInputActivity input = next(auth);
        ((EditText) input.findViewById(R.id.phone_input)).setText("13800001234");
        input.findViewById(R.id.next_button).performClick();
        waitFor(() -> shadowOf(input).peekNextStartedActivity() != null);
        PhoneAuthCodeActivity code = next(input);
        ((EditText) code.findViewById(R.id.code_input)).setText("000000".equals(codeOf("13800001234")) ? "111111" : "000000");
        code.findViewById(R.id.submit_button).performClick();
        waitFor(() -> inDialog("验证码错误") != null);
        ((EditText) code.findViewById(R.id.code_input)).setText(codeOf("13800001234"));
        code.findViewById(R.id.submit_button).performClick();
        waitFor(() -> api.center.profile(me).phoneCertified);
        assertEquals("13800001234", me.phone);
        waitFor(() -> inDialog("查看用户的联系方式") != null);

        // Given up: a code to the certified phone, then the certification is gone.
        PhoneAuthActivity again = open(PhoneAuthActivity.class, new Intent());
        again.findViewById(R.id.leftbtn).performClick();
        idle();
        inDialog("确认").performClick();
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        PhoneAuthCodeActivity abandon = next(again);
        ((EditText) abandon.findViewById(R.id.code_input)).setText(codeOf("13800001234"));
        abandon.findViewById(R.id.submit_button).performClick();
        waitFor(() -> !api.center.profile(me).phoneCertified);
    }

    private String codeOf(String phone) throws Exception {
        waitFor(() -> api.center.profile(me).codes.containsKey(phone));
        return api.center.profile(me).codes.get(phone);
    }

    @Test
    @Config(application = HostApp.class)
    public void theIdFeeGoesThroughThePayScreenBeforeTheCardIsChecked() throws Exception {
        me = account("阿强", 1, 0);
        tap(launchedOnPersonTab(me), "诚信星级");
        tap(onTop(IntegrityLevelActivity.class), "通过身份认证");
        IDAuthenticateAct id = onTop(IDAuthenticateAct.class);
        tap(id, "立即认证");
        IDAuthenticateNowAct now = onTop(IDAuthenticateNowAct.class);
        now.findViewById(R.id.leftbtn).performClick();
        assertNotNull(shown(now.getWindow().getDecorView(), "名称不能为空!"));
        ((EditText) now.findViewById(R.id.activity_cert_id_now_inputname)).setText("张三");
        ((EditText) now.findViewById(R.id.activity_cert_id_now_card)).setText("11010519491231002X");
        now.findViewById(R.id.leftbtn).performClick();
        idle();
        // Backed out of and asked again, the confirmation still shows the name and card.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().onBackPressed();
        now.findViewById(R.id.leftbtn).performClick();
        idle();
        assertNotNull(inDialog("11010519491231002X"));
        inDialog("确认").performClick();
        PayListAct pay = onTop(PayListAct.class);
        assertEquals(CenterApi.ID_FEE_PRODUCT, ((GoodsItem) pay.getIntent().getSerializableExtra("commodity")).getId());
        // Unpaid, the card is not checked: the fee stays in force.
        assertEquals(0, post(me, "reqDetectIDAuthenticate", new JSONObject().put("id", lastRequest()))
                .getJSONObject("res").optInt("match_status"));
        assertFalse(api.center.profile(me).idCertified);

        PayTask.answerNextPay("9000");
        android.view.View row = find(pay.getWindow().getDecorView(), "支付宝支付");
        while (row.getId() != R.id.pay_item) row = (android.view.View) row.getParent();
        row.findViewById(R.id.pay_item_pay).performClick();
        assertSame(now, onTop(IDAuthenticateNowAct.class));
        String order = null;
        for (String k : api.coin.orders.keySet()) if (api.coin.orders.get(k).optLong("uid") == me.uid) order = k;
        api.coin.pay(order);
        // The pay screen's result reaches the certification screen by itself, which then checks the card.
        StartApp.await(() -> api.center.profile(me).idCertified && inDialog("查看用户择友问答") != null);
        assertEquals(CenterApi.ID_COINS, me.goldcoin);
        inDialog("知道了").performClick();
        assertSame(id, onTop(IDAuthenticateAct.class));
        StartApp.await(() -> find(id.getWindow().getDecorView(), "已认证") != null);
    }

    private int lastRequest() {
        int id = 0;
        for (CenterApi.IdRequest r : api.center.idRequests.values()) if (r.uid == me.uid) id = r.id;
        return id;
    }

    @Test
    public void givingUpTheIdCertificationTakesItsPrivilegesBack() throws Exception {
        Store.Account a = account("阿强", 1, 0);
        api.center.profile(a).idCertified = true;
        IntegrityLevelActivity stars = stars(a);
        tap(stars, "通过身份认证");
        IDAuthenticateAct id = next(stars);
        tap(id, "放弃认证");
        inDialog("确认").performClick();
        waitFor(() -> inDialog("已收回所有特权") != null);
        assertFalse(api.center.profile(me).idCertified);
    }
}
