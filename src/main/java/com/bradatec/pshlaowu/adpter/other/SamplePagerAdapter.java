/*
 * One page per image URL. instantiateItem builds a full-size ZoomImageView for the URL at that
 * position and loads it with FIT_CENTER, and destroyItem removes the view again. The URL list is
 * held as given, and a null list gives zero pages.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.view.ZoomImageView;

import java.util.List;

/**
 * Pages of zoomable pictures, one per image url.
 */
public class SamplePagerAdapter extends PagerAdapter {
    protected List<String> urls;
    protected Context context;

    public SamplePagerAdapter(List<String> urls, Context context) {
        this.urls = urls;
        this.context = context;
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is built every time a page is created; no view is cached or reused.
        ZoomImageView imageView = new ZoomImageView(context);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // FIT_CENTER scales the whole picture to fit inside the page.
        AppUtil.setImgByUrl(imageView, urls.get(position), ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
