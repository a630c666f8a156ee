/*
 * Shows the user's quotes and opens the shared edit fragment ("新增报价") for adding or editing. The
 * list loads on bind and whenever a sibling sends 264, is filled from response 1074, and the same
 * list object is passed to the editor with 318 for its duplicate check. Opening the editor takes
 * three steps in this order: 240 to clear it, 316 to the parent, then 270 with a Bundle.
 */
package com.bradatec.pshlaowu.fragment.myQuotedPrice;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.labourSkill.Adapter_MyPrice;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.userEntity.Entity_Skill;
import com.bradatec.pshlaowu.mRequest.userRequest.myQuotedPrice.Request_getMyPricelList;
import com.bradatec.pshlaowu.mResponse.userResponse.Response_Skill_List;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.TopBar;

import java.util.ArrayList;
import java.util.List;

public class Fragment_MyPriceList extends BaseFragment implements AdapterView.OnItemClickListener {
    @ViewInject(R.id.listView_myPrice)
     public ListView listView_myPrice;
    //报价列表数据
    protected List<Entity_Skill> list;
    protected Adapter_MyPrice adapter_myPrice;
    @Override
    protected void DataInit() {
     // The list is created once and shared with the adapter; reloads change it in place so the
     // adapter's reference stays valid.
     list=new ArrayList<>();
      adapter_myPrice=new Adapter_MyPrice(getContext(),list);
      listView_myPrice.setAdapter(adapter_myPrice);
    }

    @Override
    public void bind() {
        listView_myPrice.setOnItemClickListener(this);
        // The first load happens when the fragment is bound.
        sendGetPriceListRequest();
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
     switch (eventCode){
         case 264:
             sendGetPriceListRequest();
             break;
     }
        return super.onEvent(eventCode, obj);
    }

    @ClickEvent({R.id.lin_myPrice_addPrice})
    public void onClick(View v){
        switch (v.getId()){
         case R.id.lin_myPrice_addPrice://新增报价
             // Clearing must come before 270, because clearData resets isAdd and the entity that
             // 270 then sets.
             SendBrotherFragment("新增报价",240,null);
            SendPrent(316);
            Bundle bundle=new Bundle();
            bundle.putBoolean("isAdd",true);
             SendBrotherFragment("新增报价",270,bundle);
             break;

        }
    }

    private void sendGetPriceListRequest() {
        showAndDismissLoadDialog(true,"");
        Request_getMyPricelList request_getMyPricelList=new Request_getMyPricelList();
        SendRequest(request_getMyPricelList);
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false,"");
        Toa(Responedata.getErrorMsg());
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        switch (Responedata.getRequestTypeId()){
         //获取报价列表响应
            case 1074:
                Response_Skill_List data = new Response_Skill_List(Responedata);
                if(data.getRequestState()){
                    initData(data.getSkill_List());
                }else{
                    Toa(data.getErrMsg());
                }
                break;
        }
        showAndDismissLoadDialog(false,"");
    }

    private void initData(List<Entity_Skill> skill_list) {
           // The view is emptied even when the response has no entries; the editor only gets the
           // list when it is non-empty, but it holds this same object, so later clears reach it
           // too.
           list.clear();
           adapter_myPrice.notifyDataSetChanged();
         if(skill_list!=null&&skill_list.size()>0){
             list.addAll(skill_list);
             adapter_myPrice.notifyDataSetChanged();
             SendBrotherFragment("新增报价",318,list);
         }
    }

    @Override
    public void onTopStack() {
        // The top bar comes from the parent via 314 and is set only when the parent returns one.
        TopBar topBar = (TopBar) SendPrent(314);
        if (topBar != null) {
            topBar.setLeftMode(1);
            topBar.setRightMode(0);
            topBar.setTex_title(getFragmentTag());
            topBar.setRightTex_RigthDrwable(getResources().getDrawable(R.mipmap.ic_msg_white), 0, 0, 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_myprice;
    }

    @Override
    public String getFragmentTag() {
        return "我的报价";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    //点击报价开启编辑报价页面
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SendBrotherFragment("新增报价",240,null);
        SendPrent(316);
        Bundle bundle=new Bundle();
        // The tapped entry goes by position as a Serializable, with isAdd false so the editor
        // shows delete and fills its fields.
        bundle.putSerializable("entity",list.get(position));
        bundle.putBoolean("isAdd",false);
        SendBrotherFragment("新增报价",270,bundle);
    }
}
