/*
 * Lists the user's collected goods in a pull-to-refresh recycler. bind creates the adapter and
 * sends the first collect-list request with type "6" and relevance_type "1". Responses with id
 * 1052 reach initData, which replaces the rows on page 1, appends them otherwise and stores the
 * page info that later page loads read their page number from. The FlashCollect update and
 * DelRequestOver both reload page 1, and the host drives edit mode through onEvent codes 1000,
 * 1002, 1003 and 1005.
 */
package com.bradatec.pshlaowu.fragment.mine_save;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.andview.refreshview.XRefreshView;
import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.home.webShop.Activity_MatrialDetail;
import com.bradatec.pshlaowu.adpter.comm.BaseRecycleAdapter;
import com.bradatec.pshlaowu.adpter.comm.OnRItemClick;
import com.bradatec.pshlaowu.adpter.other.Adapter_Mine_Save;
import com.bradatec.pshlaowu.adpter.userCenter.Adapter_CollectGoods;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.webShop.goods.Entity_GoodsList;
import com.bradatec.pshlaowu.eventbus.EventBus_Update;
import com.bradatec.pshlaowu.mRequest.userRequest.mineSave.Request_UserCollectList;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.GcXRefreshMode;
import com.bradatec.pshlaowu.utils.GcXRefreshViewUtil;
import com.bradatec.pshlaowu.utils.OnRefreshViewLintener;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的商品.>>>
 */

public class Fragment_CollectGoods extends BaseFragment implements OnRefreshViewLintener, OnRItemClick, Adapter_Mine_Save.DelEvent {

    @ViewInject(R.id.rv_CartList)
    public RecyclerView recyclerView;
    @ViewInject(R.id.ll_NoValue)
    public LinearLayout ll_NoValue;
    @ViewInject(R.id.xrefreshview)
    public XRefreshView xrefreshview;

    /**
     * The same list instance the adapter was built with in bind, so changes here appear after
     * notifyDataSetChanged.
     */
    private List<Entity_GoodsList.DataSet> listInfo;
    private Adapter_CollectGoods adapter;
    private GcXRefreshViewUtil gcXRefreshViewUtil;
    /**
     * Page the next request asks for; 1 means a fresh load that clears the list.
     */
    private int page_now = 1;


    @Override
    public int getLayoutId() {
        return R.layout.include_refreshview_comm;
    }

