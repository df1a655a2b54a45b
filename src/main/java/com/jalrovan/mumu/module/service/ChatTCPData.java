/*
 * Value object for one chat message on the TCP channel. It crosses processes as a Parcelable, and
 * toBytes serialises it as a header followed by the UTF-8 content. The constructor precomputes the
 * content's UTF-8 byte length, so both the parcel and the header carry it. readFromParcel and
 * writeToParcel must keep the same field order.
 */
package com.jalrovan.mumu.module.service;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.util.ByteUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * 聊天TCP数据实体，可通过Parcel传递或序列化为字节
 */
public class ChatTCPData implements Parcelable {

    /**
     * -1 marks a message with no id, and the Parcel constructor overwrites every field.
     */
    private long msgId = -1;
    private long sender = 0;
    private long contentLength = 0;
    /**
     * Not set by the value constructor, so it stays 0 unless read from a Parcel.
     */
    private byte flag = 0;
    private String content = null;

    public ChatTCPData(long msgid, long sender, String content) {
        this.msgId = msgid;
        this.sender = sender;
        this.content = content;
        contentLength = 0;

        if (!TextUtils.isEmpty(this.content)) {
            try {
                // The length counts UTF-8 bytes, not characters: "é" gives 2. Null or empty
                // content leaves it at 0.
                contentLength = this.content.getBytes("UTF-8").length;
            } catch (UnsupportedEncodingException e) {
                LogUtils.logThrowable(e);
            }
        }
    }

    public ChatTCPData(Parcel in) {
        readFromParcel(in);
    }

    private void readFromParcel(Parcel in) {
        // The read order must mirror writeToParcel exactly, or the fields shift.
        msgId = in.readLong();
        sender = in.readLong();
        contentLength = in.readLong();
        flag = in.readByte();
        content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(msgId);
        dest.writeLong(sender);
        dest.writeLong(contentLength);
        dest.writeByte(flag);
        dest.writeString(content);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new ChatTCPDataCreator();

    public byte[] toBytes() {
        byte[] buf = null;

        try {
            // The header order is msgId, sender, length, then flag. sender and length use the int
            // converter while msgId uses the general one, so the field widths come from ByteUtil.
            byte[] msgIdBytes = ByteUtil.toBytes(msgId);
            byte[] senderBytes = ByteUtil.toIntBytes(sender);
            byte[] lenBytes = ByteUtil.toIntBytes(contentLength);
            byte[] flagBytes = ByteUtil.toBytes(flag);

            ByteArrayOutputStream output = new ByteArrayOutputStream();
            output.write(msgIdBytes);
            output.write(senderBytes);
            output.write(lenBytes);
            output.write(flagBytes);
            // Content bytes follow the header with no terminator, so a reader depends on the
            // length field.
            if (!TextUtils.isEmpty(content)) {
                output.write(content.getBytes("UTF-8"));
            }
            output.flush();
            output.close();

            buf = output.toByteArray();
        } catch (IOException e) {
            LogUtils.logThrowable(e);
        } catch (OutOfMemoryError e) {
            LogUtils.logThrowable(e);
        }

        // Null when writing failed or memory ran out.
        return buf;
    }
}
