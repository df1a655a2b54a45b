/*
 * File helpers for cleaning names, reading extensions, recognising URLs, copying, writing bytes
 * and deleting trees. Failures show up as return values or logs rather than exceptions, and
 * copyFile deletes a partly written destination when copying fails.
 */
package com.jalrovan.mumu.bean.util;

import android.text.TextUtils;

import com.jalrovan.mumu.bean.log.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileUtils {
    /**
     * Replaces each listed punctuation mark, dot, slash, backslash or whitespace character with an
     * underscore; for example, "my file.v2" becomes "my_file_v2". Null and empty input come back
     * unchanged.
     */
    public static String sanitizeFileName(String s) {
        if (s != null && s.length() > 0) {
            Pattern p = Pattern.compile("[`\\\\~!@#\\$%\\^&\\*+=\\|\\{\\}:;\\,/\\.<>\\?·\\s]");
            Matcher m = p.matcher(s);
            return m.replaceAll("_").trim();
        }

        return s;
    }

    // 根据url获取文件扩展名；如果不存在提供默认的扩展名称
    public static String getFileExtension(String path, String defExt) {
        // Returns the text after the last dot, so "clip.mp4" gives "mp4". A null or empty path, a
        // path with no dot, or one ending in a dot such as "clip." falls back to defExt.
        int i;
        String extension = defExt;
        if (!TextUtils.isEmpty(path)) {
            extension = "";
            i = path.lastIndexOf('.');
            if (i > -1 && i < path.length() - 1)
                extension = path.substring(i + 1);
            if (TextUtils.isEmpty(extension)) {
                extension = defExt;
            }
        }
        return extension;
    }

    // 判断是否是url，目前只支持http，https和ftp
    public static boolean isUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http://")) {
                return true;
            }

            if (url.startsWith("https://")) {
                return true;
            }

            if (url.startsWith("ftp://")) {
                return true;
            }
        }

        return false;
    }

    public static boolean copyFileByPath(String source, String dest) {
        return copyFile(new File(source), new File(dest));
    }

    // 根据文件路径判断文件是否存在
    public static boolean fileExists(String path) {
        // An empty or null path counts as not existing, without touching the file system.
        return TextUtils.isEmpty(path) ? false : new File(path).exists();
    }

    /**
     * A missing source returns false and leaves dest untouched. Otherwise any existing dest is
     * deleted first and the bytes are streamed in 1 KB chunks.
     */
    public static boolean copyFile(File source, File dest) {
        boolean result = false;
        if (source.exists()){
            if (dest.exists()) {
                dest.delete();
            }
            byte[] buffer = null;

            try {
                buffer = new byte[1024];
            } catch (OutOfMemoryError error) {
                return result;
            }

            FileInputStream ins = null;
            FileOutputStream ous = null;

            try {
                ins = new FileInputStream(source);
                ous = new FileOutputStream(dest);

                int readBytesNum = 0;
                // read returns -1 at end of stream; each write passes only the bytes actually
                // read, which may be fewer than 1024.
                while ((readBytesNum = ins.read(buffer)) != -1) {
                    ous.write(buffer, 0, readBytesNum);
                }

                result = true;
            } catch (Exception err) {
                err.printStackTrace();
            } finally {
                if (ins != null)
                    try {
                        ins.close();
                    } catch (IOException e) {
                    }
                if (ous != null)
                    try {
                        ous.close();
                    } catch (IOException e) {
                    }
            }

            // Any failure deletes the partly written destination so no truncated copy is left
            // behind.
            if (!result) {
                dest.delete();
            }
        }

        return result;
    }

    /**
     * 通过fileName存入数据
     *
     * @param fileName 文件地址 eg. "/sdcard/temp.dat"
     * @param data     数据，eg. "abcde"
     */
    public static void writeBytesToFile(String fileName, byte[] data) {
        // Creates or truncates the file and writes the whole array; errors are logged, not thrown.
        try {
            FileOutputStream os = new FileOutputStream(fileName);
            os.write(data);
            os.close();
        } catch (Throwable e) {
            LogUtils.logThrowable(e);
        }
    }

    /**
     * Deletes children depth-first, then the path itself. An empty path or a missing file counts
     * as success, and the first child that cannot be deleted stops the walk and returns false.
     */
    public static boolean deleteRecursive(String path) {
        if (TextUtils.isEmpty(path)) {
            return true;
        }
        File fileOrDirectory = new File(path);

        if (fileOrDirectory.exists()) {
            if (fileOrDirectory.isDirectory()) {
                String[] files = fileOrDirectory.list();
                // list() can return null on an I/O error; the directory is then reported as not deleted.
                if (files == null) {
                    return false;
                }
                for (String string : files) {
                    String temp = path + File.separator + string;
                    if (!deleteRecursive(temp)) {
                        return false;
                    }
                }
            }
            return fileOrDirectory.delete();
        } else {
            return true;
        }
    }
}
