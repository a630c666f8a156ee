/*
 * Tracks paging for an XListView with pull-to-refresh and load-more. The list view calls onRefresh
 * or onLoadMore, which set the refresh flag and page number and forward to the OnRefreshListener.
 * The caller then fetches getPage_num(), passes the returned PageInfo to setLoadMoreListeners, and
 * calls notifyData and stopRefresh. The data list given here is shared with the caller and is
 * emptied in place on refresh.
 */
package com.bradatec.pshlaowu.view.xListView;

import android.widget.BaseAdapter;

import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectList;
import com.bradatec.pshlaowu.utils.dataUtil.DateUtil;

import java.util.List;

/**
 * 分页展示工具
 **/
public class PageNumUtil implements XListView.IXListViewListener{

    protected List<?> data_list;
    /**
     * True after a pull-down refresh and false after load-more; it decides whether the list is
     * cleared and the adapter notified.
     */
    protected boolean isRefresh = false;

    private XListView xListView;
    private int page_num = 1;
    private int page_size;
    private boolean isEnbleFooter = true;
    private boolean isEnbleHeader = true;



    public PageNumUtil(XListView xListView, int pageSize, List<?> dataList) {
        this.xListView = xListView;
        this.page_size = pageSize;
        this.data_list = dataList;
        initXListView();
    }

    public void setOnRefreshListener(OnRefreshListener l) {
        onRefreshListener = l;
    }

    protected OnRefreshListener onRefreshListener;

    public interface OnRefreshListener  {

        void onUtilRefresh();

        void onUtilLoadMore();

    }
    /**
     * Load-more stays off until a PageInfo shows further pages, while refresh works from the
     * start.
     */
    private void initXListView() {
        if (xListView != null){
            xListView.setXListViewListener(this);
            xListView.setPullLoadEnable(false);
            xListView.setPullRefreshEnable(true);
            xListView.setRefreshTime(DateUtil.getCurrTime());
        }
    }


    /**
     * 获取分页后请求数据，设置分页是否显示
     * @param pageInfo
     */
    public void setLoadMoreListeners(Entity_ProjectList.PageInfo pageInfo) {
        if (pageInfo != null){
            // page_now must be an integer string, or parseInt throws NumberFormatException.
            page_num = Integer.parseInt(pageInfo.page_now);
            if (xListView != null){
                // Strings are compared as given: page_now "5" with page_count "5" marks the last
                // page, and page_count "0" means no results; both turn load-more off.
                if (pageInfo.page_now.equals(pageInfo.page_count) || "0".equals(pageInfo.page_count)) {
                    xListView.setFootView(isEnbleFooter);
                    xListView.setPullLoadEnable(false);
                } else {
                    xListView.setPullLoadEnable(true);
                    // With page_now "2" and page_count "5", the next request asks for page 3.
                    page_num ++;
                }
                //如果是刷新就清空list
                if (isRefresh&&data_list != null){
                    data_list.clear();
                }
            }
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
    public void clearList(BaseAdapter baseAdapter) {
        if (isRefresh&& data_list != null){
            data_list.clear();
            notifyData(baseAdapter);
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
        if (xListView != null){
            xListView.setFootView(isEnble);
            isEnbleFooter = isEnble;
        }
    }
    /**
     * 设置是否显示下拉的布局
     * @param isEnble*/
    public void setEnbleHeader(boolean isEnble){
        if (xListView != null){
            xListView.setHeadView(isEnble);
            isEnbleHeader = isEnble;
        }
    }

    @Override
    public void onRefresh() {
        // Set before the listener runs so its request fetches the first page.
        page_num = 1;
        isRefresh = true;
        if (onRefreshListener != null){
            onRefreshListener.onUtilRefresh();
        }
    }
    @Override
    public void onLoadMore() {
        // page_num keeps the value already advanced by the last setLoadMoreListeners call.
        isRefresh = false;
        if (onRefreshListener != null){
            onRefreshListener.onUtilLoadMore();
        }
    }
    public void stopRefresh(){
        if (xListView != null){
            xListView.stopRefresh();
            xListView.stopLoadMore();
        }
    }
    public void setRefreshTime(){
        xListView.setRefreshTime(DateUtil.getCurrTime());
    }

}
