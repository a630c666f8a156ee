/*
 * Shows order lists in swipeable tabs, with one Fragment_Order per tab, and opens on the tab index
 * passed by the caller. openActivity puts that index in the "type" extra. onBind builds the
 * fragment list, attaches the pager adapter and the tab strip, and then selects that index.
 * Selecting a page, whether by swiping or by tapping a tab, calls firstReq on that page's
 * fragment.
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

/**
 * 类描述：订单管理
 *
 */
public class Activity_OrderManager extends CommFragmentViewPagerActivity implements ViewPager.OnPageChangeListener {

    @ViewInject(R.id.viewPager)
    public ViewPager viewPager;
    @ViewInject(R.id.slidingTabLayout)
    public SlidingTabLayout tabLayout;
    
    public List<BaseFragment> listFragment;
    private Adpter_MyFragmentPager adapterViewPager;
	
	/**
	 * The type argument is a pager index (0 is the first tab), not one of the codes passed to
	 * setType in initFragment.
	 */
	public static void openActivity(Activity activity, int type) {
		Intent intent = new Intent(activity, Activity_OrderManager.class);
		intent.putExtra("type", type);
		ActivityUtil.setActivityAnimation(activity, AnimationUtil.MyAnimationType.Breathe);
		activity.startActivity(intent);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_order_manager;
	}

	@Override
	protected void onBind() {
		listFragment = new ArrayList<BaseFragment>();
		// 添加Fragment
		initFragment();
		
    	// The tab strip builds its tabs from the pager's adapter, so the adapter has to be set
    	// before tabLayout.setViewPager is called.
    	adapterViewPager = new Adpter_MyFragmentPager(getSupportFragmentManager(), this, listFragment);
        viewPager.setAdapter(adapterViewPager);
        
		tabLayout.setViewPager(viewPager);
		// vp滑动
		viewPager.addOnPageChangeListener(this);
		// 默认加载所有fragment
		viewPager.setOffscreenPageLimit(listFragment.size());
		
		viewPager.setCurrentItem(getIntent().getIntExtra("type", 0));
	}
	
	private void initFragment(){
		// The order of the adds is the tab order; each tab gets its own code in setType, and every
		// tab gets the same false flag.
		listFragment.add(new Fragment_Order().setType(6, false));
    	listFragment.add(new Fragment_Order().setType(7, false));
    	listFragment.add(new Fragment_Order().setType(8, false));
    	listFragment.add(new Fragment_Order().setType(9, false));
    	listFragment.add(new Fragment_Order().setType(10, false));
    	listFragment.add(new Fragment_Order().setType(11, false));
    	listFragment.add(new Fragment_Order().setType(13, false));
    	listFragment.add(new Fragment_Order().setType(14, false));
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
