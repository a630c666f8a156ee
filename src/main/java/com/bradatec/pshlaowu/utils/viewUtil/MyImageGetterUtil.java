/*
 * Serves as the ImageGetter for Html.fromHtml: it logs each image source and returns a transparent
 * ColorDrawable, so no image is ever loaded or shown.
 */
package com.bradatec.pshlaowu.utils.viewUtil;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.bradatec.pshlaowu.utils.app.MLog;

/****
 *   用于解析  Html.fromHtml()方法以文本方式插入的图片
 *
 * ****/
public class MyImageGetterUtil implements Html.ImageGetter {


    @Override
    public Drawable getDrawable(String source) {
        MLog.e("RGs","source---?>>>"+source);
        ColorDrawable colorDrawable=new ColorDrawable(Color.TRANSPARENT);
        return colorDrawable;
    }
}
