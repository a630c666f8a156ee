/*
 * Serves a fixed list of BaseFragment pages to a ViewPager and keeps a tag list, borrowed from the
 * host activity, in step with the page on screen. When a page is created, its fragment is added
 * through the activity once per tag and put on top of that list. When the user lands on a page,
 * the previous page's tag is removed and the new page's tag moves to the end, which acts as the
 * top. Selection is only heard after BindVp is called.
 */
package com.bradatec.pshlaowu.adpter.comm;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.utils.app.MLog;

import java.util.List;

/**
 * ViewPager的适配器
 */
public class Adpter_MyFragmentPager extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
    protected List<BaseFragment> list_fragment;
    protected List<String> StackFragmetn = null;
    protected BaseFragmentActivity baseFragmentActivity;
    protected int mUpperPostion = -1;///前一个选中的位置

    public Adpter_MyFragmentPager(FragmentManager fm, List<BaseFragment> list) {
        super(fm);
        list_fragment = list;
    }

    public Adpter_MyFragmentPager(FragmentManager fm, BaseFragmentActivity baseFragmentActivity, List<BaseFragment> list_fragment) {
        this(fm, list_fragment);
        this.baseFragmentActivity = baseFragmentActivity;
    }

    @Override
    public Fragment getItem(int position) {
        return list_fragment.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {//为PagerTabStrip提供标题
        return list_fragment.get(position).getFragmentTag();
    }

    @Override
    public int getCount() {
        return list_fragment.size();
    }

    /**
     * 将当前项放入到返回栈中
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object result = super.instantiateItem(container, position);
        BaseFragment baseFragment = list_fragment.get(position);
        // The activity's tag list is fetched when the first page is created and then kept. With
        // the two-argument constructor it stays null, and no fragment is registered here.
        if (StackFragmetn == null && baseFragmentActivity != null) {
            StackFragmetn = baseFragmentActivity.fragment_stack;
        }
        if (StackFragmetn != null) {
            String tag = baseFragment.getFragmentTag();
            // The tag check stops a fragment from being added twice when the pager recreates a
            // page it destroyed earlier.
            if (!StackFragmetn.contains(tag)) {
                FragmentTransaction ftr = baseFragmentActivity.getFM().beginTransaction();
                baseFragmentActivity.AddFragment(ftr, 0, baseFragment, false);
                ftr.commit();
                baseFragment.onTopStack();
                StackFragmetn.add(tag);
            }
        }
        return result;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Only notifies the fragment. Its tag stays in the shared list, so recreating the page
        // later does not add it again.
        list_fragment.get(position).onQuitTopStack();///回收出栈
    }

    /**
     * 绑定ViewPager
     */
    public void BindVp(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        ///滑动过程中不会修改位置
    }

    @Override
    public void onPageSelected(int postion) {//滑到某一项，需要将当前这个fragment放在stack顶部。
        MLog.e("sss", "Postion:" + postion + "；up:" + mUpperPostion);
        BaseFragment ShowFragment = list_fragment.get(postion);
        if (mUpperPostion != -1) {
            BaseFragment hideFragment = list_fragment.get(mUpperPostion);
            String hideTag = hideFragment.getFragmentTag();
            StackFragmetn.remove(hideTag);
            hideFragment.onQuitTopStack();
        }
        mUpperPostion = postion;
        // Removing before adding moves the tag to the end. For example, going from page 0 to page
        // 2 drops page 0's tag, and page 2's tag then ends last.
        StackFragmetn.remove(ShowFragment.getFragmentTag());
        StackFragmetn.add(ShowFragment.getFragmentTag());
        ShowFragment.onTopStack();

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
