/*
 * Shows one tab of paged orders and acts on them. bind builds the list, firstReq loads page 1
 * once, and every server reply comes back through onResponseOk, told apart by request id. Row
 * buttons either open another screen or send a request. Replies that change state post a
 * FlashOrderList event, which makes every tab that has loaded reload from page 1. Tapping a row
 * fetches the order detail and shows it in a dialog. The dialog's goods actions and the refusal
 * popup read the stored detail and a goods position, so detail must be set before they fire.
 */
package com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.order;

import android.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.andview.refreshview.XRefreshView;
import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.home.webShop.Activity_MatrialDetail;
import com.bradatec.pshlaowu.activity.userCenter.Activity_H5Page;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_AddComment;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_CancleOrder;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_ChoosePayType;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_OrderDeliver;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_ReturnGoods;
import com.bradatec.pshlaowu.activity.userCenter.maritalCenter.Activity_ReturnMoneyDetail;
import com.bradatec.pshlaowu.adpter.webShop.Adapter_MineOrder;
import com.bradatec.pshlaowu.adpter.webShop.Adapter_OrderDetail;
import com.bradatec.pshlaowu.adpter.webShop.Adapter_OrderDetailItem;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.webShop.Entity_MineOrder;
import com.bradatec.pshlaowu.entity.webShop.Entity_OrderDetail;
import com.bradatec.pshlaowu.eventbus.EventBus_Update;
import com.bradatec.pshlaowu.mRequest.webShop.Request_AlterPrice;
import com.bradatec.pshlaowu.mRequest.webShop.Request_LookWuliu;
import com.bradatec.pshlaowu.mRequest.webShop.Request_OrderAgree;
import com.bradatec.pshlaowu.mRequest.webShop.Request_OrderDetail;
import com.bradatec.pshlaowu.mRequest.webShop.Request_OrderList;
import com.bradatec.pshlaowu.mRequest.webShop.Request_OrderRefuse;
import com.bradatec.pshlaowu.mRequest.webShop.Request_SureGoods;
import com.bradatec.pshlaowu.mRequest.webShop.Request_SurePay;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.popwind.PopWindowForAlterPrice;
import com.bradatec.pshlaowu.popwind.PopWindowRefuse;
import com.bradatec.pshlaowu.utils.GcXRefreshMode;
import com.bradatec.pshlaowu.utils.GcXRefreshViewUtil;
import com.bradatec.pshlaowu.utils.OnRefreshViewLintener;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.net.IRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 订单列表: one tab of Activity_MineOrder (buyer, types 0-5) or Activity_OrderManager (seller, types 6-14).
 * The type is sent as the list status; tapping an order shows its detail with the refund actions per goods.
 */
