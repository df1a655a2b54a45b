package com.jalrovan.mumu.ui.personalcenter.mygift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.main.MainActivity;
import com.jalrovan.mumu.ui.personalcenter.CenterFlow;
import com.jalrovan.mumu.ui.personalcenter.makemoney.MakeMoneyActivity;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 对象资料 → a gift for his goddess; she collects it, sees it in 礼物 and exchanges it for coins. */
@RunWith(RobolectricTestRunner.class)
public class GiftsTest extends CenterFlow {

    private int giftsTo(Store.Account girl) {
        int n = 0;
        for (JSONObject r : api.messages.giftRecords.values()) if (r.optLong("to") == girl.uid) n++;
        return n;
    }

    @Test
    public void aGiftNeedsCoinsThenSheCollectsAndExchangesIt() throws Exception {
        Store.Account girl = account("小美", 2, 0);
        Store.Account boy = account("阿强", 1, 5);
        goddess(boy, girl);
        MainActivity his = personTab(boy);
        tap(his, "对象资料");
        await(() -> inDialog("玫瑰") != null);
        tapInDialog("玫瑰");
        assertNotNull(inDialog("金币不足，请充值！"));
        assertEquals(0, giftsTo(girl));
        tapInDialog("赚金币");
        MakeMoneyActivity earn = next(his);
        assertNotNull(find(earn.getWindow().getDecorView(), "赚钱中心"));
        tap(his, "我的礼物");
        BoyGiftActivity mine = next(his);
        await(() -> find(mine.getWindow().getDecorView(), "手表") != null);

        boy.goldcoin = 100;
        his = personTab(boy);
        online(boy);
        tap(his, "对象资料");
        await(() -> inDialog("玫瑰") != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(find(dialog, "玫瑰"));
        await(() -> "赠送成功".equals(ShadowToast.getTextOfLatestToast()) && find(dialog, "余额：90金币") != null);
        assertEquals(1, giftsTo(girl));
        assertEquals(90, boy.goldcoin);
        // The server's balance push lowers the tab's too.
        assertNotNull(find(his.getWindow().getDecorView(), "90金币  "));
        // Coins spent elsewhere meanwhile: the server refuses the next one, and its answer shows.
        boy.goldcoin = 5;
        click(find(dialog, "玫瑰"));
        await(() -> "金币不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, giftsTo(girl));

        MainActivity hers = personTab(girl);
        ActivityNavigator.openGainGift(hers);
        GainGiftActivity gain = next(hers);
        await(() -> find(gain.getWindow().getDecorView(), "阿强 送的") != null);
        tap(gain, "全部收取");
        await(gain::isFinishing);

        tap(hers, "礼物");
        GirlGiftActivity gifts = next(hers);
        await(() -> find(gifts.getWindow().getDecorView(), "x1") != null);
        tap(gifts, "x1");
        tapInDialog("兑换");
        await(() -> find(gifts.getWindow().getDecorView(), "x0") != null);
        assertEquals(8, girl.goldcoin);
    }
}
