package com.jalrovan.mumu.module.dynamic;

import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.module.center.user.UserInfo;

import org.json.JSONObject;

import java.util.List;

/**
 * A dynamic opened: the dynamic, the first comments its reader may see and its author's card.
 */
public class DynamicDetail extends JsonBean {
    private final DynamicItem dynamicItem = new DynamicItem();
    private final CommentList commentList = new CommentList();
    private final UserInfo userCardData = new UserInfo();

    @Override
    public void parseJson(String js) {
        JSONObject o = getJsonObject(js);
        dynamicItem.parseJson(o.optString("dynamic"));
        commentList.parseJson(js);
        userCardData.parseJson(o.optString("card"));
    }

    public DynamicItem getDynamicItem() {
        return dynamicItem;
    }

    public List getCommentList() {
        return commentList.getComments();
    }

    public UserInfo getUserCardData() {
        return userCardData;
    }
}
