package com.jalrovan.mumu.module.message.system;

/**
 * The app's own accounts that notices come from: 3 tells of comments on my dynamics.
 */
public enum SystemUid {
    UID_COMMENT_TOME(3);

    public final long uid;

    SystemUid(long uid) {
        this.uid = uid;
    }
}
