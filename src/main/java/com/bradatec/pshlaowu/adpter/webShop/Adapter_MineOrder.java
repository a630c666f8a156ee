/*
 * RecyclerView adapter for an order list. Each row shows the shop, status and totals, a nested
 * list of the order's goods, and up to three action buttons chosen by order status and by whether
 * the viewer is the seller. Binding stores the row position as each clickable view's plain tag and
 * an action Type under a keyed tag. onClick reads both back and reports them to the registered
 * OnButtonClickListener. Taps on goods in the nested list reach the same listener as ItemClick.
 */
package com.bradatec.pshlaowu.adpter.webShop;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.BaseRecycleAdapter;
import com.bradatec.pshlaowu.adpter.comm.RViewHold;
import com.bradatec.pshlaowu.entity.webShop.Entity_MineOrder;
import com.bradatec.pshlaowu.view.MyListView;

import java.util.List;

public class Adapter_MineOrder extends BaseRecycleAdapter<Entity_MineOrder.DataSet> implements View.OnClickListener,AdapterView.OnItemClickListener {

    /**
     * Role of the viewer: "1" means seller, and any other value, including null, means buyer.
     */
    private String type;
    public Adapter_MineOrder(Context context, List<Entity_MineOrder.DataSet> list,String type) {
        super(context, list);
        this.type=type;
    }

    @Override
    protected int getItemVieRes(int itemType) {
        return R.layout.adapter_mine_order;
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_MineOrder.DataSet data, RViewHold ViewHold) {
        // Refreshes the nested goods list and its stored row position before the outer views are
        // bound.
        initList(ViewHold,postion,data);

        ViewHold.setImageViewUrl(R.id.iv_logo,data.getShop_logo())
                .setText(R.id.tv_status,data.getOrder_goods_status_exp())
                .setText(R.id.tv_Name,data.getShop_name_exp())
                .setText(R.id.tv_buy_num_exp,data.getBuy_num_exp())
                .setText(R.id.tv_free,data.getFee_price_exp())
                .setText(R.id.tv_price_exp,data.getPrice_exp());
        // onClick expects each view's plain tag to be an Integer row index, which these calls
        // supply along with the click listener.
        ViewHold.setViewOnlickEvent(R.id.tv_right,postion,this);
        ViewHold.setViewOnlickEvent(R.id.tv_left,postion,this);
        ViewHold.setViewOnlickEvent(R.id.ll_Item,postion,this);
        ViewHold.setViewOnlickEvent(R.id.tv_center,postion,this);

        // Hides the button bar before the status switch, so a null or unmatched status leaves it
        // hidden and a recycled row never keeps the previous order's buttons.
        ViewHold.setViewVisbleByGone(R.id.ll_butt, false);
         initButt(ViewHold,data.getOrder_goods_status(),data);
    }

    /**
     * Reuses a recycled row's child adapter and updates its row position and goods. Only a list
     * view with no adapter gets a new Adapter_MineOrderItem.
     */
    private void initList(RViewHold viewHold, int postion, Entity_MineOrder.DataSet data) {
        MyListView listView= (MyListView)viewHold.getView(R.id.listView);
        listView .setOnItemClickListener(this);
        ListAdapter temp= listView.getAdapter();
        Adapter_MineOrderItem ChildAdapter;
        if(temp!=null){
            ChildAdapter=(Adapter_MineOrderItem) temp;
            ChildAdapter .setPosition(postion);
            ChildAdapter .setList(data.getList());
        }else{
            ChildAdapter=new Adapter_MineOrderItem(context,data.getList(),postion);
            listView.setAdapter(ChildAdapter);
        }
    }


    /**订单1是卖家，否则是买家*/
    public boolean IsSeller(){
        return "1".equals(type);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The nested list has no link to its outer row, so the row index comes from the child
        // adapter's stored position. The tapped goods index is dropped and the tap is reported as
        // ItemClick.
        int parentPos=((Adapter_MineOrderItem)parent.getAdapter()).getPosition();
        if(onButtonClickListener!=null)
        onButtonClickListener.onClick(this,parentPos,Type.ItemClick);
    }

