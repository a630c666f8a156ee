/*
 * Shows the user's bank cards as a paged list from Request_BindCardList. bind() wires the
 * RecyclerView, the refresh helper and an adapter that shares listInfo, then requests page 1. A
 * 1151 response goes to initData, which resets or extends listInfo, switches between the list and
 * the no-value view, and turns pull-to-load off once the last page is reached. Clicking an item
 * pushes the "绑定银行卡" fragment and sends it that card under event 320. Event 312 does the same with
 * a null payload, which opens a blank form.
 */
package com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.bindCard;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.andview.refreshview.XRefreshView;
import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.BaseRecycleAdapter;
import com.bradatec.pshlaowu.adpter.comm.OnRItemClick;
import com.bradatec.pshlaowu.adpter.webShop.Adapter_BinkCardList;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.webShop.Entity_BinkCardList;
import com.bradatec.pshlaowu.mRequest.webShop.Request_BindCardList;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.GcXRefreshMode;
import com.bradatec.pshlaowu.utils.GcXRefreshViewUtil;
import com.bradatec.pshlaowu.utils.OnRefreshViewLintener;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.util.ArrayList;
import java.util.List;

public class Fragment_BinkCardList extends BaseFragment implements OnRefreshViewLintener, OnRItemClick {
    private GcXRefreshViewUtil gcXRefreshViewUtil;
    @ViewInject(R.id.ll_NoValue)
    public LinearLayout ll_NoValue;
    @ViewInject(R.id.xrefreshview)
    public XRefreshView xrefreshview;
    @ViewInject(R.id.rv_CartList)
    public RecyclerView recyclerView;
    private Adapter_BinkCardList adapter;
    private List<Entity_BinkCardList.DataSet> listInfo;
    /**
     * Current page number, starting at 1. initData compares it against 1 to decide whether to
     * clear the list first.
     */
    private int page_now;

    @Override
    public void onTopStack() {
        SendPrent(365, getFragmentTag());
    }

    @Override
    public String getFragmentTag() {
        return "银行卡列表";
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_refreshview_comm;
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void bind() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        //刷新数据相关初始化
        gcXRefreshViewUtil = new GcXRefreshViewUtil(xrefreshview,getContext());
        xrefreshview.setHideFooterWhenComplete(true);
        // Pull-to-load stays off until the first page arrives, when initData enables it.
        xrefreshview.setPullLoadEnable(false);

        // The adapter keeps this same list. It is only cleared and appended in place, then
        // followed by notifyDataSetChanged, so the adapter always sees the current items.
        listInfo = new ArrayList<>();
        adapter = new Adapter_BinkCardList(getActivity(),listInfo);
        recyclerView.setAdapter(adapter);

        gcXRefreshViewUtil.setOnRefreshViewLintener(this);
        adapter.setRClick(this);

        page_now = 1;
        sendBankListRequest(page_now);
    }

    /**
     * The parameter shadows the field, so the page sent is whatever the caller passes.
     */
    private void sendBankListRequest(int page_now){
        showAndDismissLoadDialog(true,"");
        SendRequest(new Request_BindCardList(page_now));
    }

    @Override
    public Object onEvent(int instructions, Object obj) {
        switch (instructions){
            case 312:
                getFragActivity().PushFragmentStack("绑定银行卡");
                // The null payload makes Fragment_BindCard's event 320 handler clear its inputs
                // instead of binding a card.
                SendBrotherFragment("绑定银行卡",320,null);

                break;
        }
        return null;
    }

    private CommFragmentActivity getFragActivity(){
        return (CommFragmentActivity) SendPrent(315);
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        // The dialog is dismissed before the switch, so any response type closes it. A 1151 with a
        // failed state leaves the list untouched.
        showAndDismissLoadDialog(false,"");

        Response_Base responseBase=new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()){
            case 1151:
                if (responseBase.getRequestState()){
                    Entity_BinkCardList data=responseBase.getBinkCardList();

                    //初始化控件数据
                    initData(data);
                }

                break;
        }
    }

    private void initData(Entity_BinkCardList data){
        // Page 1 replaces the contents, while later pages append. A null or empty dataset on any
        // page hides the list and shows ll_NoValue.
        if (page_now==1){
            xrefreshview.setPullLoadEnable(true);//获取到数据后开启上拉刷新
            listInfo.clear();
        }

        if(data.getDataset() != null && data.getDataset().size()>0){

            ll_NoValue.setVisibility(View.GONE);
            xrefreshview.setVisibility(View.VISIBLE);


            listInfo.addAll(data.getDataset());
        }else{
            ll_NoValue.setVisibility(View.VISIBLE);
            xrefreshview.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();

        gcXRefreshViewUtil.setPageInfo(data.getPageInfo(),adapter);
        if (data.getPageInfo()!=null){
            gcXRefreshViewUtil.setPageInfo(data.getPageInfo(),adapter);
            // Loading stops once shown rows cover the total. For example, page 2 with page_size
            // "10" and total "15" gives 20 >= 15, so pull-load turns off, while page 1 gives 10 <
            // 15 and stays on. Non-numeric or null strings make parseInt throw
            // NumberFormatException.
            if (page_now*Integer.parseInt(data.getPageInfo().getPage_size()) >= Integer.parseInt(data.getPageInfo().getTotal()) ){
                xrefreshview.setPullLoadEnable(false);
            }
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // Shows and logs the server message, then closes the dialog and ends any running refresh
        // animation.
        Toa(Responedata.getErrorMsg());
        MLog.e(Responedata.getErrorMsg());
        showAndDismissLoadDialog(false,"");
        gcXRefreshViewUtil.completeRefresh();
    }

    @Override
    public void onRefreshLoad(XRefreshView refreshView, GcXRefreshMode refreshMode, int maxItemIndex, int itemIndex) {
        // The page to fetch comes from the stored page info's page_now. Without page info no
        // request goes out, but the refresh is still completed.
        if(gcXRefreshViewUtil.getPageInfo() != null){
            page_now = Integer.parseInt(gcXRefreshViewUtil.getPageInfo().getPage_now());
            sendBankListRequest(page_now);
        }
        gcXRefreshViewUtil.completeRefresh();
    }

    @Override
    public void OnRItemClick(BaseRecycleAdapter<?> adapter, View view, int postion) {
        getFragActivity().PushFragmentStack("绑定银行卡");
        SendBrotherFragment("绑定银行卡",320,listInfo.get(postion));
    }
}
