/*
 * In-memory bitmap cache keyed by string and sized in bytes, not entries; when a put takes the
 * total past the limit, the least recently used bitmaps are evicted first.
 */
package com.bradatec.pshlaowu.utils.ImagUtil;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 内存中的图片缓存，占用上限为堆的 1/8
 */
public class ImageCache_BitMap {
    LruCache<String, Bitmap> BitmapCache;

    public ImageCache_BitMap() {
        // maxMemory is in bytes, so a 256 MB heap gives a 32 MB budget.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        BitmapCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Bytes per row times rows measures each bitmap in the same unit as the budget.
                return value.getRowBytes() * value.getHeight();
            }
        };
    }

    public Bitmap getBitmap(String key) {
        return BitmapCache.get(key);
    }

    public void putBitmap(String key, Bitmap bitmap) {
        BitmapCache.put(key, bitmap);
    }

    public void clear() {
        BitmapCache.evictAll();
    }
}
