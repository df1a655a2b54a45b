package com.jalrovan.mumu.ui.personalcenter.myaddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.config.ServerConfig;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.main.MainActivity;
import com.jalrovan.mumu.ui.personalcenter.CenterFlow;
import com.jalrovan.mumu.ui.personalcenter.mysurprise.MySurpriseActivity;
import com.jalrovan.mumu.ui.personalcenter.mysurprise.SurpriseDetailActivity;
import com.jalrovan.mumu.ui.plaza.cowry.CowryMainAct;
import com.jalrovan.mumu.ui.plaza.cowry.CowryPhoneWrite;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 惊喜: she receives a parcel a pursuer won for her and gives it an address; 收货地址 lists, adds and deletes it. */
@RunWith(RobolectricTestRunner.class)
public class SurpriseAddressTest extends CenterFlow {

    private static void fill(android.view.View form, String name, String phone, String detail) {
        ((EditText) form.findViewById(R.id.nameInput)).setText(name);
        ((EditText) form.findViewById(R.id.phoneInput)).setText(phone);
        ((EditText) form.findViewById(R.id.detailInput)).setText(detail);
    }

    @Test
    public void sheReceivesAParcelAndSendsItToANewAddress() throws Exception {
        Store.Account girl = account("小美", 2, 0);
        Store.Account boy = account("阿强", 1, 0);
        JSONObject parcel = api.coin.winSurprise(boy, girl, 2, "毛绒熊", 0);
        MainActivity hers = personTab(girl);
        tap(hers, "惊喜");
        MySurpriseActivity list = next(hers);
        await(() -> find(list.getWindow().getDecorView(), "阿强 为你赢得了惊喜") != null);
        tap(list, "阿强 为你赢得了惊喜");
        SurpriseDetailActivity detail = next(list);
        await(() -> find(detail.getWindow().getDecorView(), "收取并感谢他") != null);
        tap(detail, "收取并感谢他");
        await(() -> find(detail.getWindow().getDecorView(), "填写收货地址") != null);
        assertEquals(1, parcel.optInt("status"));

        tap(detail, "填写收货地址");
        MyAddressSelectActivity select = next(detail);
        await(() -> find(select.getWindow().getDecorView(), "使用其他收货地址") != null);
        tap(select, "使用其他收货地址");
        OtherAddressFragment other = null;
        for (Fragment f : select.getSupportFragmentManager().getFragments()) if (f instanceof OtherAddressFragment) other = (OtherAddressFragment) f;
        fill(other.getView(), "", "13800138000", "建国路1号");
        other.formView.onAddressPicked("北京", "北京");
        tap(select, "提交");
        assertEquals("请填写收货人", ShadowToast.getTextOfLatestToast());
        fill(other.getView(), "小美", "13800138000", "建国路1号");
        // With the server out of reach the submit fails, and its wait closes.
        ServerConfig.serviceUrl = "http://127.0.0.1:1/";
        tap(select, "提交");
        await(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ServerConfig.serviceUrl = api.url();
        // Given an address elsewhere meanwhile: the new address is added, the parcel refuses it,
        // and the wait closes all the same.
        parcel.put("status", 2);
        fill(other.getView(), "小美", "13800138000", "建国路3号");
        tap(select, "提交");
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        parcel.put("status", 1);
        fill(other.getView(), "小美", "13800138000", "建国路1号");
        tap(select, "提交");
        await(select::isFinishing);
        assertEquals(2, parcel.optInt("status"));
        assertEquals("小美", api.coin.address(girl.uid, parcel.optLong("addrid")).optString("username"));

        tap(hers, "我的奖品");
        CowryMainAct prizes = next(hers);
        tap(prizes, "收货地址");
        MyAddressMgrActivity addresses = next(prizes);
        await(() -> find(addresses.getWindow().getDecorView(), "北京北京建国路1号") != null);
        tap(addresses, "+ 添加新地址");
        UpdateAddressActivity add = next(addresses);
        tap(add, "添加");
        assertEquals("请填写收货人", ShadowToast.getTextOfLatestToast());
        add.finish();

        tap(addresses, "北京北京建国路1号");
        UpdateAddressActivity edit = next(addresses);
        fill(edit.getWindow().getDecorView(), "小美", "13800138000", "建国路2号");
        tap(edit, "保存");
        await(edit::isFinishing);
        assertEquals("建国路2号", api.coin.address(girl.uid, parcel.optLong("addrid")).optString("address"));
        UpdateAddressActivity again = open(UpdateAddressActivity.class, edit.getIntent());
        tap(again, "删除地址");
        await(again::isFinishing);
        assertNull(api.coin.address(girl.uid, parcel.optLong("addrid")));
    }

    /** Her newest surprise, opened from the tab's 惊喜 and received. */
    private SurpriseDetailActivity receiveNewest(MainActivity hers) throws Exception {
        tap(hers, "惊喜");
        MySurpriseActivity list = next(hers);
        await(() -> find(list.getWindow().getDecorView(), "阿强 为你赢得了惊喜") != null);
        tap(list, "阿强 为你赢得了惊喜");
        SurpriseDetailActivity detail = next(list);
        await(() -> find(detail.getWindow().getDecorView(), "收取并感谢他") != null);
        tap(detail, "收取并感谢他");
        return detail;
    }

    @Test
    public void aVirtualPrizeBringsItsCoinsAndATopUpTakesAPhone() throws Exception {
        Store.Account girl = account("小美", 2, 0);
        Store.Account boy = account("阿强", 1, 0);
        JSONObject coins = api.coin.winSurprise(boy, girl, 1, "金币礼包", 20);
        MainActivity hers = personTab(girl);
        SurpriseDetailActivity received = receiveNewest(hers);
        await(() -> find(received.getWindow().getDecorView(), "已收取") != null);
        assertEquals(20, girl.goldcoin);
        assertEquals(3, coins.optInt("status"));

        JSONObject topUp = api.coin.winSurprise(boy, girl, 3, "50元话费", 0);
        SurpriseDetailActivity detail = receiveNewest(hers);
        await(() -> find(detail.getWindow().getDecorView(), "填写充值手机号") != null);
        tap(detail, "填写充值手机号");
        CowryPhoneWrite write = next(detail);
        tap(write, "提交");
        assertEquals(1, topUp.optInt("status"));
        ((EditText) write.findViewById(R.id.editText_phone)).setText("13912345678");
        tap(write, "提交");
        await(write::isFinishing);
        assertEquals(2, topUp.optInt("status"));
        assertEquals("13912345678", topUp.optString("phone"));
    }
}
