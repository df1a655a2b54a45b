/*
 * On a successful response, treats the data as a SurpriseList, appends its page to
 * centerData.sender when one is present, then refreshes centerData.items from every page that
 * sender holds.
 */
package com.jalrovan.mumu.module.center;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.center.surprise.SurpriseList;

class CertifyCallback implements ResultListener {
    final CenterManager owner;

    CertifyCallback(CenterManager manager) {
        this.owner = manager;
    }

    @Override
    public void onResult(Response rs) {
        if (rs.isSuccess()) {
            SurpriseList surprise = (SurpriseList) rs.getData();
            if (surprise.getSurprisePageInfo() != null) {
                this.owner.centerData.sender.addPage(surprise.getSurprisePageInfo());
            }
            // This runs even when no page was added, so items is re-read from sender after every
            // successful response.
            this.owner.centerData.items = this.owner.centerData.sender.getAll();
        }
    }
}
