package com.jalrovan.mumu.module.message;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Makes a contact again from its parcel.
 */
class RecentlyUserCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return new RecentlyUserList$RecentlyUser(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new RecentlyUserList$RecentlyUser[size];
    }
}
