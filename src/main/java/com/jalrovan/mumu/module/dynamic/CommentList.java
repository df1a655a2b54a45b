package com.jalrovan.mumu.module.dynamic;

import com.jalrovan.mumu.bean.net.JsonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a dynamic's comments that the reader may see, oldest first.
 */
public class CommentList extends JsonBean {
    private List comments = new ArrayList();

    @Override
    public void parseJson(String js) {
        comments = getBaseDataList(getJsonObject(js).optJSONArray("comments"), Comment.class);
    }

    public List getComments() {
        return comments;
    }
}
