/*
 * Fragment base that holds back its first data load until both bind and onTopStack have run, in
 * either order. After that it reloads on each later return to the top of the stack through
 * loadTopStackData.
 */
package com.bradatec.pshlaowu.fragment;

import com.bradatec.pshlaowu.base.fragment.BaseFragment;

/**
 * 在bind完成并到达栈顶后才加载数据的Fragment
 */

public abstract class BaseLoadFragment extends BaseFragment{
    /**
     * 标识是否到达顶部堆栈
     */
    protected boolean isToTopStack = false;
    /**
     * 标识是否到达bing阶段
     */
    protected boolean isToBind = false;
    /**
     * 标识是否第一次加载数据
     */
    protected boolean isFirstLoadData = false;
    /**
     * 标识是否第一次到达顶部堆栈
     */
    protected boolean isFirstToTop=true;

    @Override
    public void bind() {
        super.bind();
        isToBind = true;
        if (isToTopStack && !isFirstLoadData) {
            loadOnceTopStackData();
        }
    }
    @Override

    public void onTopStack() {
        super.onTopStack();
        isToTopStack = true;
        // Whichever of bind or onTopStack comes second triggers the first load. For example, bind
        // then top loads inside onTopStack, while top then bind loads inside bind.
        if (isToBind && !isFirstLoadData) {
            loadOnceTopStackData();
        }
        // On the first visit isFirstToTop is still true, so a load made just above is not
        // immediately repeated; only later visits reload.
        if (!isFirstToTop&&isFirstLoadData) {
            loadTopStackData();
        }

        isFirstToTop=false;
    }
    /**
     * 重新加载数据
     */
    public void loadTopStackData(){

    }

    /**
     * 加载第一次数据
     */
    public  void loadOnceTopStackData(){
        // Overrides must keep this flag set, for example by calling super, or the first load
        // repeats on every bind and top-of-stack visit.
        isFirstLoadData=true;
    }

    }
