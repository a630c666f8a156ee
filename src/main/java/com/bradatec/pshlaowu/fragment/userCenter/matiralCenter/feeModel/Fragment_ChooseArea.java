/*
 * Lets the user tick regions from a list and hands the chosen ids and names to the freight
 * template screen. bind puts an adapter over an empty list, registers this fragment for check
 * callbacks and sends a region request. The 1041 response refills that same list. Each check
 * callback rebuilds two comma-joined strings, and event 312 forwards them, so what is sent always
 * matches the most recent callback.
 */
package com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.feeModel;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.labourSkill.Adapter_LabourSkill;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.findProject.Entity_RegionCityAddress;
import com.bradatec.pshlaowu.mRequest.findProject.Request_RegionCityAddress;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.util.ArrayList;
import java.util.List;

//城市
public class Fragment_ChooseArea extends BaseFragment implements Adapter_LabourSkill.onCheckListener {

    @ViewInject(R.id.listView)
    public ListView listView;
    private List<Entity_RegionCityAddress> list;
    private Adapter_LabourSkill adapter;
    private StringBuilder sbIds = new StringBuilder();
    private StringBuilder sbName = new StringBuilder();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout_update_craft;
    }

    @Override
    public void bind() {
        // The adapter and this fragment share one list instance, so initDataRegionCityAddress has
        // to change it in place rather than assign a new list.
        listView.setAdapter(adapter = new Adapter_LabourSkill(getActivity(), list = new ArrayList<Entity_RegionCityAddress>()));
        adapter.setOnCheckListener(this);
        send();
    }

    private void send() {
        SendRequest(new Request_RegionCityAddress("0", "0"));
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1041: {
                List<Entity_RegionCityAddress> dataList = response.getRegionCityAddress();
                initDataRegionCityAddress(dataList);
            }
            break;
        }
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 312:
            {
                // An empty id string means nothing was ticked at the last callback, so the toast
                // stops the hand-off and the screen stays open.
                if (sbIds.length() == 0) {
                    Toa("请选择地区");
                    break;
                }
                Bundle data = new Bundle();
                // Goes back first, then sends the bundle with code 264 to the fragment tagged
                // "设置运费模板".
                SendSimulationBack();

                data.putString("ids", sbIds.toString());
                data.putString("names", sbName.toString());

                SendBrotherFragment("设置运费模板", 264, data);
            }
            break;
        }
        return null;
    }

    private void initDataRegionCityAddress(List<Entity_RegionCityAddress> dataList) {
        list.clear();
        // A null response leaves the list empty but still notifies the adapter, so old rows
        // disappear.
        if (dataList != null) {
            list.addAll(dataList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getFragmentTag() {
        return "选择城市";
    }

    @Override
    public void onTopStack() {
        SendPrent(350, getFragmentTag());
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    //选择监听
    @Override
    public void onCheckListener(CompoundButton buttonView, List<Entity_RegionCityAddress> list) {
        // Both builders are cleared and rebuilt from the whole list on every callback, so
        // unticking an entry removes it. Example: with ids 3 and 7 checked the loop builds "3,7,",
        // which becomes "3,7" after the trim below.
        sbIds.setLength(0);
        sbName.setLength(0);
        for (Entity_RegionCityAddress data : list) {
            if (data.isCheck) {
                sbIds.append(data.getRegion_id() + ",");
                sbName.append(data.getRegion_name() + ",");
            }
        }

        // Drops the trailing comma; the length guard stops an empty builder from being set to
        // length -1.
        if (sbIds.length() > 0) sbIds.setLength(sbIds.length() - 1);
        if (sbName.length() > 0) sbName.setLength(sbName.length() - 1);

    }
}
