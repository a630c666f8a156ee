/*
 * Edits the user's bank name and card number and sends them as a user-info update
 * (Request_UpdateShopUserInfo). The fields are locked and the confirm button hidden once the
 * user's is_bank value shows a card is already on record. Event 320 fills the form with a chosen
 * DataSet or clears it for a blank form. A successful update re-requests the user's info. An
 * EventUpdate then pushes the "银行卡待验证" fragment, sends it event 320 and removes this fragment from
 * the stack.
 */
package com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.bindCard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.base.baseExpand.BindBaseFragment;
import com.bradatec.pshlaowu.comm.user.RequestUserInfo;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.databinding.FragmentBindCardBinding;
import com.bradatec.pshlaowu.entity.webShop.Entity_BinkCardList;
import com.bradatec.pshlaowu.eventbus.EventUpdate;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_UpdateShopUserInfo;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

public class Fragment_BindCard extends BindBaseFragment<FragmentBindCardBinding>{

    @Override
    public void onTopStack() {
        // Passes this fragment's tag to the parent under instruction 242 each time the fragment
        // reaches the top of the stack.
        SendPrent(242, getFragmentTag());
    }

    @Override
    public String getFragmentTag() {
        // Putting the literal first keeps a null is_bank from throwing. Only "1" yields "银行卡",
        // while "2", null or anything else yields "绑定银行卡".
        return  "1".equals(UserComm.userInfo.is_bank)?"银行卡":"绑定银行卡";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bind_card;
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // userInfo is read only when online. At creation only is_bank "1" locks the form, whereas
        // event 320 below also locks it for "2".
        if (UserComm.IsOnLine()){
            if ("1".equals(UserComm.userInfo.is_bank)){
                B.etGoodsBankName.setEnabled(false);
                B.etGoodsBankCard.setEnabled(false);
                B.tvConfirm.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public Object onEvent(int instructions, Object obj) {
        switch (instructions){
            case 320://初始化数据item
                // A null payload, as sent by the list's event 312, means a new card, so both
                // inputs are emptied rather than bound.
                if (obj==null){
                    clearData();
                }else {
                    Entity_BinkCardList.DataSet dataSet= (Entity_BinkCardList.DataSet) obj;
                    B.setUser(dataSet);


                    // Locking happens after the binding, so the selected card's values stay
                    // visible but can't be edited or resubmitted.
                    if ("1".equals(UserComm.userInfo.is_bank)||"2".equals(UserComm.userInfo.is_bank)){
                        B.etGoodsBankName.setEnabled(false);
                        B.etGoodsBankCard.setEnabled(false);
                        B.tvConfirm.setVisibility(View.GONE);
                    }
                }

                break;
        }
        return null;
    }

    public void clearData(){
        B.etGoodsBankName.setText("");
        B.etGoodsBankCard.setText("");
    }

    @Override
    public boolean getEventStatus() {
        return true;
    }

    public void onEventMainThread(EventUpdate event) {
        //事件分发到fragment
        getFragActivity().PushFragmentStack("银行卡待验证");
        SendBrotherFragment("银行卡待验证",320,null);

        stackRemoveSlef();
    }

    @ClickEvent({R.id.tv_confirm})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_confirm:
                sendBindCardRequest();
                break;
        }
    }

    private void sendBindCardRequest(){
        // The request carries the user's uid plus the two inputs, trimmed of surrounding
        // whitespace.
        Request_UpdateShopUserInfo request=new Request_UpdateShopUserInfo(UserComm.userInfo.getUid());
        request.goods_bank_name=B.etGoodsBankName.getText().toString().trim();
        request.goods_bank_card=B.etGoodsBankCard.getText().toString().trim();

        // The loading dialog opened here is closed in both onResponseOk and onResponseError.
        showAndDismissLoadDialog(true,"");
        SendRequest(request);
    }

    @Override
    public void onResponseOk(final BaseHttpResponse Responedata) {
        super.onResponseOk(Responedata);

        Response_Base response=new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()){
            case 1007:
                // Only type id 1007 is handled. On success, sendGetUserInfo(true) re-fetches user
                // info so UserComm.userInfo picks up the change.
                if (response.getRequestState()){
                    Toa("修改信息成功");

                    RequestUserInfo.CreateObj().sendGetUserInfo(true);
                }else {
                    Toa("修改信息失败");
                }
                break;

        }

        // Sits after the switch, so the dialog closes for any request type id, not only 1007.
        showAndDismissLoadDialog(false,null);
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        super.onResponseOk(Responedata);

        showAndDismissLoadDialog(false,null);
        Toa("修改信息失败");
    }

    private CommFragmentActivity getFragActivity(){
        // Instruction 315 is expected to answer with the hosting CommFragmentActivity; the cast
        // throws ClassCastException if it answers with anything else.
        return (CommFragmentActivity) SendPrent(315);
    }
}
