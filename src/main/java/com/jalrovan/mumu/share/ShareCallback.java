/*
 * Told which channel a share succeeded or failed on.
 */
package com.jalrovan.mumu.share;

public interface ShareCallback {
    void onSuccess(ShareChannel shareChannel);

    void onFailure(ShareChannel shareChannel);
}
