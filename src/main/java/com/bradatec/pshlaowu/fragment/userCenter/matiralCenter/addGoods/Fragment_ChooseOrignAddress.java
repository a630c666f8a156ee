/*
 * Lets the user pick a place of origin from the work_area list in the shop data (request type
 * 1108), shown with letter headers and an A–Z side bar. The rows are rebuilt from each successful
 * response, and tapping a city sends it with code 341 to the fragment tagged "添加商品" before going
 * back.
 */
package com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.addGoods;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.other.Adapter_Location_City_CityInfo;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.home.Entity_RegionCity;
import com.bradatec.pshlaowu.entity.webShop.Entity_ShopVerson2;
import com.bradatec.pshlaowu.mRequest.webShop.Request_ShopVersion;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.AlphaImageView;
import com.bradatec.pshlaowu.view.ExToaCircleBlank;

import java.util.ArrayList;
import java.util.List;

public class Fragment_ChooseOrignAddress extends BaseFragment implements
        AlphaImageView.OnTouchLetterChangeListenner,Adapter_Location_City_CityInfo.OnItemClickListener{
    @ViewInject(R.id.alphaImageView) public AlphaImageView alphaImageView;
    public ExToaCircleBlank exToa;
    @ViewInject(R.id.listView) public ListView listView;
    /**
     * Flattened rows: a header built from py_first before the first city of each new letter, then
     * the cities themselves, each marked type "1".
     */
    public List<Entity_RegionCity.RegionCity> listInfo;
    private Adapter_Location_City_CityInfo adapter;
    /**
     * Letters that initRegionCity has already given a header.
     */
    protected List<String> py_FirstList = new ArrayList<String>();
    @Override
    public int getLayoutId() {
        return R.layout.fragment_choose_orgin_address;
    }

    @Override
    protected void DataInit() {
        exToa=new ExToaCircleBlank(getActivity());
        alphaImageView.setOnTouchLetterChangeListenner(this);
        adapter=new Adapter_Location_City_CityInfo(getActivity(),listInfo=new ArrayList<Entity_RegionCity.RegionCity>());
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The dialog opened here is closed in onResponseOk for any response type, or in
        // onResponseError.
        showAndDismissLoadDialog(true,null);
        SendRequest(new Request_ShopVersion());
    }

    @Override
    public void onTopStack() {
        SendPrent(242,getFragmentTag());
    }
    private void initRegionCity(Entity_ShopVerson2 data) {
        // Each link down to getWork_area() is null-checked, and if any of them is null the rows
        // stay as they were.
        if(data!=null&&data.getDataset()!=null&&data.getDataset().getWork_area()!=null){
            listInfo.clear();
            // Example: cities with py_first B, B, C give header B, city, city, header C, city,
            // since a letter gets a header only at its first appearance.
            for(Entity_RegionCity.RegionCity all:data.getDataset().getWork_area()){
                if (!py_FirstList.contains(all.py_first)) {
                    py_FirstList.add(all.py_first);
                    listInfo.add((new Entity_RegionCity()).new RegionCity(all.py_first, "0"));
                    all.type = "1";
                    listInfo.add(all);
                } else {
                    all.type = "1";
                    listInfo.add(all);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()){
            case 1108:/**获取商品版本信息**/
                if(response.getRequestState()){
                    Entity_ShopVerson2 data=response.getShopVerson();
                    initRegionCity(data);
                }
                break;
        }
        // Runs for every response type, including failed states, so the dialog never stays open
        // after a reply.
        showAndDismissLoadDialog(false,null);
    }
    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false,null);
        MLog.e(Responedata.getErrorMsg());
        Toa(Responedata.getErrorMsg());
    }
    @Override
    public String getFragmentTag() {
        return "选择产地";
    }
    @Override
    public boolean getAnnotationSate() {
        return true;
    }
    @Override
    public void onTouchLetterChange(MotionEvent event, String s) {
        // The letter popup is skipped for "MoveConfine" and empty strings, but the scan still
        // runs.
        if (!s.equals("MoveConfine")&&!s.equals("")) {
            exToa.exToa(s,800);
        }
        /**滑动A-Z  listView 响应**/
        for (int position = 0; position < listInfo.size(); position++) {
            if (s.equals(listInfo.get(position).region_name)) {
                listView.setSelection(position);
            }
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        exToa.Exhide();
    }
    /**选择产地回调**/
    @Override
    public void onItemClick(View v, Entity_RegionCity.RegionCity data) {
        // Code 341 hands the chosen RegionCity to the fragment tagged "添加商品", and the simulated
        // back then leaves this picker.
        SendBrotherFragment("添加商品", 341,data);
        SendSimulationBack();
    }
}
