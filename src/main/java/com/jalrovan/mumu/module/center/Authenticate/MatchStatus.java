/*
 * Holds a match result parsed from a JSON string: a numeric match status, a boolean match flag, a
 * tip text and a certification level.
 */
package com.jalrovan.mumu.module.center.Authenticate;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

public class MatchStatus extends JsonBean {
    private int certifyLevel;
    private boolean isMatch;
    private int matchStatus;
    private String tip;

    public int getMatchStatus() {
        return this.matchStatus;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setMatch(boolean isMatch) {
        this.isMatch = isMatch;
    }

    public void setCertifyLevel(int certifyLevel) {
        this.certifyLevel = certifyLevel;
    }

    public boolean isMatch() {
        return this.isMatch;
    }

    public String getTip() {
        return this.tip;
    }

    public int getCertifyLevel() {
        return this.certifyLevel;
    }

    @Override
    public void parseJson(String json) {
        JSONObject data = getJsonObject(json);
        // Each opt call falls back to a default when its key is absent or of the wrong type: 0 for
        // the two ints, false for isMatch, and an empty string for tip, so missing fields raise no
        // error here.
        setMatchStatus(data.optInt("match_status"));
        setMatch(data.optBoolean("isMatch"));
        setTip(data.optString("tip"));
        setCertifyLevel(data.optInt("certify_level"));
    }
}
