/*
 * Lists the user's delivery addresses and handles their management: loading the list, deleting
 * after a confirmation dialog, setting the default, and opening the form for a new or existing
 * address. Each request shows the loading dialog, and onResponseOk dismisses it after its switch.
 * A successful delete, set-default or save response starts a fresh list request, so the rows on
 * screen come from the server, not from local edits. When the parent reports that the screen was
 * opened to choose an address, tapping a row posts that address on EventBus as SetOrderAddress and
 * goes back.
 */
package com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.address;

import android.view.View;
import android.widget.ListView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.webShop.Adapter_AllAddress;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.webShop.goods.Entity_FullAddress;
import com.bradatec.pshlaowu.eventbus.EventBus_Update;
import com.bradatec.pshlaowu.mRequest.webShop.Request_AllAddress;
import com.bradatec.pshlaowu.mRequest.webShop.Request_DelAddress;
import com.bradatec.pshlaowu.mRequest.webShop.Request_SetDefaultAddress;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class Fragment_AllAddress extends BaseFragment implements View.OnClickListener, BaseDialog.ExDialogCallBack, Adapter_AllAddress.OnItemClickListener {


    @ViewInject(R.id.listView)
    public ListView listView;

    /**
     * Read once in DataInit from SendPrent(363); when true, a row tap returns the address instead
     * of doing nothing.
     */
    private boolean isReturnSureOrder;

    private Adapter_AllAddress adapter;
    /**
     * The list passed to the adapter's constructor; initData refills it in place rather than
     * replacing the reference.
     */
    private List<Entity_FullAddress> listInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout_all_address;
    }

    @Override
    protected void DataInit() {
        // The adapter and listInfo are created before the first request is sent, so the response
        // has a list to fill.
        listView.setAdapter(adapter = new Adapter_AllAddress(getActivity(), listInfo = new ArrayList<Entity_FullAddress>()));
        adapter.setOnItemClickListener(this);
        sendAllAddressRequest();
        // The parent's answer is cast to boolean, and unboxing fails if that answer is null.
        isReturnSureOrder = (boolean) SendPrent(363);
    }

    private void sendAllAddressRequest() {
        Request_AllAddress request = new Request_AllAddress();
        showAndDismissLoadDialog(true, "");
        SendRequest(request);
    }


    @Override
    @ClickEvent({R.id.addAddress})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addAddress://新增地址
                getFragActivity().PushFragmentStack("新增收货地址");
                // With null as data, the form's event 320 handler clears its fields, so the form
                // opens empty for a new address.
                SendBrotherFragment("新增收货地址", 320, null);
                break;
        }
    }

    @Override
    public Object onEvent(int event, Object data) {
        switch (event) {
            // The address form sends event 264 after a successful save, and the list is requested
            // again.
            case 264://更新地址
                sendAllAddressRequest();
                break;
        }
        return null;
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1122:
                Toa(response.getErrMsg());
                if (response.getRequestState()) {
                    sendAllAddressRequest();
                }
            case 1121:
                // Only a successful list response refills the rows; a failed one leaves the
                // previous rows on screen.
                if (response.getRequestState()) {
                    List<Entity_FullAddress> listData = response.getAllAddress();
                    initData(listData);
                }
                break;
            case 1123:
                Toa(response.getErrMsg());
                if (response.getRequestState()) {
                    sendAllAddressRequest();
                }
                break;
            case 1138:
                Toa(response.getErrMsg());
                if (response.getRequestState()) {
                    sendAllAddressRequest();
                }
                break;
        }
        // Dismissed after the switch, whatever the request type.
        showAndDismissLoadDialog(false, "");
    }

    private void initData(List<Entity_FullAddress> listData) {
        // The empty-view placeholder is attached on the first refill only; later calls find it
        // already set.
        if (listView.getEmptyView() == null) {
            AppUtil.setListViewNoValueView(listView, this);
        }
        listInfo.clear();
        // A null or empty list leaves listInfo empty, and the ListView then shows the placeholder.
        if (listData != null && listData.size() > 0) {
            listInfo.addAll(listData);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResponseError(BaseHttpResponse ResponeError) {
        showAndDismissLoadDialog(false, "");
        Toa(ResponeError.getErrorMsg());
        MLog.e(ResponeError.getErrorMsg());
    }

    private CommFragmentActivity getFragActivity() {
        return (CommFragmentActivity) SendPrent(315);
    }


    @Override
    public void onTopStack() {
        SendPrent(242, getFragmentTag());
    }

    @Override
    public String getFragmentTag() {
        return "管理收货地址";
    }

    /**
     * 确定返回时，是否执行注解方法
     */
    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void OnExitClick(BaseDialog dialog, View v) {
        dialog.dismiss();
    }

    @Override
    public void OnBottomBtnClick(BaseDialog dialog, int which, View v) {
        dialog.dismiss();
        // Only button index 2 deletes; the address id comes from the tag set on the dialog when it
        // was opened.
        if (which == 2) {//删除地址
            String address_id = (String) dialog.getDialog_Tag();
            sendDelAddressRequest(address_id);
        }
    }

    private void sendDelAddressRequest(String address_id) {
        Request_DelAddress request = new Request_DelAddress(address_id);
        showAndDismissLoadDialog(true, "");
        SendRequest(request);
    }


    @Override
    public void onItemClick(Adapter_AllAddress adapter, Adapter_AllAddress.Type type, int position) {
        switch (type) {
            case Click://点击事件
                // Outside order selection, a plain tap does nothing.
                if (isReturnSureOrder) {//回传收货地址
                    EventBus_Update event = new EventBus_Update();
                    event.setTag(EventBus_Update.Tag.SetOrderAddress);
                    event.setData(listInfo.get(position));
                    EventBus.getDefault().post(event);
                    // The event is posted before SendSimulationBack runs.
                    SendSimulationBack();
                }
                break;
            case Alter://编辑收货地址
                getFragActivity().PushFragmentStack("新增收货地址");
                // The selected Entity_FullAddress goes to the form as event 320 data, which
                // prefills the fields and keeps the id for the save request.
                SendBrotherFragment("新增收货地址", 320, listInfo.get(position));
                break;
            case Delete://删除收货地址
                SimpleDialog simpleDialog = new SimpleDialog(getActivity());
                simpleDialog
                        .setContextTex("您确认要删除该收货地址吗?")
                        .setTopVisibility(false)
                        .setCallBack(this)
                        .show();
                // The tag is set after show(); OnBottomBtnClick reads it back when the user
                // confirms.
                simpleDialog.setDialog_Tag(listInfo.get(position).getId());
                break;
            default:
                break;
        }
    }

    @Override
    public void onSetDefault(Adapter_AllAddress adapter, int position, String isDefault) {
        Request_SetDefaultAddress request = new Request_SetDefaultAddress(listInfo.get(position).getId());
        showAndDismissLoadDialog(true, "");
        SendRequest(request);
    }
}
