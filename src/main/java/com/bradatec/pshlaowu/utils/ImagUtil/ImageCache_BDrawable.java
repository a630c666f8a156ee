/*
 * Keeps Drawables in memory under string keys and drops the least recently used ones once their
 * combined pixel bytes pass one twelfth of the heap limit.
 */
package com.bradatec.pshlaowu.utils.ImagUtil;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

public class ImageCache_BDrawable  {
    LruCache<String, Drawable> DrawableCache;

    public ImageCache_BDrawable() {
        // The budget is in bytes to match sizeOf, e.g. a 256 MB maxMemory gives a cacheSize of
        // about 21 MB.
        long maxMemory = Runtime.getRuntime().maxMemory();
        //分配1/12 来用于缓存图片
        int cacheSize = (int) (maxMemory / 12);
        DrawableCache=new LruCache<String, Drawable>(cacheSize){
            @Override
            protected int sizeOf(String key, Drawable value) {
                // Every stored value must be a BitmapDrawable, or this cast throws when the entry
                // is sized.
                BitmapDrawable bitmapdrawable=(BitmapDrawable) value;
                Bitmap temp=bitmapdrawable.getBitmap();
                // Row bytes times height is the pixel memory, e.g. a 100x50 RGB_565 bitmap gives
                // 200 * 50 = 10,000 bytes.
                return temp.getRowBytes() * temp.getHeight();
            };
        };
    }

    public Drawable get(String url) {
        return DrawableCache.get(url);
    }

    public void put(String url, Drawable bitmap) {
        DrawableCache.put(url, bitmap);
    }

    public void clear() {
        DrawableCache.evictAll();
    }

}
