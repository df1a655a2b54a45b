/*
 * Holds one photo album entry: album id and name, picture, status and an int picDesc. parseJson
 * fills it from a JSON object through the inherited getJsonObject, and the Parcel constructor and
 * writeToParcel carry the same five fields between Android components.
 */
package com.jalrovan.mumu.module.center.photo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

/**
 * 照片相册对象
 */
public class MyPhoto extends JsonBean implements Parcelable {

    private long albumId;
    private String albumName;
    private String pic;
    private String status;
    private int picDesc;

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPic() {
        return pic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void parseJson(String json) {
        JSONObject jObj = getJsonObject(json);

        // When a key is absent, optLong and optInt give 0 and optString gives an empty string, so
        // a partial object still yields a usable photo.
        albumId = jObj.optLong("albumid");
        albumName = jObj.optString("albumname");
        pic = jObj.optString("pic");
        picDesc = jObj.optInt("picdesc");
        status = jObj.optString("status");
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read the fields in exactly this order. It differs from
        // parseJson's order, which is fine because only these two must agree.
        dest.writeLong(this.albumId);
        dest.writeString(this.albumName);
        dest.writeString(this.pic);
        dest.writeString(this.status);
        dest.writeInt(this.picDesc);
    }

    public MyPhoto() {
    }

    protected MyPhoto(Parcel in) {
        this.albumId = in.readLong();
        this.albumName = in.readString();
        this.pic = in.readString();
        this.status = in.readString();
        this.picDesc = in.readInt();
    }

    public static final Parcelable.Creator<MyPhoto> CREATOR = new Parcelable.Creator<MyPhoto>() {
        public MyPhoto createFromParcel(Parcel source) {
            return new MyPhoto(source);
        }

        public MyPhoto[] newArray(int size) {
            return new MyPhoto[size];
        }
    };
}
