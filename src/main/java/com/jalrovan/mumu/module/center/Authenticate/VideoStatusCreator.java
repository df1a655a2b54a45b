/*
 * Rebuilds VideoStatus objects and arrays for the Parcelable mechanism. The untyped
 * createFromParcel and newArray delegate to typed helpers, which call the package-private
 * VideoStatus Parcel constructor or allocate a VideoStatus array.
 */
package com.jalrovan.mumu.module.center.Authenticate;

import android.os.Parcel;
import android.os.Parcelable;

class VideoStatusCreator implements Parcelable.Creator {
    VideoStatusCreator() {
    }

    public VideoStatus readVideoStatus(Parcel in) {
        return new VideoStatus(in);
    }

    public VideoStatus[] createVideoStatusArray(int size) {
        return new VideoStatus[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return readVideoStatus(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createVideoStatusArray(size);
    }
}
