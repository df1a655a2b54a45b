package com.jalrovan.mumu.module.dynamic;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * What a publish reply says of the pictures: the group it refused, with its title; an empty group
 * means the dynamic is published.
 */
public class PublishResult extends JsonBean {
    private final PhotoGroup photoGroup = new PhotoGroup();

    @Override
    public void parseJson(String js) {
        JSONObject o = getJsonObject(js);
        photoGroup.title = o.optString("title");
        JSONArray photos = o.optJSONArray("photos");
        for (int i = 0; photos != null && i < photos.length(); i++) {
            photoGroup.photos.add(photos.optString(i));
        }
    }

    public PhotoGroup getPhotoGroup() {
        return photoGroup;
    }

    public static class PhotoGroup {
        private String title = "";
        private final ArrayList photos = new ArrayList();

        public String getTitle() {
            return title;
        }

        public ArrayList getPhotos() {
            return photos;
        }
    }
}
