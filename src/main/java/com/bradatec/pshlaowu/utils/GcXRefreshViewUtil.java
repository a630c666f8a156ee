/*
 * Sets up an XRefreshView for pull-down refresh and pull-up load-more, and turns both into one
 * onRefreshLoad call with a mode. When setPageInfo has supplied a page object, a refresh resets
 * its current page to "1" and a load-more increments it. Listeners can then read the page to
 * request from getPageInfo().
 */
package com.bradatec.pshlaowu.utils;

import android.content.Context;

import com.andview.refreshview.XRefreshView;
import com.bradatec.pshlaowu.adpter.comm.BaseRecycleAdapter;

import java.lang.ref.WeakReference;

/*
 *
 * XRefreshView刷新   工具类
 *
 */
public   class GcXRefreshViewUtil implements XRefreshView.XRefreshViewListener {
    protected OnRefreshViewLintener onRefreshViewLintener;
    protected int page = 1;
    protected int pageSize = 10;
    protected int delayTime = 700;

    protected XRefreshView xRefreshView;
    /**
     * Holds the context weakly so this helper does not keep it alive.
     */
    protected WeakReference<Context> weakReference;

    public GcXRefreshViewUtil(XRefreshView xRefreshView, Context context) {
        this.xRefreshView = xRefreshView;
        this.weakReference = new WeakReference<>(context);
        initXRefreshView();
    }

    public void setOnRefreshViewLintener(OnRefreshViewLintener onRefreshViewLintener) {
        this.onRefreshViewLintener = onRefreshViewLintener;
    }

    /**
     * Runs once from the constructor with the delayTime current at that point; a later
     * setDelayTime changes only the field.
     */
    private void initXRefreshView() {
        xRefreshView.setPinnedTime(delayTime);

        xRefreshView.setMoveForHorizontal(true);//防止水平滑动和上下俩动冲突
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(false);

        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);

        xRefreshView.setXRefreshViewListener(this);
    }

    @Override
    public void onRefresh() {

    }

    private void RePageInfo() {
        // Needs both the page object and the adapter; with only the page object, a refresh leaves
        // the page number unchanged.
        if (pageInfo != null && recycleAdapter != null) {
            pageInfo.setPage_now("1");
        }
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        if (recycleAdapter != null) {
            RePageInfo();
        }
        if (onRefreshViewLintener != null) {
            // page and pageSize here are the fields 1 and 10, which this class never changes.
            onRefreshViewLintener.onRefreshLoad(xRefreshView, GcXRefreshMode.TopRefresh, page, pageSize);
        }
    }

    @Override
    public void onRelease(float direction) {

    }

    @Override
    public void onLoadMore(boolean isSilence) {
        LoadMorePageInfo();

        if (onRefreshViewLintener != null) {
            onRefreshViewLintener.onRefreshLoad(xRefreshView, GcXRefreshMode.BottomLoad, page, pageSize);
        }
    }

    private void LoadMorePageInfo() {
        if (pageInfo != null) {
            // Parses page_now as a decimal integer, so "3" becomes "4"; a non-numeric value throws
            // NumberFormatException out of onLoadMore.
            int NowPage = Integer.parseInt(pageInfo.getPage_now()) + 1;
            pageInfo.setPage_now(NowPage + "");
        }
    }

    /**
     * 获取分页参数
     * @return
     */
    public Entity_PageInfo getPageInfo(){
        return  pageInfo;
    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }

    private Entity_PageInfo pageInfo;
    private BaseRecycleAdapter recycleAdapter;

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    /**
     * 停止刷新
     */
    public void completeRefresh(){
        // Stops both refresh and load-more, so one call ends whichever is running.
        if(xRefreshView!=null){
            xRefreshView.stopRefresh();
            xRefreshView.stopLoadMore();
        }
    }

    /**
     * 配置分页参数
     *
     * @param pageInfo
     * @param recycleAdapter
     */
    public void setPageInfo(Entity_PageInfo pageInfo, BaseRecycleAdapter recycleAdapter) {
        this.pageInfo = pageInfo;
        this.recycleAdapter = recycleAdapter;
    }


}
