package com.jalrovan.mumu.bean.cache;

import com.jalrovan.mumu.bean.util.HashUtil;
import com.jalrovan.mumu.module.app.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Replies and downloads kept on disk by key (one file per key in the app's cache folder), so
 * they survive a restart.
 */
public class KeyValueCache {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private static File dir() {
        File dir = new File(App.appContext.getCacheDir(), "kv");
        dir.mkdirs();
        return dir;
    }

    private static File file(String key) {
        return new File(dir(), HashUtil.hash(key));
    }

    /**
     * type names what the bytes are ("image"); the key alone finds them again.
     */
    public static synchronized void put(String key, String type, byte[] value) {
        try {
            FileOutputStream out = new FileOutputStream(file(key));
            try {
                out.write(value);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            file(key).delete();
        }
    }

    public static synchronized byte[] getBytes(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        byte[] data = new byte[(int) f.length()];
        try {
            FileInputStream in = new FileInputStream(f);
            try {
                int off = 0;
                while (off < data.length) {
                    int n = in.read(data, off, data.length - off);
                    if (n < 0) {
                        return null;
                    }
                    off += n;
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
        return data;
    }

    public static void putString(String key, String value) {
        put(key, "string", value.getBytes(UTF8));
    }

    public static String getString(String key) {
        byte[] data = getBytes(key);
        return data == null ? null : new String(data, UTF8);
    }

    public static synchronized void deleteFromKey(String key) {
        file(key).delete();
    }

    public static synchronized void clearAll() {
        File[] files = dir().listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    /**
     * The bytes the cache holds now.
     */
    public static synchronized long getSeq() {
        long size = 0;
        File[] files = dir().listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.length();
            }
        }
        return size;
    }
}
