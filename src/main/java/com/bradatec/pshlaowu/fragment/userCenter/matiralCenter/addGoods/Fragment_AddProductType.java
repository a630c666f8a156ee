/*
 * Shows a two-level product category picker in one ListView. It requests the shop data once
 * (request type 1108) and lists each Kind's name. A first-level tap replaces those rows with that
 * Kind's ProductType names. The type field decides how a tap is read, and firstIndex keeps the
 * chosen Kind between the two taps, so a second-level tap can build an Entity_ProductType from
 * both levels and send it with code 345 to the fragment tagged "添加商品" before going back; event 320
 * restores the first-level rows.
 */
package com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.addGoods;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.Adpter_popwind_findproject_left_exspinner;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.other.Entity_ProductType;
import com.bradatec.pshlaowu.entity.webShop.Entity_ShopVerson2;
import com.bradatec.pshlaowu.mRequest.webShop.Request_ShopVersion;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.util.ArrayList;
import java.util.List;

public class Fragment_AddProductType extends BaseFragment implements  AdapterView.OnItemClickListener{
    /**
     * Kinds from the last 1108 response; null until it arrives, and both onEvent and onItemClick
     * index into it.
     */
    private List<Entity_ShopVerson2.Dataset.Kind> listSClass;
    @ViewInject(R.id.condition_select_listView) public ListView listView;
    private Adpter_popwind_findproject_left_exspinner adapter;
    /**
     * Row labels shown by the adapter; it is cleared and refilled in place rather than replaced,
     * since the adapter was built with this very object.
     */
    private List<String> listInfo;
    public int type; //  0一级分类   1二级分类；
    /**
     * Position of the Kind tapped at the first level; it picks the Kind in listSClass when a
     * second-level row is tapped.
     */
    private int firstIndex;
    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_publish_two;
    }
    @Override
    protected void DataInit() {
        // listInfo is created inline so this fragment and the adapter share one list.
        adapter=  new Adpter_popwind_findproject_left_exspinner(getActivity(),listInfo=new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        sendGoodsTypeRequest();
    }
    /**获取商品类目**/
    public void sendGoodsTypeRequest(){
        // The loading dialog opened here is closed in onResponseOk or in onResponseError.
        showAndDismissLoadDialog(true,"");
        SendRequest(new Request_ShopVersion());
    }
    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base response = new Response_Base(Responedata);
        showAndDismissLoadDialog(false,"");
        switch (Responedata.getRequestTypeId()) {
            case 1108:/**获取商品版本信息**/
                Entity_ShopVerson2 data = response.getShopVerson();
                initData(data);
                break;
        }
    }

    public void initData(Entity_ShopVerson2 data){
       // Keeps listSClass and the rows in step, so row i is the name of Kind i, which onItemClick
       // relies on.
       if(data!=null&&data.getDataset().getKind()!=null){
           List<Entity_ShopVerson2.Dataset.Kind> listSClass = data.getDataset().getKind();
           this.listSClass= listSClass;
           listInfo.clear();
           for (Entity_ShopVerson2.Dataset.Kind css: listSClass){
               listInfo.add(css.getName());
           }
           adapter.notifyDataSetChanged();
       }
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            // Returns to the first level by setting type back to 0 and rebuilding the rows from
            // listSClass; nothing happens before the first response has arrived.
            case 320:
                if(listSClass!=null){
                    type=0;
                    listInfo.clear();
                    for (Entity_ShopVerson2.Dataset.Kind css: listSClass){
                        listInfo.add(css.getName());
                    }
                    // -1 matches no row position, so no first-level row is checked.
                    adapter.setCheckedIndex(-1);
                }
                break;
        }
        return null;
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false,"");
    }

    @Override
    public String getFragmentTag() {
        return "选择类目";
    }

    @Override
    public void onTopStack() {
        SendPrent(242,getFragmentTag());
    }
    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setCheckedIndex(position);
        // Example: with Kinds [A{a1,a2}, B{b1}], tapping position 1 sends B's name with code 242,
        // sets firstIndex to 1, turns the rows into [b1] and sets type to 1.
        if(type==0){
            /**点击一级类目**/
            SendPrent(242,listInfo.get(position));
            listInfo.clear();
            firstIndex=position;
            List<Entity_ShopVerson2.Dataset.Kind.ProductType> listCssBean =listSClass.get(firstIndex).getList();
            for (Entity_ShopVerson2.Dataset.Kind.ProductType scc: listCssBean){
                listInfo.add(scc.getName());
            }
            adapter.notifyDataSetChanged();
            adapter.setCheckedIndex(-1);
            type=1;
        }else {
            /***点击二级类目**/
            SendSimulationBack();
            Entity_ProductType data=new Entity_ProductType();
            data.fId=listSClass.get(firstIndex).getId();
            data.SId= listSClass.get(firstIndex).getList().get(position).getId();
            data.fName=listSClass.get(firstIndex).getName();
            data.SName=listSClass.get(firstIndex).getList().get(position).getName();
            SendBrotherFragment("添加商品", 345,data);
        }
    }
}
