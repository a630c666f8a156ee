/*
 * Shared auto-advance for ViewPagers on the main thread. Each AddAutoSlide call posts a repeating
 * task that moves its pager one page on. The task stops by itself once the pager leaves its
 * window, and RemoveAllAutoSlide cancels every task still running.
 */
package com.bradatec.pshlaowu.utils.viewUtil;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 幻灯片自动播放：每隔 delay 毫秒翻到下一页，最后一页后回到第一页；视图离开窗口后停止
 */
public class ViewPagerUtil {
    /**
     * Lazily created single instance; getInstance is synchronized, so concurrent first calls share
     * one object.
     */
    private static ViewPagerUtil Instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Tasks still running, kept so RemoveAllAutoSlide can cancel them; a pager that gets two
     * AddAutoSlide calls advances twice per delay.
     */
    private final List<Runnable> slides = new ArrayList<>();

    public static synchronized ViewPagerUtil getInstance() {
        if (Instance == null)
            Instance = new ViewPagerUtil();
        return Instance;
    }

    public void AddAutoSlide(final ViewPager viewPager, final int delay) {
        Runnable slide = new Runnable() {
            @Override
            public void run() {
                // A pager that is not attached yet when the first tick runs also stops here.
                if (!viewPager.isAttachedToWindow()) {// 界面已关闭，停止播放
                    slides.remove(this);
                    return;
                }
                // With 3 pages and page 2 showing, (2 + 1) % 3 moves back to page 0; with 0 or 1
                // pages nothing moves, but the task keeps running.
                int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
                if (count > 1)
                    viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
                handler.postDelayed(this, delay);
            }
        };
        slides.add(slide);
        handler.postDelayed(slide, delay);
    }

    public void RemoveAllAutoSlide() {
        for (Runnable slide : slides)
            handler.removeCallbacks(slide);
        slides.clear();
    }
}
