package com.jalrovan.mumu.bean.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.module.app.App;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Decodes, scales and saves pictures. maxWidth/maxHeight bound what compress keeps; a picker may
 * set them for one pick, and resetSize puts the defaults back.
 */
public class BitmapUtils {
    public static int maxWidth = 1280;
    public static int maxHeight = 1280;

    public static void resetSize() {
        maxWidth = 1280;
        maxHeight = 1280;
    }

    public static Bitmap decode(byte[] data) {
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * The file decoded at no more than maxWidth x maxHeight (a power-of-two sample).
     */
    public static Bitmap loadBitmap(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int sample = 1;
        while (opts.outWidth / (sample * 2) >= maxWidth || opts.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, opts);
    }

    public static boolean isImageTooSmall(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        return opts.outWidth < 100 || opts.outHeight < 100;
    }

    /**
     * A JPEG copy of the picture, at most maxWidth x maxHeight, in the app's image folder; its path,
     * or null when the picture can't be read.
     */
    public static String compress(String path) {
        Bitmap bitmap = loadBitmap(path);
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
        }
        return saveBitmap(bitmap);
    }

    /**
     * The bitmap scaled down so that its larger side is at most size pixels.
     */
    public static Bitmap compress(Bitmap bitmap, int size) {
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min(1f, (float) size / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        return scale >= 1f ? bitmap : Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                Math.max(1, (int) (bitmap.getHeight() * scale)), true);
    }

    /**
     * JPEG bytes of the bitmap, lowering the quality until they fit in maxKb kilobytes.
     */
    public static byte[] compressBitmap(Bitmap bitmap, float maxKb) {
        int quality = 90;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxKb * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    public static String saveBitmap(Bitmap bitmap) {
        String path = DirUtils.getDirPath(DirType.DT_SD_EXT_APP_Img) + "c" + System.nanoTime() + ".jpg";
        return save(bitmap, path) ? path : null;
    }

    public static void rotateImage(String src, String dest, int degrees) {
        Bitmap bitmap = BitmapFactory.decodeFile(src);
        if (bitmap != null) {
            Matrix m = new Matrix();
            m.postRotate(degrees);
            save(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true), dest);
        }
    }

    private static boolean save(Bitmap bitmap, String path) {
        try {
            FileOutputStream out = new FileOutputStream(path);
            try {
                return bitmap.compress(Bitmap.CompressFormat.JPEG, App.imageQuality, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            LogUtils.logThrowable(e);
            return false;
        }
    }
}