    @Override
    public void bind() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        gcXRefreshViewUtil = new GcXRefreshViewUtil(xrefreshview, getContext());
        xrefreshview.setHideFooterWhenComplete(true);
        xrefreshview.setPullLoadEnable(false);
        // listInfo and adapter are created before the first request is sent, because initData
        // writes into both.
        recyclerView.setAdapter(adapter = new Adapter_CollectGoods(getActivity(), listInfo = new ArrayList<>()));
        gcXRefreshViewUtil.setOnRefreshViewLintener(this);
        sendCollectGoodsRequest();
        adapter.setRClick(this);
        adapter.setDelEvent(this);
    }

    private void sendCollectGoodsRequest() {
        Request_UserCollectList request_UserCollectList = new Request_UserCollectList(page_now);
        request_UserCollectList.type = "6";//6收藏商品，7收藏商家
        request_UserCollectList.relevance_type = "1";//1商城
        showAndDismissLoadDialog(true, "");
        SendRequest(request_UserCollectList);
    }


    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        switch (Responedata.getRequestTypeId()) {
            case 1052:
                Response_Base responseBase = new Response_Base(Responedata);
                if (responseBase.getRequestState()) {
                    Entity_GoodsList GoodsList = responseBase.getHomeGoodsList();
                    //解析成功.>>
                    initData(GoodsList);
                }
                break;
        }
    }

    private void initData(Entity_GoodsList data) {
        // A first page reopens load-more, which the end-of-list check below may close again, and
        // drops the old rows.
        if (page_now == 1) {
            xrefreshview.setPullLoadEnable(true);
            listInfo.clear();
        }
        // An empty or null data set shows the no-value layout and hides the refresh view; rows
        // already in listInfo stay.
        if (data.getDataset() != null && data.getDataset().size() > 0) {//有数据
            ll_NoValue.setVisibility(View.GONE);
            xrefreshview.setVisibility(View.VISIBLE);
            listInfo.addAll(data.getDataset());
        } else {
            ll_NoValue.setVisibility(View.VISIBLE);
            xrefreshview.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        gcXRefreshViewUtil.setPageInfo(data.getPageInfo(), adapter);
        if (data.getPageInfo() != null) {
            gcXRefreshViewUtil.setPageInfo(data.getPageInfo(), adapter);
            // page_size and total arrive as strings and are parsed with Integer.parseInt, which
            // throws on non-numeric text. For example, page 2 with size 10 and total 18 gives 20 ≥
            // 18, so load-more is turned off.
            if (page_now * Integer.parseInt(data.getPageInfo().getPage_size()) >= Integer.parseInt(data.getPageInfo().getTotal())) {
                xrefreshview.setPullLoadEnable(false);
            }
        }
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        Object result = null;
        switch (eventCode) {
            case 1000:
                // Toggles edit mode and returns the new state; pull-down refresh is off while
                // editing.
                adapter.setEditState(!adapter.isEditState());
                result = adapter.isEditState();
                xrefreshview.setPullRefreshEnable(adapter.isEditState() ? false : true);
                break;
            case 1002:
                // Select-all only applies in edit mode; outside it the result stays null.
                if (adapter.isEditState()) {
                    boolean old_state = adapter.getSelectorAllState();
                    adapter.setSelectorAllState(!old_state);
                    result = adapter.getSelectorAllState();
                }
                break;
            case 1003:
                if (adapter.isEditState()) {
                    // Deletion goes through the adapter, and the reload happens when it calls
                    // DelRequestOver, the callback registered in bind.
                    adapter.delAllCheckedItem();
                }
                break;
            case 1005:
                result = adapter.getCheckedCount();
                break;
        }
        return result;
    }

    @Override
    public String getFragmentTag() {
        return "商品";
    }


    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onRefreshLoad(XRefreshView xRefreshView, GcXRefreshMode refreshMode, int nowPage,
                              int nextPage) {
        // With no stored page info yet, no request is sent; in either case the refresh indicator
        // is completed right away, not when the response arrives.
        if (gcXRefreshViewUtil.getPageInfo() != null) {
            page_now = Integer.parseInt(gcXRefreshViewUtil.getPageInfo().getPage_now());
            sendCollectGoodsRequest();
        }
        gcXRefreshViewUtil.completeRefresh();

    }

    public void onEventMainThread(EventBus_Update event) {
        // Only FlashCollect updates trigger a reload, from page 1; null events and other tags are
        // ignored.
        if (event != null && event.getTag() == EventBus_Update.Tag.FlashCollect) {
            page_now = 1;
            sendCollectGoodsRequest();
        }
    }

    @Override
    public boolean getEventStatus() {
        return true;
    }


    /**
     * 点击事件,编辑状态下勾选商品,否则跳转到商品具体信息
     *
     * @param adapter
     * @param v
     * @param postion
     */
    @Override
    public void OnRItemClick(BaseRecycleAdapter<?> adapter, View v, int postion) {
        if (this.adapter.isEditState()) {
            // postion indexes listInfo directly; the new check state is the inverse of the item's
            // current isCheck.
            this.adapter.setItemCheckedSate(postion, !listInfo.get(postion).isCheck);
        } else {
            //跳转页面.>>>>
            Activity_MatrialDetail.openActivity(getActivity(), listInfo.get(postion).getId());
        }

    }

    @Override
    public void DelRequestOver() {
        // After a delete the list is reloaded from page 1, which clears the old rows in initData.
        page_now = 1;
        sendCollectGoodsRequest();
    }
}
