package com.bradatec.pshlaowu.popwind.imageZoom;

import android.content.Context;

import java.util.List;

/**
 * The image-zoom popup's pages; the same adapter as adpter.other.SamplePagerAdapter.
 */
public class SamplePagerAdapter extends com.bradatec.pshlaowu.adpter.other.SamplePagerAdapter {

    /**
     * Passes urls and context unchanged; all paging comes from the parent class.
     */
    public SamplePagerAdapter(List<String> urls, Context context) {
        super(urls, context);
    }
}
