/*
 * Shows the user's orders as six tabs on one ViewPager with a SlidingTabLayout strip. onBind
 * builds six Fragment_Order pages with types 0 to 5, wraps them in Adpter_MyFragmentPager, links
 * the tab strip, and jumps to the tab named by the "type" extra. Each page selection then calls
 * firstReq on that page's fragment.
 */
package com.bradatec.pshlaowu.activity.userCenter.maritalCenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.Adpter_MyFragmentPager;
import com.bradatec.pshlaowu.base.activity.CommFragmentViewPagerActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.order.Fragment_Order;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class Activity_MineOrder extends CommFragmentViewPagerActivity implements ViewPager.OnPageChangeListener {
    @ViewInject(R.id.viewPager)
    public ViewPager viewPager;

    @ViewInject(R.id.slidingTabLayout)
    public SlidingTabLayout tabLayout;

    public List<BaseFragment> listFragment;
    private Adpter_MyFragmentPager adapterViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_order;
    }

    /**
     * @param activity
     * @param kind      初始显示的标签页序号
     */
    public static void openActivity(Activity activity, int kind) {
        Intent intent = new Intent(activity, Activity_MineOrder.class);
        intent.putExtra("type", kind);
        ActivityUtil.setActivityAnimation(activity, AnimationUtil.MyAnimationType.Breathe);
        activity.startActivity(intent);
    }

    @Override
    protected void onBind() {
        listFragment = new ArrayList<>();
        initFragment();
        adapterViewPager = new Adpter_MyFragmentPager(getSupportFragmentManager(), this, listFragment);
        viewPager.setAdapter(adapterViewPager);
        tabLayout.setViewPager(viewPager);
        // The listener is added before setCurrentItem, so a jump to another starting tab is
        // reported to onPageSelected and triggers that tab's firstReq.
        viewPager.addOnPageChangeListener(this);
        // The limit equals the page count, 6, so every created page stays alive while switching
        // tabs.
        viewPager.setOffscreenPageLimit(listFragment.size());
        viewPager.setCurrentItem(getIntent().getIntExtra("type", 0));
    }

    private void initFragment() {
        // Tab index equals order type: index 2 holds the type-2 fragment, so opening with kind 2
        // shows it.
        listFragment.add(new Fragment_Order().setType(0, true));
        listFragment.add(new Fragment_Order().setType(1, true));
        listFragment.add(new Fragment_Order().setType(2, true));
        listFragment.add(new Fragment_Order().setType(3, true));
        listFragment.add(new Fragment_Order().setType(4, true));
        listFragment.add(new Fragment_Order().setType(5, true));
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        ((Fragment_Order) listFragment.get(position)).firstReq();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
