/*
 * Shared image-loading settings: one mipmap for both loading and error placeholders, a cache
 * lifetime of 86,400,000 ms (24 h), a compressed-size target of 266,240 and center-crop scaling.
 * None of these fields are final, so code can reassign them at runtime.
 */
package com.bradatec.pshlaowu.comm.info;

import android.widget.ImageView;

import com.bradatec.pshlaowu.R;

public class ImageLoadInfo {
    //正在加载时的显示图片
    public static int LoadIngRes = R.mipmap.ic_load_psh;
    //加载出错时显示的图片
    public static int LoadErrRes = R.mipmap.ic_load_psh;
    //缓存的时间 ms
    public static int ImgCacheMaxTime = 1000 * 60 * 60 * 24;//24小时

    public static int ImageCompressSize=1024*260;//图片压缩后的大小

    public static ImageView.ScaleType DefalutScaleType=ImageView.ScaleType.CENTER_CROP;
}
