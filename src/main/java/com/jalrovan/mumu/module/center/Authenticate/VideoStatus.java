/*
 * Holds a video verification state parsed from JSON, made up of a done flag, a status code, a time
 * string and an image string, and can be written to and rebuilt from an Android Parcel. The Parcel
 * constructor and writeToParcel must handle the same four fields in the same order: the flag as an
 * int, then status, time and image.
 */
package com.jalrovan.mumu.module.center.Authenticate;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

public class VideoStatus extends JsonBean implements Parcelable {
    /**
     * Android requires this public static field to be named CREATOR so it can rebuild instances
     * from a Parcel; it delegates to the package-private Parcel constructor.
     */
    public static final Parcelable.Creator CREATOR = new VideoStatusCreator();
    private boolean isDo = false;
    private int status = 0;
    private String time = null;
    private String videoImg = null;

    public VideoStatus() {
    }

    VideoStatus(Parcel in) {
        // The boolean travels as an int: 0 decodes to false and any other value to true, matching
        // the 1 or 0 that writeToParcel writes.
        boolean done = true;
        if (in.readInt() == 0) {
            done = false;
        }
        this.isDo = done;
        this.status = in.readInt();
        this.time = in.readString();
        this.videoImg = in.readString();
    }

    public void setDo(boolean isDo) {
        this.isDo = isDo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public boolean isDo() {
        return this.isDo;
    }

    public int getStatus() {
        return this.status;
    }

    public String getVideoImg() {
        return this.videoImg;
    }

    @Override
    public void parseJson(String json) {
        JSONObject data = getJsonObject(json);
        this.isDo = data.optBoolean("isdo");
        this.status = data.optInt("status");
        // time is read from the "tm" key; this class has no accessor for it, but it is still
        // carried through the parcel.
        this.time = data.optString("tm");
        this.videoImg = data.optString("video_img");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.isDo ? 1 : 0);
        dest.writeInt(this.status);
        dest.writeString(this.time);
        dest.writeString(this.videoImg);
    }
}
