package com.jalrovan.mumu.bean.util;

/**
 * Big-endian conversions for the chat socket's packet header.
 */
public class ByteUtil {

    public static byte[] toBytes(long value) {
        byte[] b = new byte[8];
        for (int i = 7; i >= 0; i--) {
            b[i] = (byte) value;
            value >>= 8;
        }
        return b;
    }

    public static byte[] toBytes(byte value) {
        return new byte[]{value};
    }

    /**
     * The low 32 bits of value.
     */
    public static byte[] toIntBytes(long value) {
        int v = (int) value;
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    public static long bytesToLong(byte[] b) {
        long v = 0;
        for (int i = 0; i < 8; i++) {
            v = (v << 8) | (b[i] & 0xff);
        }
        return v;
    }

    public static int bytesToInt(byte[] b) {
        return ((b[0] & 0xff) << 24) | ((b[1] & 0xff) << 16) | ((b[2] & 0xff) << 8) | (b[3] & 0xff);
    }

    public static byte bytesToByte(byte[] b) {
        return b[0];
    }
}
