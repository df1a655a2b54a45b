/*
 * Recharge order read from the server reply. The "tp" value picks the payment channel and decides
 * how "content" is read: 8 takes the account fields from a nested object, and 3 keeps content as a
 * string. Any other value fills only the type and order number. Fields not used by the chosen
 * channel stay null.
 */
package com.jalrovan.mumu.module.pay;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

/**
 * 充值订单.
 */
public class PayOrder extends JsonBean {

    // 账户信息
    private String appId; // 应用ID
    private String mchId; // 商户号
    private String nonceStr; // 随机字符串
    private String sign; // 签名
    private String prepayId; // 预支付会话标识

    // 其他充值方式
    private String content;

    // 其它数据
    private String orderNo; // 订单号
    private int type; // 当前订单的支付通道类型，8 时 content 为支付参数对象，3 时 content 为字符串

    /**
     * 构造函数.
     */
    public PayOrder() {
    }

    public String getOrderNo() {
	return orderNo;
    }

    public void setType(int type) {
	this.type = type;
    }

    public void setOrderNo(String orderNo) {
	this.orderNo = orderNo;
    }

    public String getMchId() {
	return mchId;
    }

    public void setAppId(String appId) {
	this.appId = appId;
    }

    public String getNonceStr() {
	return nonceStr;
    }

    public void setMchId(String mchId) {
	this.mchId = mchId;
    }

    public String getPrepayId() {
	return prepayId;
    }

    public void setNonceStr(String nonceStr) {
	this.nonceStr = nonceStr;
    }

    public String getSign() {
	return sign;
    }

    public void setPrepayId(String prepayId) {
	this.prepayId = prepayId;
    }

    public String getContent() {
	return content;
    }

    public void setSign(String sign) {
	this.sign = sign;
    }

    public void setContent(String content) {
	this.content = content;
    }

    @Override
    public void parseJson(String json) {
	JSONObject obj = getJsonObject(json);

	int type = obj.optInt("tp");
	setType(type);
	setOrderNo(obj.optString("order_no"));

	// For channel 8, the nested object's appid, mch_id, nonce_str, prepay_id and sign go into the
	// matching fields, and content stays null.
	if (type == 8) {
	    JSONObject weiChat = obj.optJSONObject("content");
	    setAppId(weiChat.optString("appid"));
	    setMchId(weiChat.optString("mch_id"));
	    setNonceStr(weiChat.optString("nonce_str"));
	    setPrepayId(weiChat.optString("prepay_id"));
	    setSign(weiChat.optString("sign"));
	} else if (type == 3) {
	    // For channel 3, content holds the raw string and all account fields stay null.
	    setContent(obj.optString("content"));
	}
    }
}
