/*
 * Shrinks bitmaps to the screen size read from the application's display metrics. comp rescales a
 * bitmap that is already decoded. getimage reads only the file's bounds first, then decodes it
 * with a power-of-two sample size and 16-bit pixels.
 */
package com.bradatec.pshlaowu.utils.ImagUtil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import com.bradatec.pshlaowu.comm.app.MyApplication;

/**
 * 图片压缩：大于屏幕的图片缩到屏幕大小以内
 */
public class ImageUtil {

    private static DisplayMetrics screen() {
        return MyApplication.Instance.getResources().getDisplayMetrics();
    }

    /** 按比例缩到屏幕大小以内，不大于屏幕时原样返回 */
    public static Bitmap comp(Bitmap image) {
        if (image == null)
            return null;
        DisplayMetrics dm = screen();
        // The smaller ratio keeps the aspect and fits both sides: a 2160x3840 image on a 1080x1920
        // screen gives 0.5 and becomes 1080x1920.
        float scale = Math.min((float) dm.widthPixels / image.getWidth(), (float) dm.heightPixels / image.getHeight());
        if (scale >= 1)
            return image;
        // Each side is at least 1 pixel, since a zero size makes bitmap creation throw.
        return Bitmap.createScaledBitmap(image, Math.max(1, (int) (image.getWidth() * scale)),
                Math.max(1, (int) (image.getHeight() * scale)), true);
    }

    /** 按屏幕大小采样解码图片文件，避免大图占满内存 */
    public static Bitmap getimage(String path) {
        DisplayMetrics dm = screen();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call allocates no pixels and only fills outWidth and
        // outHeight. An unreadable file leaves them at -1, the loop is skipped, and the final
        // decode returns null.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample doubles while halving again would still reach the screen: a 4000x3000 file on
        // a 1080x1920 screen stops at 2 and decodes to 2000x1500.
        while (options.outWidth / (sample * 2) >= dm.widthPixels || options.outHeight / (sample * 2) >= dm.heightPixels) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // RGB_565 takes two bytes per pixel instead of four and drops alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeFile(path, options);
    }
}
