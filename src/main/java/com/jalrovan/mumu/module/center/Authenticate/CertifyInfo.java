/*
 * Holds certification details read from a JSON string: a certification level, an id, a pay flag,
 * and an optional product parsed as a nested GoodsItem.
 */
package com.jalrovan.mumu.module.center.Authenticate;

import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.module.pay.GoodsItem;

import org.json.JSONObject;

public class CertifyInfo extends JsonBean {
    private int certifyLevel;
    private int id;
    private int isPay;
    private GoodsItem product;

    public int getIsPay() {
        return this.isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public GoodsItem getProduct() {
        return this.product;
    }

    public void setCertifyLevel(int certifyLevel) {
        this.certifyLevel = certifyLevel;
    }

    public int getCertifyLevel() {
        return this.certifyLevel;
    }

    @Override
    public void parseJson(String json) {
        JSONObject data = getJsonObject(json);
        // optInt returns 0 for any absent or non-numeric key, so a missing isPay, id or
        // certify_level reads as 0 rather than failing.
        setIsPay(data.optInt("isPay"));
        setId(data.optInt("id"));
        setCertifyLevel(data.optInt("certify_level"));
        // isNull is true both for a missing key and for a JSON null, so in either case product
        // keeps its prior value, which is null on a fresh object; callers of getProduct must
        // handle null.
        if (!data.isNull("product")) {
            JSONObject pd = data.optJSONObject("product");
            this.product = new GoodsItem();
            this.product.parseJson(pd.toString());
        }
    }
}
