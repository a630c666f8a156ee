package com.bradatec.pshlaowu.adpter.comm;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager adapter over a list of ready-made page views (banners, guide pages); titles may be
 * null. The list is held, not copied: change it and call notifyDataSetChanged.
 */
public class Adpter_ViewPagerCoom extends PagerAdapter {
    protected List<View> list_view;
    protected List<String> list_title;

    public Adpter_ViewPagerCoom(List<View> list_view, List<String> list_title) {
        this.list_view = list_view;
        this.list_title = list_title;
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return list_view == null ? 0 : list_view.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = list_view.get(position);
        // A view can have only one parent. It may still sit in an old container, so it is detached
        // first, or addView would throw IllegalStateException.
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view leaves the container but stays in the list, so it is reused when the page
        // returns.
        container.removeView((View) object);
    }

    /**
     * Pages are rebuilt on every notifyDataSetChanged, so a replaced list shows at once.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles list may be shorter than the pages; a missing title is null.
        return list_title != null && position < list_title.size() ? list_title.get(position) : null;
    }
}
