/*
 * Shows a paged, pull-to-refresh list of freight templates and sends a tapped template either back
 * to the goods-adding screen or into the template editor. bind sets up the recycler, the refresh
 * helper and an adapter over listInfo, then requests page 1. Response 1166 feeds initData, which
 * appends rows and decides whether more pages can load. page_now is shared between sending and
 * paging, and initData relies on it still holding the page that was requested. Event 320 sets
 * isReturn, which decides what a row tap does.
 */
package com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.feeModel;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.andview.refreshview.XRefreshView;
import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.BaseRecycleAdapter;
import com.bradatec.pshlaowu.adpter.comm.OnRItemClick;
import com.bradatec.pshlaowu.adpter.webShop.Adapter_FeeModeList;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.webShop.Entity_GoodsAreaList;
import com.bradatec.pshlaowu.eventbus.EventBus_Update;
import com.bradatec.pshlaowu.mRequest.webShop.Request_GoodsAreaList;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.GcXRefreshMode;
import com.bradatec.pshlaowu.utils.GcXRefreshViewUtil;
import com.bradatec.pshlaowu.utils.OnRefreshViewLintener;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.util.ArrayList;
import java.util.List;

public class Fragment_FeeModelList extends BaseFragment implements OnRefreshViewLintener,OnRItemClick {

    @ViewInject(R.id.rv_CartList)
    public RecyclerView recyclerView;
    @ViewInject(R.id.xrefreshview)
    public XRefreshView xrefreshview;
    @ViewInject(R.id.ll_NoValue)
    public LinearLayout ll_NoValue;
    private GcXRefreshViewUtil gcXRefreshViewUtil;
    private Adapter_FeeModeList adapter;
    private List<Entity_GoodsAreaList.DataSet> listInfo;
    private int page_now;
    private boolean isReturn;

    @Override
    public int getLayoutId() {
        return R.layout.include_refreshview_comm;
    }

    @Override
    public void bind() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        gcXRefreshViewUtil = new GcXRefreshViewUtil(xrefreshview, getContext());

        xrefreshview.setHideFooterWhenComplete(true);
        // Pull-load stays off until the first page arrives; initData turns it on for page 1 and
        // off again once every row is loaded.
        xrefreshview.setPullLoadEnable(false);

        recyclerView.setAdapter(adapter=new Adapter_FeeModeList(getContext(), listInfo = new ArrayList<>()));
        gcXRefreshViewUtil.setOnRefreshViewLintener(this);

        adapter.setRClick(this);
        page_now=1;
        sendRequest(page_now);
    }

    private void sendRequest(int page_now) {
        // The loading dialog is closed in both onResponseOk and onResponseError.
        showAndDismissLoadDialog(true,"");
        SendRequest(new Request_GoodsAreaList(page_now));
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false,"");
        Response_Base responseBase=new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()){
            case 1166:{
                // When the request state is false the list is left unchanged and no message is
                // shown.
                if(responseBase.getRequestState()){
                    Entity_GoodsAreaList data=responseBase.getGoodsAreaList();
                    initData(data);
                }
            }
            break;
        }
    }

    private void initData(Entity_GoodsAreaList data) {
        // Page 1 starts a fresh list, so a FlashList reload replaces rows instead of duplicating
        // them.
        if(page_now==1){ xrefreshview.setPullLoadEnable(true); listInfo.clear();}
        if(data.getDataset()!=null&&data.getDataset().size()>0){
            ll_NoValue.setVisibility(View.GONE);
            xrefreshview.setVisibility(View.VISIBLE);
            listInfo.addAll(data.getDataset());
        }else{ ll_NoValue.setVisibility(View.VISIBLE);xrefreshview.setVisibility(View.GONE);}
        adapter.notifyDataSetChanged();
        gcXRefreshViewUtil.setPageInfo(data.getPageInfo(), adapter);
        if(data.getPageInfo()!=null){
            gcXRefreshViewUtil.setPageInfo(data.getPageInfo(), adapter);
            // Page size and total arrive as strings, and a non-numeric value throws
            // NumberFormatException. Example: with page_size "10" and total "25", page 2 gives 20
            // < 25 and loading stays on, while page 3 gives 30 >= 25 and turns it off.
            if(page_now*Integer.parseInt(data.getPageInfo().getPage_size())>=Integer.parseInt(data.getPageInfo().getTotal())){
                xrefreshview.setPullLoadEnable(false);
            }
        }
    }

    public void onEventMainThread(EventBus_Update event) {
        // Only the FlashList tag reacts; it reloads from page 1, which clears the list in
        // initData.
        if (event != null && EventBus_Update.Tag.FlashList == event.getTag()) {
            page_now = 1;
            sendRequest(page_now);
        }
    }
    @Override
    public boolean getEventStatus() {
        return true;
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        Toa(Responedata.getErrorMsg());
        MLog.e(Responedata.getErrorMsg());
        showAndDismissLoadDialog(false,"");
        gcXRefreshViewUtil.completeRefresh();
    }

    //刷新请求
    @Override
    public void onRefreshLoad(XRefreshView xRefreshView, GcXRefreshMode refreshMode, int nowPage, int nextPage) {
        if(gcXRefreshViewUtil.getPageInfo()!=null){
            // The next page number comes from the refresh helper's stored page info rather than
            // being incremented here; with no page info yet, nothing is sent.
            page_now=Integer.parseInt(gcXRefreshViewUtil.getPageInfo().getPage_now());
            sendRequest(page_now);
        }
        gcXRefreshViewUtil.completeRefresh();
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode){
            case 312: {
                getFragActivity().PushFragmentStack("设置运费模板");
            }
            break;
            case 320:{
                // The cast unboxes obj, so this event must carry a Boolean.
                isReturn= (boolean) obj;
            }
            break;
        }
        return null;
    }

    private CommFragmentActivity getFragActivity() {
        CommFragmentActivity activity = (CommFragmentActivity) SendPrent(315);
        return activity;
    }

    @Override
    public void onTopStack() {
        SendPrent(365, getFragmentTag());
    }

    @Override
    public String getFragmentTag() {
        return "选择运费模板";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void OnRItemClick(BaseRecycleAdapter<?> adapter, View view, int postion) {

        // With isReturn set, the tapped template goes back with code 370 to "添加商品"; otherwise the
        // editor is pushed and receives the template with code 320.
        if(isReturn){
            //商品添加
            SendSimulationBack();
            SendBrotherFragment("添加商品",370,listInfo.get(postion));
        }else {
            getFragActivity().PushFragmentStack("设置运费模板");
            SendBrotherFragment("设置运费模板", 320, listInfo.get(postion));
        }
    }
}
