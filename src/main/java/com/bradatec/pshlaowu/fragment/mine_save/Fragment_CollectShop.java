/*
 * Lists the user's collected shops in a pull-to-refresh recycler. bind builds the adapter over
 * listInfo and sends the first collect-list request with type "7" and relevance_type "1". A 1052
 * response is parsed into Entity_CollectShop and passed to initData, which replaces or appends
 * rows and stores the page info used for later page loads. Update events tagged FlashCollect and
 * DelRequestOver both restart at page 1. onEvent lets the host toggle edit mode, select all,
 * delete checked shops and read the checked count.
 */
package com.bradatec.pshlaowu.fragment.mine_save;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.andview.refreshview.XRefreshView;
import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_MineShop;
import com.bradatec.pshlaowu.adpter.comm.BaseRecycleAdapter;
import com.bradatec.pshlaowu.adpter.comm.OnRItemClick;
import com.bradatec.pshlaowu.adpter.other.Adapter_Mine_Save;
import com.bradatec.pshlaowu.adpter.userCenter.Adapter_CollectShop;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.userEntity.Entity_UserInfo;
import com.bradatec.pshlaowu.entity.webShop.goods.Entity_CollectShop;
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
 * 收藏的店铺.>>>
 */

public class Fragment_CollectShop extends BaseFragment implements OnRefreshViewLintener, OnRItemClick, Adapter_Mine_Save.DelEvent {
    @ViewInject(R.id.rv_CartList)
    public RecyclerView recyclerView;
    @ViewInject(R.id.ll_NoValue)
    public LinearLayout ll_NoValue;
    @ViewInject(R.id.xrefreshview)
    public XRefreshView xrefreshview;
    /**
     * Shared with the adapter created in bind; initData fills it and the adapter reads it.
     */
    private List<Entity_UserInfo> listInfo;
    private Adapter_CollectShop adapter;
    private GcXRefreshViewUtil gcXRefreshViewUtil;
    /**
     * Page to request next; initData clears the list only when this is 1.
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
        // The list and adapter must exist before the request below, because its response is
        // written into them.
        recyclerView.setAdapter(adapter = new Adapter_CollectShop(getActivity(), listInfo = new ArrayList<>()));
        gcXRefreshViewUtil.setOnRefreshViewLintener(this);
        sendCollectGoodsRequest();
        adapter.setRClick(this);
        adapter.setDelEvent(this);
    }

    private void sendCollectGoodsRequest() {
        Request_UserCollectList request_UserCollectList = new Request_UserCollectList(page_now);
        request_UserCollectList.type = "7";//6收藏商品，7收藏商家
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
                // A failed request state is ignored; only the loading dialog is closed.
                if (responseBase.getRequestState()) {
                    Entity_CollectShop GoodsList = responseBase.getCollectGoodsList();
                    //解析成功.>>
                    initData(GoodsList);
                }
                break;
        }
    }

    private void initData(Entity_CollectShop data) {
        // Page 1 replaces the rows and re-enables load-more until the check at the end decides
        // otherwise.
        if (page_now == 1) {
            xrefreshview.setPullLoadEnable(true);
            listInfo.clear();
        }
        // An empty or null data set shows the no-value layout and hides the refresh view, and
        // existing rows are not removed here.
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
            // Paging ends once page_now times page_size reaches total; for example, page 3 of size
            // 10 with total 25 gives 30 ≥ 25. Both values are parsed from strings, so non-numeric
            // text throws NumberFormatException.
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
                // Flips edit mode, returns the new value and blocks pull-down refresh while
                // editing.
                adapter.setEditState(!adapter.isEditState());
                result = adapter.isEditState();
                xrefreshview.setPullRefreshEnable(adapter.isEditState() ? false : true);
                break;
            case 1002:
                // Outside edit mode, select-all does nothing and null is returned.
                if (adapter.isEditState()) {
                    boolean old_state = adapter.getSelectorAllState();
                    adapter.setSelectorAllState(!old_state);
                    result = adapter.getSelectorAllState();
                }
                break;
            case 1003:
                if (adapter.isEditState()) {
                    // Only checked items are removed, through the adapter; the list reload follows
                    // in DelRequestOver.
                    adapter.delAllCheckedItem();
                }
                break;
            case 1005:
                // The checked count is returned whatever the edit state.
                result = adapter.getCheckedCount();
                break;
        }
        return result;
    }

    @Override
    public String getFragmentTag() {
        return "店铺";
    }


    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onRefreshLoad(XRefreshView xRefreshView, GcXRefreshMode refreshMode, int nowPage,
                              int nextPage) {
        // Reads the page number from the page info last stored by initData; before any is stored,
        // nothing is sent. The indicator completes immediately, not after the response.
        if (gcXRefreshViewUtil.getPageInfo() != null) {
            page_now = Integer.parseInt(gcXRefreshViewUtil.getPageInfo().getPage_now());
            sendCollectGoodsRequest();
        }
        gcXRefreshViewUtil.completeRefresh();

    }

    public void onEventMainThread(EventBus_Update event) {
        // Reloads from page 1 on FlashCollect only.
        if (event != null && event.getTag() == EventBus_Update.Tag.FlashCollect) {
            page_now = 1;
            sendCollectGoodsRequest();
        }
    }

    @Override
    public boolean getEventStatus() {
        return true;
    }

    @Override
    public void OnRItemClick(BaseRecycleAdapter<?> adapter, View v, int postion) {
        if (this.adapter.isEditState()) {//选择店铺
            // In edit mode a tap toggles the item's check state; otherwise the shop's uid opens
            // its shop screen.
            this.adapter.setItemCheckedSate(postion, !listInfo.get(postion).isCheck);
        } else {
            Activity_MineShop.openActivity(getActivity(), listInfo.get(postion).getUid());
        }
    }

    @Override
    public void DelRequestOver() {
        // Restarting at page 1 makes initData clear the deleted shops before refilling.
        page_now = 1;
        sendCollectGoodsRequest();
    }
}
