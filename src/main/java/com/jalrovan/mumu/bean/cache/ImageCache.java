package com.jalrovan.mumu.bean.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Decoded bitmaps kept in memory by key, up to an eighth of the heap.
 */
public class ImageCache {
    private static final ImageCache INSTANCE = new ImageCache();

    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static ImageCache getInstance() {
        return INSTANCE;
    }

    public Bitmap get(String key) {
        return cache.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) {
            cache.put(key, bitmap);
        }
    }
}
