/*
 * Parses a ranking's award list into AwardEntry items along with the rank. It then counts how many
 * entries belong to the logged-in user by comparing each entry's uid with App.uid, and exposes
 * that count through getMatchCount.
 */
package com.jalrovan.mumu.module.game.bean;

import java.util.ArrayList;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.module.app.App;

public class RankAwards extends JsonBean {

    private ArrayList awardsList;
    private int       rank;
    private int		  matchCount = 0;		// 该账号中奖数量

    public int getRank() {
        return rank;
    }

    public int getMatchCount() {
        return matchCount;
    }

    public ArrayList getAwardsList() {
        return awardsList;
    }

    @Override
    public void parseJson(String json) {
        JSONObject awards = getJsonObject(json);
        awardsList = (ArrayList)getBaseDataList(awards.optJSONArray("awards_list"),AwardEntry.class);
        rank = awards.optInt("rank");

        // 查找是否有中奖纪录
        for (int i=0;i<awardsList.size();i++) {
            AwardEntry entry = (AwardEntry)awardsList.get(i);
            if (App.uid == entry.uid) {
                matchCount ++; // 记录中奖纪录
            }
        }
    }
}