public class Fragment_Order extends BaseFragment implements OnRefreshViewLintener, Adapter_MineOrder.OnButtonClickListener,
        Adapter_OrderDetail.OnItemClickListener, PopWindowForAlterPrice.OnSureLinerLiser, PopWindowRefuse.OnSureLinerLiser {

    /** Tab titles by type; 12 is not used by any tab. */
    private static final String[] TITLES = {"全部", "待付款", "待发货", "待收货", "待评价", "退款/售后",
            "全部", "待付款", "待发货", "已发货", "待评价", "退款/售后", "", "交易成功", "交易关闭"};

    /**
     * These views are filled by id through ViewInject and read from bind onward, so nothing may
     * touch them before bind.
     */
    @ViewInject(R.id.rv_CartList)
    public RecyclerView recyclerView;
    @ViewInject(R.id.ll_NoValue)
    public LinearLayout ll_NoValue;
    @ViewInject(R.id.xrefreshview)
    public XRefreshView xrefreshview;

    /**
     * Order status sent with each list request and the index into TITLES, so it must lie between 0
     * and 14.
     */
    private int type;
    /**
     * Sent as "0" for buyer or "1" for seller with each list request and given to both adapters;
     * the detail adapter gets it inverted.
     */
    private boolean isBuyer;
    private boolean isWanted;//页面已显示过
    /**
     * True once the first load was sent. It stops firstReq from repeating and keeps tabs that
     * never loaded from reacting to refresh events.
     */
    private boolean isLoaded;
    /**
     * Page to request next; 1 means the reply replaces the list rather than appending to it.
     */
    private int page_now = 1;
    private List<Entity_MineOrder.DataSet> listInfo;
    private Adapter_MineOrder adapter;
    private GcXRefreshViewUtil gcXRefreshViewUtil;
    /**
     * Order shown in the detail dialog. The dialog's actions and the refusal popup read it later,
     * so it holds the last detail that loaded.
     */
    private Entity_OrderDetail detail;
    private AlertDialog detailDialog;
    private PopWindowForAlterPrice popAlterPrice;
    private PopWindowRefuse popRefuse;

    /**
     * Must be called before the fragment binds, since bind and every request read type and role;
     * returns this so the call can be chained.
     */
    public BaseFragment setType(int type, boolean isBuyer) {
        this.type = type;
        this.isBuyer = isBuyer;
        return this;
    }

    /**
     * Loads the first page once; a call before the view exists is kept and run from bind.
     */
    public void firstReq() {
        isWanted = true;
        // adapter is non-null only after bind, and isLoaded makes every later call do nothing.
        if (adapter != null && !isLoaded) {
            isLoaded = true;
            page_now = 1;
            sendOrderListRequest();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_refreshview_comm;
    }

    @Override
    public void bind() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        gcXRefreshViewUtil = new GcXRefreshViewUtil(xrefreshview, getContext());
        xrefreshview.setHideFooterWhenComplete(true);
        // Loading more stays off until a first page arrives; initData turns it on for page 1.
        xrefreshview.setPullLoadEnable(false);
        // The list is created here and shared with the adapter, so initData edits it in place and
        // then notifies.
        recyclerView.setAdapter(adapter = new Adapter_MineOrder(getActivity(), listInfo = new ArrayList<>(), isBuyer ? "0" : "1"));
        adapter.setOnButtonClickListener(this);
        gcXRefreshViewUtil.setOnRefreshViewLintener(this);
        // The pager's current page loads at once; the others wait for onPageSelected.
        if (isWanted || getUserVisibleHint())
            firstReq();
    }

    private void sendOrderListRequest() {
        Request_OrderList request = new Request_OrderList(type, page_now);
        // Besides status and page, the request carries the role as "0" or "1".
        request.type = isBuyer ? "0" : "1";
        send(request);
    }

    private void send(IRequest request) {
        // Every request shows the loading dialog; onResponseOk and onResponseError both hide it.
        showAndDismissLoadDialog(true, "");
        SendRequest(request);
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        Response_Base response = new Response_Base(Responedata);
        // Unknown request ids fall through the switch, with the loading dialog already hidden.
        switch (Responedata.getRequestTypeId()) {
            case 1145:
                // A failed list reply, or one without a list, changes nothing on screen.
                if (response.getRequestState() && response.getOrderList() != null)
                    initData(response.getOrderList());
                break;
            case 1149:
                if (response.getRequestState())
                    showDetail(response.getOrderDetail());
                else
                    Toa(response.getErrMsg());
                break;
            case 1155://物流信息页
                // On success the result string is opened in the H5 page screen.
                if (response.getRequestState())
                    Activity_H5Page.open(getContext(), response.getResultsByString(), "查看物流");
                else
                    Toa(response.getErrMsg());
                break;
            // 改价、收货、确认付款、同意或拒绝退款: every tab that has loaded reloads
            case 1148:
            case 1150:
            case 1152:
            case 1153:
            case 1171:
                // The server message is shown on success and on failure alike.
                Toa(response.getErrMsg());
                if (response.getRequestState())
                    EventBus.getDefault().post(new EventBus_Update(EventBus_Update.Tag.FlashOrderList));
                break;
        }
    }

    private void initData(Entity_MineOrder data) {
        // Page 1 replaces the list and turns loading more back on, which an earlier last page may
        // have turned off.
        if (page_now == 1) {
            xrefreshview.setPullLoadEnable(true);
            listInfo.clear();
        }
        if (data.getDataset() != null && data.getDataset().size() > 0) {
            listInfo.addAll(data.getDataset());
        }
        // The empty view and the list swap visibility, so exactly one of them shows.
        ll_NoValue.setVisibility(listInfo.size() > 0 ? View.GONE : View.VISIBLE);
        xrefreshview.setVisibility(listInfo.size() > 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
        if (data.getPageInfo() != null) {
            // The helper keeps this page info, and onRefreshLoad reads the next page number from
            // it.
            gcXRefreshViewUtil.setPageInfo(data.getPageInfo(), adapter);
            // Loading more stops once the pages so far cover the total: page 2 with page_size 10
            // and total 17 gives 20 >= 17, so pull-load turns off. Both strings must parse as
            // integers.
            if (page_now * Integer.parseInt(data.getPageInfo().getPage_size()) >= Integer.parseInt(data.getPageInfo().getTotal())) {
                xrefreshview.setPullLoadEnable(false);
            }
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        MLog.e(Responedata.getErrorMsg());
        Toa(Responedata.getErrorMsg());
        // Ends any pull gesture so the refresh spinner does not hang after an error.
        gcXRefreshViewUtil.completeRefresh();
    }

    @Override
    public void onRefreshLoad(XRefreshView xRefreshView, GcXRefreshMode refreshMode, int nowPage, int nextPage) {
        if (gcXRefreshViewUtil.getPageInfo() != null) {
            // The page number comes from the helper's page info as a string, not from nowPage or
            // nextPage; before any page info exists, nothing is sent.
            page_now = Integer.parseInt(gcXRefreshViewUtil.getPageInfo().getPage_now());
            sendOrderListRequest();
        }
        // The refresh view is completed at once, before the reply arrives.
        gcXRefreshViewUtil.completeRefresh();
    }

    /**
     * Orders change tabs when their state changes, so every loaded tab starts again from page 1.
     */
    public void onEventMainThread(EventBus_Update event) {
        // The isLoaded check keeps tabs that were never opened from loading on this event.
        if (event != null && event.getTag() == EventBus_Update.Tag.FlashOrderList && isLoaded) {
            page_now = 1;
            sendOrderListRequest();
        }
    }

    @Override
    public boolean getEventStatus() {
        return true;
    }

    @Override
    public void onClick(Adapter_MineOrder adapter, int position, Adapter_MineOrder.Type type) {
        // position indexes listInfo, the list the adapter shows.
        Entity_MineOrder.DataSet data = listInfo.get(position);
        String order_id = data.getOrder_id();
        switch (type) {
            case ItemClick:
                // The detail comes back as reply 1149 and opens in a dialog.
                send(new Request_OrderDetail(order_id));
                break;
            case GoPay:
                Activity_ChoosePayType.openActivity(getActivity(), order_id);
                break;
            case CancleOrder:
            // Closing an order opens the same screen as cancelling it.
            case ORDER_CLOSE:
                Activity_CancleOrder.openActivity(getActivity(), order_id);
                break;
            case SureGoods:
                send(new Request_SureGoods(order_id));
                break;
            case GoEvaluate:
                Activity_AddComment.openActivity(getActivity(), data);
                break;
            case LookWuLiu:
                send(new Request_LookWuliu(order_id));
                break;
            case SurePay:
                send(new Request_SurePay(order_id));
                break;
            case SendGoods:
                Activity_OrderDeliver.openActivity(getActivity(), order_id);
                break;
            case AlterPrice:
                // The popup is built once and reused. The order id rides on its tag and comes back
                // in onSureForPrice.
                if (popAlterPrice == null) {
                    popAlterPrice = new PopWindowForAlterPrice(getActivity());
                    popAlterPrice.setOnSureLinerLiser(this);
                }
                popAlterPrice.setTag(order_id);
                popAlterPrice.show();
                break;
        }
    }

    private void showDetail(Entity_OrderDetail data) {
        // A null detail shows nothing and keeps the previous detail.
        if (data == null) return;
        detail = data;
        RecyclerView rv = new RecyclerView(getContext());
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The detail adapter gets the opposite flag, so it is true for the seller.
        Adapter_OrderDetail detailAdapter = new Adapter_OrderDetail(getContext(), Collections.singletonList(data), !isBuyer);
        detailAdapter.setOnItemClickListener(this);
        rv.setAdapter(detailAdapter);
        // The dialog is kept so that onItemClick can close it before acting.
        detailDialog = new AlertDialog.Builder(getContext()).setTitle("订单详情").setView(rv)
                .setNegativeButton("返回", null).show();
    }

    @Override
    public void onItemClick(Adapter_OrderDetail adapter, int parentPosition, int childPosition, Adapter_OrderDetailItem.Type type) {
        // A null action type does nothing and the dialog stays open.
        if (type == null) return;
        detailDialog.dismiss();
        String order_id = detail.getOrder_id();
        // childPosition indexes the goods of the stored detail. It is read before the switch, so
        // every action needs a valid position, ApplyAfter included.
        String goods_id = detail.getList().get(childPosition).getG_id();
        switch (type) {
            case ApplyReturnMoney:
                // One screen serves three actions; only ApplyReturnMoney passes true.
                Activity_ReturnMoneyDetail.openActivity(getActivity(), detail, childPosition, true);
                break;
            case FixGoodsMess:
            case ButtonClck:
                Activity_ReturnMoneyDetail.openActivity(getActivity(), detail, childPosition, false);
                break;
            case ApplyAfter:
                Activity_ReturnGoods.openActivity(getActivity(), order_id);
                break;
            case Agree:
                send(new Request_OrderAgree(order_id, goods_id));
                break;
            case Refuse:
                if (popRefuse == null) {
                    popRefuse = new PopWindowRefuse(getActivity());
                    popRefuse.setOnSureLinerLiser(this);
                }
                // The popup keeps the goods position and hands it back in onSureForPrice, where it
                // is looked up again in detail.
                popRefuse.setType(type, childPosition);
                popRefuse.show();
                break;
            case SureReceiverGoods:
                // With a goods id the receipt is confirmed for one item; the list row sends only
                // the order id.
                send(new Request_SureGoods(order_id, goods_id));
                break;
            case ItemClick:
                Activity_MatrialDetail.openActivity(getActivity(), goods_id);
                break;
        }
    }

    //修改价格
    @Override
    public void onSureForPrice(PopWindowForAlterPrice pop, String price) {
        pop.dismiss();
        // The tag set when the popup opened gives the order id, so the price goes to that order.
        send(new Request_AlterPrice((String) pop.getTag(), price));
    }

    //拒绝退款理由
    @Override
    public void onSureForPrice(PopWindowRefuse pop, String note) {
        pop.dismiss();
        // Order and goods come from the stored detail and the position the popup kept.
        send(new Request_OrderRefuse(detail.getOrder_id(), detail.getList().get(pop.getPosition()).getG_id(), note));
    }

    @Override
    public String getFragmentTag() {
        // type indexes TITLES; type 12 gives an empty title.
        return TITLES[type];
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }
}
