/*
 * Collects a freight template from six text fields plus a chosen area and submits it as a
 * Request_AddGoodsArea. Tapping the area label pushes the city picker onto the host activity's
 * stack. The picker's answer arrives through onEvent 264 as a Bundle: its "ids" become the area
 * value that is sent, and its "names" fill the label. Event 320 loads an existing template and
 * keeps its id, so the same request carries that id. When request type 1167 succeeds, the fragment
 * shows the server message, goes back and posts a FlashList update on EventBus.
 */
package com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.addGoods;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.webShop.Entity_GoodsAreaList;
import com.bradatec.pshlaowu.eventbus.EventBus_Update;
import com.bradatec.pshlaowu.mRequest.webShop.Request_AddGoodsArea;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import de.greenrobot.event.EventBus;

public class Fragment_SetFeeModle extends BaseFragment {

    @ViewInject(R.id.et_title)
    public EditText et_title;
    @ViewInject(R.id.et_piece)
    public EditText et_piece;
    @ViewInject(R.id.et_price)
    public EditText et_price;
    @ViewInject(R.id.et_every_piece)
    public EditText et_every_piece;
    @ViewInject(R.id.et_every_price)
    public EditText et_every_price;
    @ViewInject(R.id.et_full_price)
    public EditText et_full_price;
    @ViewInject(R.id.tv_Area)
    public TextView tv_Area;

    /**
     * Stays null until event 320 supplies an existing template's id, and is sent as it stands, so
     * a template entered from scratch goes out with a null id.
     */
    private String id;
    /**
     * Holds the picker's "ids" string, not the display names; until a selection arrives it is
     * null, and that null is what the request carries.
     */
    private String area;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_set_fee_modle;
    }

    @Override
    public String getFragmentTag() {
        return "设置运费模板";
    }

    @ClickEvent({R.id.tv_Area, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_Area://选择地区
                getFragActivity().PushFragmentStack("选择城市");
                break;
            case R.id.tv_confirm://确认
                sendAddGoodsAreaRequest();
                break;
        }
    }

    /**
     * 添加运费模板请求
     */
    private void sendAddGoodsAreaRequest() {
        // Every field is trimmed first, so a field holding only spaces is sent as an empty string.
        Request_AddGoodsArea request = new Request_AddGoodsArea();
        request.title = et_title.getText().toString().trim();
        request.piece = et_piece.getText().toString().trim();
        request.price = et_price.getText().toString().trim();
        request.every_piece = et_every_piece.getText().toString().trim();
        request.every_price = et_every_price.getText().toString().trim();
        request.full_price = et_full_price.getText().toString().trim();
        request.area = area;
        request.id = id;
        // The loading dialog opened here is closed again in both onResponseOk and onResponseError.
        showAndDismissLoadDialog(true, "");
        SendRequest(request);
    }

    /**
     * Fills the form from a template for editing; the label shows the template's readable area
     * string, but the area field is not touched, so it keeps whatever an earlier picker result
     * set.
     */
    private void initData(Entity_GoodsAreaList.DataSet data) {
        et_title.setText(data.getTitle());//title
        et_piece.setText(data.getPiece());//piece
        et_price.setText(data.getPrice());//price
        et_every_piece.setText(data.getEvery_piece());//every_piece
        et_every_price.setText(data.getEvery_price());//every_price
        et_full_price.setText(data.getFull_price());//full_price
        tv_Area.setText(data.getArea_exp_string());//area_exp_string
    }

    @Override
    public Object onEvent(int event, Object data) {
        switch (event) {
            case 264://选择地区结果
                Bundle bundle = (Bundle) data;
                // A null Bundle leaves both the area ids and the label unchanged.
                if (bundle != null) {
                    area = bundle.getString("ids");
                    tv_Area.setText(bundle.getString("names"));
                }
                break;
            case 320://编辑运费模板
                Entity_GoodsAreaList.DataSet dataSet = (Entity_GoodsAreaList.DataSet) data;
                id = dataSet.getId();
                initData(dataSet);
                break;
        }
        return null;
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        // The dialog is dismissed before the switch, so it closes whatever request type answered.
        showAndDismissLoadDialog(false, "");
        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1167://添加运费模板
                Toa(response.getErrMsg());
                if (response.getRequestState()) {
                    // SendSimulationBack runs before the post, and FlashList is posted on the
                    // default EventBus so any subscriber to that tag learns the template was
                    // saved.
                    SendSimulationBack();
                    EventBus.getDefault().post(new EventBus_Update(EventBus_Update.Tag.FlashList));
                }
                break;
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse ResponeError) {
        Toa(ResponeError.getErrorMsg());
        MLog.e(ResponeError.getErrorMsg());
        showAndDismissLoadDialog(false, "");
    }

    /**
     * Asks the parent through SendPrent(315) and casts the answer to CommFragmentActivity; an
     * answer of another type throws ClassCastException.
     */
    private CommFragmentActivity getFragActivity() {
        return (CommFragmentActivity) SendPrent(315);
    }


    @Override
    public void onTopStack() {
        // Reports this fragment's tag to the parent each time onTopStack is called.
        SendPrent(242, getFragmentTag());
    }

    /**
     * 确定返回时，是否执行注解方法
     */
    @Override
    public boolean getAnnotationSate() {
        return true;
    }
}
