package com.jalrovan.mumu.module.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for ChatTCPData; the typed helpers back the untyped interface methods.
 */
class ChatTCPDataCreator implements Parcelable.Creator {
    public ChatTCPData createChatTCPData(Parcel p) {
        return new ChatTCPData(p);
    }

    public ChatTCPData[] newChatTCPDataArray(int size) {
        return new ChatTCPData[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createChatTCPData(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newChatTCPDataArray(size);
    }
}
