/*
 * Keeps the same paging state as PageNumUtil but for an XScrollView, reusing
 * PageNumUtil.OnRefreshListener for callbacks. onScrollRefresh and onScrollLoadMore set the
 * refresh flag and page number. The caller then requests getPage_num(), passes the returned
 * PageInfo to setLoadMoreListener, and calls notifyData and stopRefresh. Unlike the list version,
 * footer visibility follows the paging result when setAutoEnbleFooter(true) has been called.
 */
package com.bradatec.pshlaowu.view.xListView;

import android.widget.BaseAdapter;

import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectList;
import com.bradatec.pshlaowu.utils.dataUtil.DateUtil;

import java.util.List;

/**
 * 分页展示工具
 **/
public class PageNumXScrollUtil implements XScrollView.IXScrollViewListener{

    protected List<?> data_list;
    protected boolean isRefresh = false;
    private XScrollView xScrollView;
    private int page_num = 1;
    private int page_size;
    private boolean isEnbleFooter = true;
    private boolean isEnbleHeader = true;
    private boolean isAutoEnbleFooter = false;//是否根据分页信息改变上拉布局的显示状态



    public PageNumXScrollUtil(XScrollView xScrollView, int pageSize, List<?> dataList) {
        this.xScrollView = xScrollView;
        this.page_size = pageSize;
        this.data_list = dataList;
        initXScrollView();
    }

    public void setOnRefreshListener(PageNumUtil.OnRefreshListener l) {
        onRefreshListener = l;
    }

    protected PageNumUtil.OnRefreshListener onRefreshListener;


    private void initXScrollView() {
        if (xScrollView != null){
            xScrollView.setIXScrollViewListener(this);
            xScrollView.setPullLoadEnable(false);
            xScrollView.setPullRefreshEnable(true);
            xScrollView.setRefreshTime(DateUtil.getCurrTime());
        }
    }


    /**
     * 获取分页后请求数据，设置分页是否显示
     * @param pageInfo
     */
    public void setLoadMoreListener(Entity_ProjectList.PageInfo pageInfo) {
        if (pageInfo != null){
            // Throws NumberFormatException when page_now is not an integer string.
            page_num = Integer.parseInt(pageInfo.page_now);
            if (xScrollView != null){
                // Matching strings such as "3" and "3", or page_count "0", mark the last page, so
                // load-more is turned off and, in auto mode, the footer is hidden.
                if (pageInfo.page_now.equals(pageInfo.page_count) || "0".equals(pageInfo.page_count)) {
                    xScrollView.setPullLoadEnable(false);
                    if (isAutoEnbleFooter) {
                        setEnbleFooter(false);
                    }
                } else {
                    xScrollView.setPullLoadEnable(true);
                    // With page_now "1" and page_count "3", the next request is page 2, and in
                    // auto mode the footer is shown.
                    page_num ++;
                    if (isAutoEnbleFooter) {
                        setEnbleFooter(true);
                    }
                }
                //如果是刷新就清空list
                if (isRefresh&&data_list != null){
                    data_list.clear();
                }
            }
        }
    }

    public void clearList(BaseAdapter baseAdapter) {
        // Unlike the list version, this also needs an adapter, so nothing is cleared when the
        // adapter is null.
        if (isRefresh&& data_list != null && baseAdapter != null){
            data_list.clear();
            notifyData(baseAdapter);
        }
    }

    /**
     * 刷新时刷新数据
     * @param baseAdapter
     */
    public void notifyData(BaseAdapter baseAdapter) {
        if (isRefresh&& baseAdapter != null){
            baseAdapter.notifyDataSetChanged();
        }
    }
    public int getPage_num() {
        return page_num;
    }
    public boolean isRefresh() {return isRefresh;}
    /**
     * 设置是否显示上拉的布局
     * @param isEnble*/
    public void setEnbleFooter(boolean isEnble){
        // The flag is stored only when the scroll view exists.
        if (xScrollView != null){
            xScrollView.setFootEnble(isEnble);
            isEnbleFooter = isEnble;
        }
    }

    /**
     * 设置是否可以下拉刷新
     * @param isCanRefresh
     */
    public void setPullRefreshEnable(boolean isCanRefresh){
        xScrollView.setPullRefreshEnable(isCanRefresh);
    }

    /**
     * 设置是否可以加载更多
     * @param isCanRefresh
     */

    public void setPullLoadEnable(boolean isCanRefresh){
        xScrollView.setPullLoadEnable(isCanRefresh);
    }
    /**
     * 设置是否显示下拉的布局
     * @param isEnble*/
    public void setEnbleHeader(boolean isEnble){
        if (xScrollView != null){
            xScrollView.setHeaderEnble(isEnble);
            isEnbleHeader = isEnble;
        }
    }



    /**
     *设置是否根据返回数据去设置展示状态
     * @param enbleAuto*/
    public void setAutoEnbleFooter(boolean enbleAuto){
        this.isAutoEnbleFooter = enbleAuto;
    }

    @Override
    public void onScrollRefresh() {
        // Set before the listener runs so the refresh request starts from page 1.
        page_num = 1;
        isRefresh = true;
        if (onRefreshListener != null){
            onRefreshListener.onUtilRefresh();
        }
    }
    @Override
    public void onScrollLoadMore() {
        // page_num keeps the value already advanced by the last setLoadMoreListener call.
        isRefresh = false;
        if (onRefreshListener != null){
            onRefreshListener.onUtilLoadMore();
        }
    }


    public void stopRefresh(){
        if (xScrollView != null){
            xScrollView.stopRefresh();
            xScrollView.stopLoadMore();
        }
    }
    public void setRefreshTime(){
        xScrollView.setRefreshTime(DateUtil.getCurrTime());
    }
    /**
     * Overrides the page that getPage_num returns until the next refresh or setLoadMoreListener
     * call.
     */
    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }
}
