/*
 * WeChat payment row: the constructor creates and registers the WeChat API client, a pay click
 * requests an order, and WeChatPayCallback hands the returned order to sendPayRequest. That method
 * fills one reused PayReq from the order, signs its fields through buildSign and sends it through
 * the same client.
 */
package com.jalrovan.mumu.ui.pay;

import android.content.Context;
import android.view.View;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.util.HashUtil;
import com.jalrovan.mumu.module.stats.EventTracker;
import com.jalrovan.mumu.module.stats.EventType;
import com.jalrovan.mumu.module.pay.GoodsItem;
import com.jalrovan.mumu.module.pay.PayOrder;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class WeChatPayView extends PayItemView implements View.OnClickListener {

	private IWXAPI wxApi;
	/**
	 * One PayReq serves every payment, so each sendPayRequest call overwrites all the fields it
	 * sets.
	 */
	private PayReq payReq;

	public WeChatPayView(final Context context, final GoodsItem goodsItem) {
		super(context, goodsItem);

		wxApi = WXAPIFactory.createWXAPI(this.context, null);
		payReq = new PayReq();

		wxApi.registerApp("");
		iconView.setBackgroundResource(R.drawable.paytype_wechat);
		titleView.setText("");
		descView.setText("推荐开通微信支付的用户使用");
	}

	/**
	 * Joins the pairs in list order as name=value&, appends key= and the key, hashes the bytes in
	 * the platform default charset with HashUtil.digestHex and uppercases the hex; for example
	 * [appid=a, noncestr=n] gives "appid=a&noncestr=n&key=" plus the key.
	 */
	private String buildSign(List<NameValuePair> params) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < params.size(); i++) {
			sb.append(params.get(i).getName());
			sb.append('=');
			sb.append(params.get(i).getValue());
			sb.append('&');
		}
		sb.append("key=");
		sb.append("");
		return HashUtil.digestHex(sb.toString().getBytes()).toUpperCase();
	}
	
	void sendPayRequest(final PayOrder payOrder) {
        payReq.appId = "";
        payReq.partnerId = payOrder.getMchId();
        payReq.prepayId = payOrder.getPrepayId();
        // The package field is "Sign=" followed by the order's own sign value.
        payReq.packageValue = "Sign=" + payOrder.getSign();
        payReq.nonceStr = payOrder.getNonceStr();
        // Seconds since the epoch: milliseconds divided by 1000, so 1700000000123 ms gives
        // "1700000000".
        payReq.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);

		// Names are added in ascending alphabetical order because buildSign keeps the list order
		// as given.
		List<NameValuePair> signParams = new LinkedList<NameValuePair>();
		signParams.add(new BasicNameValuePair("appid", payReq.appId));
		signParams.add(new BasicNameValuePair("noncestr", payReq.nonceStr));
		signParams.add(new BasicNameValuePair("package", payReq.packageValue));
		signParams.add(new BasicNameValuePair("partnerid", payReq.partnerId));
		signParams.add(new BasicNameValuePair("prepayid", payReq.prepayId));
		signParams.add(new BasicNameValuePair("timestamp", payReq.timeStamp));

		// The signature covers exactly the six fields listed above, so it has to be built after
		// they are all set.
		payReq.sign = buildSign(signParams);

		wxApi.registerApp("");
		wxApi.sendReq(payReq);
	}

	@Override
	public void onClick(final View v) {
		super.onClick(v);

		switch (v.getId()) {
		case R.id.pay_item_pay: { // 支付按钮
            EventTracker.reportSubPageWithValue(EventType.Pay_select_type, "");
            // requestOrder gets 8 and the goods id; its response goes to WeChatPayCallback, which
            // calls sendPayRequest.
            requestOrder(8, this.goodsItem.getId(), new WeChatPayCallback(this));
			break;
		}
		default:
			break;
		}
	}
}
