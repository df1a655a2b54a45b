package com.jalrovan.mumu.ui.personalcenter.mywoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.main.MainActivity;
import com.jalrovan.mumu.ui.personalcenter.CenterFlow;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 我的追求者 from her person tab: her pursuers, luck for them, dropping one; refusing a request. */
@RunWith(RobolectricTestRunner.class)
public class MyWoorTest extends CenterFlow {

    @Test
    public void sheAddsLuckForHerPursuerThenDropsHim() throws Exception {
        Store.Account girl = account("小美", 2, 0);
        MainActivity hers = personTab(girl);
        tap(hers, "追求者");
        MyWoorActivity woor = next(hers);
        tap(woor, "给我的追求者加幸运");
        assertEquals("你还没有追求者哦", ShadowToast.getTextOfLatestToast());

        Store.Account boy = account("阿强", 1, 0);
        goddess(boy, girl);
        woor.onResume();
        await(() -> find(woor.getWindow().getDecorView(), "阿强") != null);
        tap(woor, "给我的追求者加幸运");
        await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(girl.uid, api.coin.luck.get(boy.uid).get(0).optLong("from"));

        tap(woor, "阿强");
        tapInDialog("解除关系");
        tapInDialog("确定");
        await(() -> "解除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, api.center.profile(boy).goddess);
        assertEquals(null, find(woor.getWindow().getDecorView(), "阿强"));
    }

    @Test
    public void sheRefusesARequestAndSeesItInTheHistory() throws Exception {
        JSONObject woo = new JSONObject();
        MyWoorActivity woor = herRequestDialog(woo);
        tapInDialog("拒绝");
        await(() -> woo.optInt("status") == 2);

        tap(woor, "追求消息");
        WoorRecordActivity record = started(woor);
        assertNotNull(find(record.getWindow().getDecorView(), "已拒绝"));
        assertNotNull(find(record.getWindow().getDecorView(), "你共收到过1个用户发来的追求消息"));
    }

    @Test
    public void aRequestShownBeforeTheScreenTurnsIsAnsweredAfter() throws Exception {
        JSONObject woo = new JSONObject();
        MyWoorActivity woor = herRequestDialog(woo);
        woor.recreate();
        idle();
        assertNotNull(inDialog("阿强"));
        tapInDialog("拒绝");
        await(() -> woo.optInt("status") == 2);
        assertNotNull(inDialog("追求关系提示"));
    }

    /** 阿强 asks 小美 (woo holds the request); she opens 追求消息 and the request dialog shows. */
    private MyWoorActivity herRequestDialog(JSONObject woo) throws Exception {
        Store.Account girl = account("小美", 2, 0);
        Store.Account boy = account("阿强", 1, 0);
        woo.put("id", api.center.woos.size() + 1).put("from", boy.uid).put("to", girl.uid)
                .put("status", 0).put("tm", System.currentTimeMillis());
        api.center.woos.add(woo);
        MainActivity hers = personTab(girl);
        tap(hers, "追求者");
        MyWoorActivity woor = next(hers);
        tap(woor, "追求消息");
        await(() -> inDialog("拒绝") != null);
        return woor;
    }
}
