/*
 * Message-side user record: parseJson reads a page of message items, plus an optional uinfo block
 * of profile fields, connection strings and dynamic strings, into this object. Province and city
 * live in this class's own fields, and both getter and setter pairs are overridden so that calls
 * made through the User type read and write them here.
 */
package com.jalrovan.mumu.module.message;

import com.jalrovan.mumu.bean.net.PageInfo;
import com.jalrovan.mumu.module.center.user.User;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/*消息对用的用户的个人信息*/
public class MsgUser extends User {

    private PageInfo messages;

    private ArrayList connections = new ArrayList();

    private int dynamicNum;         /*动态数*/
    private ArrayList dynamics = new ArrayList();

    private String province;
    private String city;

    public PageInfo getMessages() {
        return messages;
    }

    public void setDynamicNum(int dynamicNum) {
        this.dynamicNum = dynamicNum;
    }

    public ArrayList getDynamics() {
        return dynamics;
    }

    public int getDynamicNum() {
        return dynamicNum;
    }

    public ArrayList getConnections() {
        return connections;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getProvince() {
        return province;
    }

    @Override
    public void parseJson(String json) {
        // This parser does not call the parent's parseJson; every inherited field it sets comes
        // from the uinfo block below.
        JSONObject jsonObject = getJsonObject(json);

        messages = getPageInfo(jsonObject.optJSONObject("messages"), MessageItem.class);

        // isNull is true both when uinfo is absent and when it is JSON null, so the profile
        // setters run only when a value is present.
        if(!jsonObject.isNull("uinfo")){
            JSONObject uinfoJson = jsonObject.optJSONObject("uinfo");
            setuId(uinfoJson.optLong("uid"));
            setNickName(uinfoJson.optString("nickname"));
            setIcon(uinfoJson.optString("avatar"));
            setAge(uinfoJson.optInt("age"));
            setHeight(uinfoJson.optInt("height"));
            setWorkunit(uinfoJson.optString("workunit"));
            setProvince(uinfoJson.optString("province"));
            setCity(uinfoJson.optString("city"));
            setDistance(uinfoJson.optDouble("distence"));

            JSONArray connectionJson = uinfoJson.optJSONArray("connection");
            // A missing or non-array connection value gives a null array, which is counted as zero
            // entries.
            int len = connectionJson == null ? 0 : connectionJson.length();
            if(len > 0){
                for(int i=0;i<len;i++){
                    connections.add(connectionJson.optString(i));
                }
            }
            setDynamicNum(uinfoJson.optInt("dynum"));
            JSONArray dynamicJson = uinfoJson.optJSONArray("dynamics");
            int dlen = dynamicJson == null ? 0 : dynamicJson.length();
            if(dlen > 0){
                for(int i=0;i<dlen;i++){
                    dynamics.add(dynamicJson.optString(i));
                }
            }
        }

        // Connections may also sit at the top level; those are appended to the same list after any
        // taken from uinfo, keeping their order.
        if(!jsonObject.isNull("connection")){
            JSONArray connectionJson = jsonObject.optJSONArray("connection");
            int len = connectionJson.length();
            for(int i=0;i<len;i++){
                connections.add(connectionJson.optString(i));
            }
        }

    }

    @Override
    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public void setProvince(String province) {
        this.province = province;
    }
}
