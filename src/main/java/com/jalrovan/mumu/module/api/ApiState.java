/*
 * Holds mutable state that ServerApi and its callbacks share. The constructor fills userInfo,
 * activities and integralData with empty objects so they start non-null, and callbacks later
 * replace or append to them. The integer and string fields are left at their Java defaults until
 * someone assigns them.
 */
package com.jalrovan.mumu.module.api;

import com.jalrovan.mumu.bean.net.PagedList;
import com.jalrovan.mumu.module.events.EventItem;
import com.jalrovan.mumu.module.promotion.AppItem;
import com.jalrovan.mumu.module.promotion.BannerInfo;
import com.jalrovan.mumu.ui.integralwall.WallType;

import java.util.ArrayList;
import java.util.List;

public class ApiState {

    final ServerApi owner;
    public BannerInfo userInfo;

    public List activities;
    public PagedList integralData;

    public WallType wallView;
    public String channelId;
    public String whisperId;

    public String hash;
    public String token;
    public int flag;
    public int status;
    public int total;
    public int count;

    public ApiState(ServerApi owner) {
        this.owner = owner;
        userInfo = new BannerInfo();
        activities = new ArrayList();
        integralData = new PagedList();
    }

    /**
     * 获取第一个元素
     */
    public EventItem getFirstItem() {
        // Returns null both when getAll gives null and when it gives an empty list; otherwise the
        // first element, cast to EventItem.
        List events = integralData.getAll();
        if (events != null && events.size() > 0) {
            return (EventItem) events.get(0);
        }
        return null;
    }

    public void addItem(AppItem item) {
        // The append locks on the list object itself, so other code touching activities must lock
        // that same object to be serialized with it.
        synchronized (activities) {
            activities.add(item);
        }
    }
}
