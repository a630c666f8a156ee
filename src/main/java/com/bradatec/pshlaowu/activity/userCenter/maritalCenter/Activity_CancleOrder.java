/*
 * Lets the user pick a cancel reason for an order and submit it. onBind loads the reasons with
 * Request_ShopVersion; the 1108 response fills both the field list of Reason objects and the
 * popup's list of names in the same order, so one position indexes both. Picking an item stores
 * that position, and the confirm click sends the chosen reason's name with order_id in
 * Request_CancleOrder; a successful 1147 response tells the order list to refresh and closes the
 * screen.
 */
package com.bradatec.pshlaowu.activity.userCenter.maritalCenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommActivity;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.webShop.Entity_ShopVerson2;
import com.bradatec.pshlaowu.eventbus.EventBus_Update;
import com.bradatec.pshlaowu.mRequest.webShop.Request_CancleOrder;
import com.bradatec.pshlaowu.mRequest.webShop.Request_ShopVersion;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.popwind.PopCancleOrder;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.DisplayUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class Activity_CancleOrder extends CommActivity implements PopCancleOrder.OnItemClickListener {
    @ViewInject(R.id.tv_name)
    public TextView tv_name;
    @ViewInject(R.id.ll_chooseReason)
    public LinearLayout ll_chooseReason;
    /**
     * Read from the intent in onBind; null if the opener put no "order_id" extra.
     */
    private String order_id;
    @ViewInject(R.id.tv_Title)
    public TextView tv_Title;


    public static void openActivity(Activity activity,String order_id){
        Intent intent=new Intent(activity,Activity_CancleOrder.class);
        intent.putExtra("order_id",order_id);
        ActivityUtil.setActivityAnimation(activity, AnimationUtil.MyAnimationType.Breathe);
        activity.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancle_order;
    }

    private PopCancleOrder popWind;
    /**
     * Popup width in pixels: the display width from GetDisplayInfo minus 22dp converted with
     * dip2px.
     */
    private int width;
    @Override
    protected void onBind() {
        // Member type 6 gets the "关闭" wording in the title and top bar; every other type keeps the
        // layout's own text.
        if (6==UserComm.userInfo.getMember_type()) {
            tv_Title.setText("选择关闭原因");
            topBar.setTex_title("关闭交易");
        }
        order_id = getIntent().getStringExtra("order_id");
        width= DisplayUtil.GetDisplayInfo(this)[0]-DisplayUtil.dip2px(this,22);
        showAndDismissLoadDialog(true,"");
        SendRequest(new Request_ShopVersion());

    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false,"");
        Response_Base response=new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()){
            // The reason list comes from this response. Until it arrives, list is null and
            // tv_confirm does nothing.
            case 1108:
                if(response.getRequestState()){
                    Entity_ShopVerson2 data = response.getShopVerson();
                    initData(data);
                }
                break;
            // The server message is shown for both outcomes; only success refreshes the order list
            // and closes the screen.
            case 1147:
                Toa(response.getErrMsg());
                if(response.getRequestState()){
                    EventBus_Update event=new EventBus_Update();
                    event.setTag(EventBus_Update.Tag.FlashOrderList);
                    EventBus.getDefault().post(event);
                    finish();
                }
                break;
        }
    }

    /**
     * Reasons as returned by the server; the popup shows their names in this same order.
     */
    private List<Entity_ShopVerson2.Dataset.Reason> list;
    /**
     * Defaults to 0, matching the first reason that initData writes into tv_name, so confirming
     * without opening the popup sends the first reason.
     */
    private int position = 0;
    private void initData(Entity_ShopVerson2 entity_popWindows) {

        if(entity_popWindows!=null){
            if(entity_popWindows.getDataset().getOrder_cancle()!=null){
                list=entity_popWindows.getDataset().getOrder_cancle();
                // This local list of names shadows the field; the field keeps the Reason objects.
                List<String > list=new ArrayList<>();
                for (Entity_ShopVerson2.Dataset.Reason reason : entity_popWindows.getDataset().getOrder_cancle()){
                    list.add(reason.getName());
                }
                tv_name.setText(entity_popWindows.getDataset().getOrder_cancle().get(0).getName());
                // The popup may already exist from a tap on ll_chooseReason before the data
                // arrived; either way it receives the names here.
                if(popWind==null){
                    popWind = new PopCancleOrder(this,ll_chooseReason,width);
                    popWind.setOnItemClickListener(this);
                }
                popWind.setData(list);
            }
        }
    }

    @ClickEvent({R.id.ll_chooseReason,R.id.tv_confirm})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_chooseReason:
                if(popWind==null){
                    popWind = new PopCancleOrder(this,ll_chooseReason,width);
                    popWind.setOnItemClickListener(this);
                }
                popWind.showAndDismiss();
                break;
            case R.id.tv_confirm:
                if(list==null){
                    break;
                }
                showAndDismissLoadDialog(true,"");
                // Sends the reason's name, not an id, together with order_id.
                SendRequest(new Request_CancleOrder(order_id,list.get(position).getName()));
                break;
        }
    }

    @Override
    public void onItemClick(PopCancleOrder popWind, int position) {
        // Saved for the confirm click, which reads the reason at this position.
        this.position=position;
        popWind.dismiss();
        tv_name.setText(list.get(position).getName());
    }
}