    /**订单状态0 待买家付款-2 待卖家发货3，卖家已发货 4 待评价-1 订单关闭5 退款/售后6订单成功*/
    //但是0 待付款也有卖家状态的！
    private void initButt(RViewHold viewHold, String order_goods_status, Entity_MineOrder.DataSet data) {
        // A null status returns with the bar still hidden from the bind step. Status strings that
        // match no case also leave it hidden.
        if(order_goods_status==null)return;
        switch (order_goods_status){
            //待买家付款
            case NO_PAY:
                // Awaiting payment: the seller sees left SurePay, center AlterPrice and right
                // ORDER_CLOSE. The buyer sees only center GoPay and right CancleOrder, with left
                // gone.
                viewHold.setViewVisbleByGone(R.id.ll_butt, true)
                        .setViewVisbleByGone(R.id.tv_left,IsSeller())
                        .setViewVisbleByGone(R.id.tv_center, true)
                        .setText(R.id.tv_center,IsSeller()?"修改价格":"付款")
                        .setText(R.id.tv_right,IsSeller()?"关闭交易":"取消订单")
                        .setText(R.id.tv_left,"确认付款")
                        .setTag(R.id.tv_center,IsSeller()?Type.AlterPrice:Type.GoPay,R.id.tv_center)
                        .setTag(R.id.tv_left,Type.SurePay,R.id.tv_left)
                        .setTag(R.id.tv_right,IsSeller()?Type.ORDER_CLOSE:Type.CancleOrder,R.id.tv_right)
                        .setViewVisbleByGone(R.id.tv_right,true);
                break;
            //待卖家发货
            case NO_SEND:
                // Awaiting shipment: the bar appears only for the seller, with just the right
                // button, tagged SendGoods.
                viewHold.setViewVisbleByGone(R.id.ll_butt,IsSeller())
                        .setViewVisbleByGone (R.id.tv_left, false)
                        .setViewVisbleByGone (R.id.tv_center, false)
                        .setText(R.id.tv_right,"发货")
                        .setTag(R.id .tv_right, Type.SendGoods, R.id.tv_right)
                        .setViewVisbleByGone(R.id.tv_right,true);
                break;
            //卖家已发货
            case HAS_SEND:
                // Shipped: a buyer sees center tagged LookWuLiu and right tagged SureGoods, so
                // tapping right in row 4 reports (adapter, 4, SureGoods). A seller sees only
                // right, tagged LookWuLiu.
                viewHold.setViewVisbleByGone(R.id.ll_butt, true)
                        .setViewVisbleByGone(R.id.tv_left, false)
                         .setViewVisbleByGone(R.id.tv_center, !IsSeller())
                        .setText(R.id.tv_center,"查看物流")

                        //买家是确认收货，卖家是查看物流
                        .setText(R.id.tv_right,!IsSeller()?"确认收货":"查看物流")
                        .setTag(R.id.tv_center, Type.LookWuLiu, R.id.tv_center)
                        .setTag(R.id .tv_right,!IsSeller()?Type.SureGoods: Type.LookWuLiu, R.id.tv_right)
                        .setViewVisbleByGone(R.id.tv_right,true);
                break;
            // 待评价
            case NO_EVALUATE:
                //排除已经评价的
                viewHold.setViewVisbleByGone(R.id.ll_butt,"0".equals(data.getIs_already_comment()))
                        .setViewVisbleByGone(R.id.tv_left, false)
                        .setViewVisbleByGone(R.id.tv_center, false)
                        .setText(R.id.tv_right,"去评价")
                        .setTag(R.id .tv_right, Type.GoEvaluate, R.id.tv_right)
                        .setViewVisbleByGone(R.id.tv_right,!IsSeller());
                break;
            // 订单关闭
            case ORDER_CLOSE:
                // Closed, successful and refund orders show no buttons, and the bar is hidden
                // again explicitly.
                viewHold.setViewVisbleByGone(R.id .ll_butt, false);
                break;
            // 交易成功
            case ORDER_SUCCESS:
                viewHold.setViewVisbleByGone(R.id .ll_butt, false);
                break;
            // 退款/售后
            case RETURN_MONEY:
                viewHold.setViewVisbleByGone(R.id.ll_butt, false);
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // Each branch reports only when a listener is set and the plain tag is an Integer;
        // otherwise the tap is ignored. Button Types come from the keyed tag set in initButt,
        // while the whole-row view always reports ItemClick.
        switch (v.getId()){
            case R.id.tv_right:
                if(onButtonClickListener!=null&&v.getTag() instanceof Integer)
                    onButtonClickListener.onClick(this,(Integer) v.getTag(),(Type)v.getTag(R.id.tv_right));
                break;
            case R.id.tv_left:
                if(onButtonClickListener!=null&&v.getTag() instanceof Integer)
                    onButtonClickListener.onClick(this,(Integer) v.getTag(),(Type)v.getTag(R.id.tv_left));
                break;
            case R.id.ll_Item:
                if(onButtonClickListener!=null&&v.getTag() instanceof Integer)
                    onButtonClickListener.onClick(this,(Integer) v.getTag(),Type.ItemClick);
                break;
            case R.id.tv_center:
                if(onButtonClickListener!=null&&v.getTag() instanceof Integer)
                    onButtonClickListener.onClick(this,(Integer) v.getTag(),(Type)v.getTag(R.id.tv_center));
                break;
        }
    }


    /**订单状态0 待买家付款-2 待卖家发货3，卖家已发货 4 待评价-1 订单关闭5 退款/售后6订单成功*/
    public static final String NO_PAY="0";
    public static final String NO_SEND="2";
    public static final String HAS_SEND="3";
    public static final String RETURN_MONEY="5";
    public static final String ORDER_SUCCESS="6";
    public static final String ORDER_CLOSE="-1";
    public static final String NO_EVALUATE="4";

    /**
     * Public and possibly null. With no listener set, every button and item tap is dropped.
     */
    public OnButtonClickListener onButtonClickListener;
    public interface  OnButtonClickListener{void onClick(Adapter_MineOrder adapter, int position, Type type );}

      /**
       * Action codes passed to the listener. initButt assigns the button codes, and ItemClick
       * comes from taps on the row or on a nested goods item.
       */
      public enum Type {ItemClick,SurePay,GoPay,CancleOrder,SendGoods,SureGoods,GoEvaluate
      ,AlterPrice,ORDER_CLOSE,AlpayReturnMoney,LookWuLiu,LookReturnMoney,AgreeReturnMoney,DefuseReturnMoney}
    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }
}
