/*
 * Holds the account-centre data that CenterManager shares with its callbacks; sender is created in
 * the constructor so loadMySurpriseList can reset it on page 1 without a null check.
 */
package com.jalrovan.mumu.module.center;

import com.jalrovan.mumu.bean.net.PagedList;
import com.jalrovan.mumu.module.center.follow.FollowList;
import com.jalrovan.mumu.module.center.interaction.PursuitResult;

import java.util.List;

public class CenterData {
    public PursuitResult profile;
    public List items;
    public FollowList goddess;
    public PagedList sender;
    final CenterManager center;

    public CenterData(CenterManager center) {
        this.center = center;
        sender = new PagedList();
    }

}
