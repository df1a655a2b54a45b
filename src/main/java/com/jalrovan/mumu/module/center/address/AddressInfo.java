package com.jalrovan.mumu.module.center.address;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One prize delivery address, under the keys getAddress and updateAddress use: addrid, username,
 * phone, province, city, address.
 */
public class AddressInfo extends JsonBean implements Serializable {
    private long addrId;
    private String phone = "";
    private String province = "";
    private String city = "";
    private String username = "";
    private String address = "";

    public AddressInfo() {
    }

    public AddressInfo(long addrId, String phone, String province, String city, String username, String address) {
        this.addrId = addrId;
        this.phone = phone;
        this.province = province;
        this.city = city;
        this.username = username;
        this.address = address;
    }

    public long getAddrId() {
        return addrId;
    }

    public long getId() {
        return addrId;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return username;
    }

    public String getAddress() {
        return address;
    }

    public String getDetail() {
        return address;
    }

    @Override
    public void parseJson(String json) {
        JSONObject obj = getJsonObject(json);
        addrId = obj.optLong("addrid");
        phone = obj.optString("phone");
        province = obj.optString("province");
        city = obj.optString("city");
        username = obj.optString("username");
        address = obj.optString("address");
    }
}
