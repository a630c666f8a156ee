/*
 * Shows the shopping cart as a paged, pull-to-refresh list and lets the user select goods to check
 * out or delete them. DataInit wires the RecyclerView, adapter and refresh helper, then loads page
 * 1. Every server reply comes back through onResponseOk, which dispatches on the request type id.
 * page_now and list are shared by the loader, initData and the adapter callbacks, so page_now must
 * be set before sendGetCarRequest runs. An event from the top bar swaps the bottom button between
 * checkout and delete, and click reads that label to decide which request to send.
 */
package com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.car;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.home.webShop.Activity_SureOrder;
import com.bradatec.pshlaowu.adpter.webShop.Adapter_ShoppingCart;
import com.bradatec.pshlaowu.adpter.webShop.Adapter_ShoppingCart_Item;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.webShop.Entity_SureOrder;
import com.bradatec.pshlaowu.eventbus.EventBus_Update;
import com.bradatec.pshlaowu.mRequest.webShop.Request_AddCar;
import com.bradatec.pshlaowu.mRequest.webShop.Request_DelCarGoods;
import com.bradatec.pshlaowu.mRequest.webShop.Request_GetCarData;
import com.bradatec.pshlaowu.mRequest.webShop.Request_SetPayGoods;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.GcXRefreshMode;
import com.bradatec.pshlaowu.utils.GcXRefreshViewUtil;
import com.bradatec.pshlaowu.utils.OnRefreshViewLintener;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.TopBar;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Car extends BaseFragment implements View.OnClickListener,OnRefreshViewLintener,Adapter_ShoppingCart.OnCheckListener {

    @ViewInject(R.id.rv_CartList)
    public RecyclerView recyclerView;
    @ViewInject(R.id.ll_NoValue)
    public LinearLayout ll_NoValue;
    @ViewInject(R.id.xrefreshview)
    public XRefreshView xrefreshview;
    @ViewInject(R.id.checkbox_allSelect)
    public CheckBox checkbox_allSelect;
    @ViewInject(R.id.textview_allPrice)
    public TextView textview_allPrice;
    @ViewInject(R.id.btn_toAccount)
    public TextView btn_toAccount;

    /**
     * Flipped on each tap of the select-all checkbox and passed to the adapter; in this class
     * nothing else sets it, so per-item checks do not update it.
     */
    public boolean isAllCheck;
    protected Adapter_ShoppingCart adapter_shoppingCart;
    /**
     * The instance handed to the adapter in DataInit; initData clears and fills it in place and
     * then notifies the adapter.
     */
    protected List<Entity_SureOrder.SureOrder> list;
    /**
     * 1-based page for the next sendGetCarRequest: reset to 1 before each full reload, and taken
     * from the refresh helper's page info on load-more.
     */
    private int page_now;
    private GcXRefreshViewUtil gcXRefreshViewUtil;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout_car;
    }

    @Override
    protected void DataInit() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        gcXRefreshViewUtil=new GcXRefreshViewUtil(xrefreshview,getContext());
        xrefreshview.setHideFooterWhenComplete(true);
        // Load-more stays off until a first page arrives; initData turns it back on for page 1.
        xrefreshview.setPullLoadEnable(false);
        adapter_shoppingCart=new Adapter_ShoppingCart(getContext(),list=new ArrayList<>());
        adapter_shoppingCart.setOnCheckListener(this);
        gcXRefreshViewUtil.setOnRefreshViewLintener(this);
        recyclerView.setAdapter(adapter_shoppingCart);
        page_now=1;
        sendGetCarRequest();
    }

    private void sendGetCarRequest() {
        // The dialog opened here is closed at the top of onResponseOk or in onResponseError.
        showAndDismissLoadDialog(true,"");
        SendRequest(new Request_GetCarData(page_now));
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false,"");
        Response_Base responseBase=new Response_Base(Responedata);
        // Ids not listed below only close the dialog.
        switch (Responedata.getRequestTypeId()){
            case 1139:
                Toa(responseBase.getErrMsg());
                if(responseBase.getRequestState()){
                }
                break;
            // Only a successful reply with a non-null entity reaches initData; otherwise the list
            // keeps its old contents.
            case 1141:
                if(responseBase.getRequestState()){
                        Entity_SureOrder data = responseBase.getSureOrder();
                        if (data != null) {
                            initData(data);
                        }
                }
                break;
            case 1143:
                Toa(responseBase.getErrMsg());
                // On success the whole cart is refetched from page 1.
                if(responseBase.getRequestState()){
                    page_now=1;
                    sendGetCarRequest();
                }
                break;
            case 1144:
                Toa(responseBase.getErrMsg());
                if(responseBase.getRequestState()){
                    Activity_SureOrder.openActivity(getActivity());
                }
                break;
        }
    }
    /**
     * Page 1 replaces the list and later pages append to it. An empty dataset on any page shows
     * ll_NoValue and hides the refresh view.
     */
    private void initData(Entity_SureOrder data) {
        if (page_now == 1) {
            xrefreshview.setPullLoadEnable(true);
            list.clear();
        }
        if (data.getDataset() != null && data.getDataset().size() > 0) {
            ll_NoValue.setVisibility(View.GONE);
            xrefreshview.setVisibility(View.VISIBLE);
            list.addAll(data.getDataset());
        } else {
            ll_NoValue.setVisibility(View.VISIBLE);
            xrefreshview.setVisibility(View.GONE);
        }
        adapter_shoppingCart.notifyDataSetChanged();
        gcXRefreshViewUtil.setPageInfo(data.getPageInfo(), adapter_shoppingCart);
        if (data.getPageInfo() != null) {
            gcXRefreshViewUtil.setPageInfo(data.getPageInfo(), adapter_shoppingCart);
            // Both strings must be numeric for parseInt. For example, with page_size "10" and
            // total "25", page 3 gives 30 >= 25 and disables load-more, while page 2 gives 20 and
            // keeps it on.
            if (page_now * Integer.parseInt(data.getPageInfo().getPage_size()) >= Integer.parseInt(data.getPageInfo().getTotal())) {
                xrefreshview.setPullLoadEnable(false);//已加载全部，禁止上拉加载
            }
        }
    }

    @Override
    public boolean getEventStatus() {
        return true;
    }
    /**
     * Only the FlashCar tag reloads the cart; the null check comes before the comparison.
     */
    public void onEventMainThread(EventBus_Update event) {
        if(event.getTag()!= null&&event.getTag()== EventBus_Update.Tag.FlashCar){
            page_now=1;
            sendGetCarRequest();
        }
    }
    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        Toa(Responedata.getErrorMsg());
        MLog.e(Responedata.getErrorMsg());
        showAndDismissLoadDialog(false,"");
        gcXRefreshViewUtil.completeRefresh();
    }
    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode){
            case 312:
                // obj must be a Boolean. True sets the top bar to "编辑" and the button to "结算" with
                // the normal drawable; false sets "完成", "删除" and the red drawable. click compares
                // this text against "结算", so the label chosen here decides checkout versus delete.
                boolean isEdit= (boolean) obj;
                // The parent is asked for its TopBar with code 314; a null reply skips only the
                // title change.
                TopBar topBar= (TopBar) SendPrent(314,null);
                if(topBar != null){
                    topBar.setRight_tex(isEdit?"编辑":"完成");
                }
                btn_toAccount.setText(isEdit?"结算":"删除");
                int drawebleId=isEdit? R.drawable.selector_activity_projectdetail_invite_color:R.drawable.selector_activity_projectdetail_invite_color_red;
                btn_toAccount.setBackgroundDrawable(getActivity().getResources().getDrawable(drawebleId));
                break;
        }
        return super.onEvent(eventCode, obj);
    }


    @Override
    public void onTopStack() {
        // Code 340 passes this screen's title to the parent when it reaches the top of the stack.
        SendPrent(340,"购物车");
    }

    @Override
    public String getFragmentTag() {
        return "购物车";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }
    @ClickEvent({R.id.checkbox_allSelect,R.id.btn_toAccount,R.id.ll_NoValue})
    public void click(View view){
        switch (view.getId()){
            case R.id.checkbox_allSelect:
                adapter_shoppingCart.setAllCheck((isAllCheck=!isAllCheck));
                break;
            case R.id.btn_toAccount://结算、删除
                // Ids are collected once for both branches; an empty string means nothing is
                // selected.
                String selectIds=getCheckIds();
                if("结算".equals(btn_toAccount.getText().toString())){
                    if(selectIds.length()>0){
                        sendSetPayGoods(selectIds);
                    }else{
                        Toa("请至少选择一件商品");
                    }

                }else{
                    if(selectIds.length()>0){
                        showAndDismissLoadDialog(true,"");
                        SendRequest(new Request_DelCarGoods(selectIds));
                    }else{
                        Toa("请至少选择一件商品");
                    }
                }
                break;
            // Tapping the empty-state view retries from page 1.
            case R.id.ll_NoValue:
                page_now=1;
                sendGetCarRequest();
                break;
        }
    }

    private void sendSetPayGoods(String selectIds) {
        showAndDismissLoadDialog(true,"");
        SendRequest(new Request_SetPayGoods(selectIds));
    }

    /**
     * Walks every group and each of its goods and joins the selected ids with commas. For example,
     * ids 12 and 15 build "12,15,", which is trimmed to "12,15"; with no selection the result is
     * "".
     */
    private String getCheckIds() {
        StringBuilder stringBuilder=new StringBuilder();
        for(Entity_SureOrder.SureOrder data:list){
            for(Entity_SureOrder.SureOrder.GoodsInfo info:data.getList()){
                if(info.isSelect()){
                    stringBuilder.append(info.getId()+",");
                }
            }
        }
        if(stringBuilder.length()>0){
            stringBuilder.setLength(stringBuilder.length()-1);//清除“，”
        }
        return stringBuilder.toString();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

        }
    }

    @Override
    public void onRefreshLoad(XRefreshView xRefreshView, GcXRefreshMode mode, int pageNowIndex, int pageAllNum) {
        if (gcXRefreshViewUtil.getPageInfo() != null) {
            page_now = Integer.parseInt(gcXRefreshViewUtil.getPageInfo().getPage_now());
            sendGetCarRequest();
        }
        gcXRefreshViewUtil.completeRefresh();
    }

    @Override
    public void onCheck(Adapter_ShoppingCart adapter, List<Entity_SureOrder.SureOrder> list, float allPrice,boolean is_chuLai) {
        // The displayed total must parse as a float. When is_chuLai is true, allPrice replaces the
        // total; otherwise it is added, so "10.5" plus 4 shows "14.5".
        float _price=Float.parseFloat(textview_allPrice.getText().toString().trim())+allPrice;
        textview_allPrice.setText(is_chuLai?""+allPrice:""+_price);
    }

    @Override
    public void onDelete(Adapter_ShoppingCart adapter, int parentPos, int childPos) {
        showAndDismissLoadDialog(true,"");
        // parentPos selects the group in list and childPos the item inside it; only that item's id
        // is sent.
        SendRequest(new Request_DelCarGoods(list.get(parentPos).getList().get(childPos).getId()));
    }

    @Override
    public void onAlterNum(Adapter_ShoppingCart_Item adapter, List<Entity_SureOrder.SureOrder.GoodsInfo> list, int child_pos, int num) {
        Request_AddCar request=new Request_AddCar();
        request.change_num=num+"";
        request.shop_uid=list.get(child_pos).getShop_uid();
        request.g_id=list.get(child_pos).getId();
        request.gcn_id=list.get(child_pos).getGcn_id();
        request.is_one_step="0";
        showAndDismissLoadDialog(true,"");
        SendRequest(request);
    }
}
