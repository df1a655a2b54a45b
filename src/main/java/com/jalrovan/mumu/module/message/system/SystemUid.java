package com.jalrovan.mumu.module.message.system;

/**
 * The app's own accounts that notices come from: 1 the system, 2 customer service (problem
 * feedback), 3 tells of comments on my dynamics.
 */
public enum SystemUid {
    UID_SYSTEM(1), UID_PROBLEM(2), UID_COMMENT_TOME(3);

    public final long uid;

    SystemUid(long uid) {
        this.uid = uid;
    }

    public static SystemUid fromUid(long uid) {
        for (SystemUid own : values()) {
            if (own.uid == uid) {
                return own;
            }
        }
        return null;
    }
}
