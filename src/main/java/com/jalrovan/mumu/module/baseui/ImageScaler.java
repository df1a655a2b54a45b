package com.jalrovan.mumu.module.baseui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Bitmap effects for the image cache and blurred views: rounded corners and a box blur.
 */
public class ImageScaler {

    /**
     * A copy of the bitmap with corners rounded by the given radius in pixels; recycle drops the
     * source afterwards.
     */
    public static Bitmap scale(Bitmap source, int radius, boolean recycle) {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(new RectF(0, 0, out.getWidth(), out.getHeight()), radius, radius, paint);
        if (recycle) source.recycle();
        return out;
    }

    /**
     * Box blur over a square of 2*radius+1 pixels; inPlace writes into the source when it is
     * mutable, otherwise a copy is blurred.
     */
    public static Bitmap blur(Bitmap source, int radius, boolean inPlace) {
        Bitmap out = inPlace && source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) return out;
        int w = out.getWidth(), h = out.getHeight();
        int[] pix = new int[w * h];
        out.getPixels(pix, 0, w, 0, 0, w, h);
        pass(pix, w, h, radius, 1, w);
        pass(pix, h, w, radius, w, 1);
        out.setPixels(pix, 0, w, 0, 0, w, h);
        return out;
    }

    /** Averages each run of `len` pixels (step apart) over a window; `lines` runs, `stride` apart. */
    private static void pass(int[] pix, int len, int lines, int r, int step, int stride) {
        int[] line = new int[len];
        for (int l = 0; l < lines; l++) {
            int base = l * stride;
            for (int i = 0; i < len; i++) line[i] = pix[base + i * step];
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++, n++) {
                    int c = line[k];
                    a += c >>> 24; red += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
                }
                pix[base + i * step] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
