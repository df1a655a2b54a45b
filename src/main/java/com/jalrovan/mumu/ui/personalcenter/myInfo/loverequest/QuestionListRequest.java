/*
 * Parses a server reply into QuestionItem entries. Each object in the JSON "list" array becomes
 * one item with its question, answer and id, appended in array order.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.loverequest;

import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.bean.net.PageInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuestionListRequest extends JsonBean {
    public PageInfo page = null;
    /**
     * Each parseJson call appends to this list and nothing here clears it, so a second parse adds
     * its items after the first.
     */
    private ArrayList questions = new ArrayList();

    public ArrayList getQuestions() {
        return questions;
    }

    @Override
    public void parseJson(String s) {
        JSONObject jsonObject = getJsonObject(s);

        // optJSONArray gives null when "list" is absent, and the loop below then adds nothing.
        JSONArray jsonArray = jsonObject.optJSONArray("list");
        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
            JSONObject personData = (JSONObject) jsonArray.opt(i);
            QuestionItem qi = new QuestionItem();
            // optString gives an empty string for a missing key and optInt gives 0 for a missing
            // id, so absent fields never yield null strings.
            qi.setQuestion(personData.optString("question"));
            qi.setAnswer(personData.optString("answer"));
            qi.setId(personData.optInt("id"));
            questions.add(qi);
        }
    }

    /**
     * Returns the same list object as getQuestions.
     */
    public ArrayList getInfo() {
        return questions;
    }
}
