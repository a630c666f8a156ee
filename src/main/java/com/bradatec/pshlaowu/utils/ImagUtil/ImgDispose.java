/*
 * Recolours bitmaps pixel by pixel. Both public methods share one loop. It copies all pixels into
 * an int array and swaps those that match a given ARGB colour, or in inverse mode those that do
 * not. The pixels are written into a new ARGB_8888 bitmap, and the input bitmap is not modified.
 */
package com.bradatec.pshlaowu.utils.ImagUtil;

import android.graphics.Bitmap;

/**
 * 图片换色
 */
public class ImgDispose {

    /** 把颜色为 oldColor 的像素换成 newColor */
    public static Bitmap ImgColorDispose(Bitmap bitmap, int oldColor, int newColor) {
        return dispose(bitmap, oldColor, newColor, false);
    }

    /** 把颜色不是 keepColor 的像素换成 newColor(保留原透明度)，用于给图标着色 */
    public static Bitmap ImgInverseColorDispose(Bitmap bitmap, int keepColor, int newColor) {
        return dispose(bitmap, keepColor, newColor, true);
    }

    private static Bitmap dispose(Bitmap bitmap, int color, int newColor, boolean inverse) {
        if (bitmap == null)
            return null;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            // Comparing the match against inverse flips the test, so one branch serves both modes;
            // the match is exact on all 32 bits, alpha included.
            if ((pixels[i] == color) != inverse) {
                // Inverse mode keeps each pixel's alpha byte and takes only the RGB of newColor,
                // so fully transparent pixels stay transparent.
                pixels[i] = inverse ? (pixels[i] & 0xff000000) | (newColor & 0x00ffffff) : newColor;
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }
}
