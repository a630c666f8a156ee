/*
 * Lets the user pick a province or a city from a server-supplied list and hands the choice back to
 * a sibling fragment. The host drives it with events: 245 picks which sibling receives the result,
 * and 270 supplies the current address, whose province id becomes the parent for the city query.
 * Event 269 sets the mode and sends the region request. The response is matched to its request by
 * the key SendRequest returned, the names fill the list, and any address already chosen is
 * pre-checked. Tapping a row builds a Bundle, navigates back and sends it with event 245.
 */
package com.bradatec.pshlaowu.fragment.userCenter;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.Adpter_popwind_findproject_left_exspinner;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.findLabour.Entity_PublicSort;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectMaterial;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectPublishMap;
import com.bradatec.pshlaowu.entity.findProject.Entity_RegionCityAddress;
import com.bradatec.pshlaowu.entity.other.Entity_Address;
import com.bradatec.pshlaowu.mRequest.findProject.Request_RegionCityAddress;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Select_Location extends BaseFragment implements AdapterView.OnItemClickListener {

    private List<String> list_data;
    private Adpter_popwind_findproject_left_exspinner adpter_popwind_exspinner;
    private List<Entity_ProjectMaterial> listMaterial;
    /**
     * cityList keeps the province records and cityList2 the city records, so onItemClick can map a
     * tapped position back to region_id and region_name.
     */
    private List<Entity_RegionCityAddress> cityList, cityList2;
    private List<Entity_PublicSort> dataList;
    private Entity_ProjectPublishMap data;
    private String type;
    /**
     * Parent region id for the city query. It is set from the address in event 270 or from a
     * tapped province, and cleared when the mode in event 245 changes.
     */
    private String parent_id = "";

    @ViewInject(R.id.condition_select_listView)
    public ListView condition_select_listView;
    /**
     * Request keys of the pending province and city queries, compared with RequestKey to tell
     * their responses apart.
     */
    private String firstKey = "";
    private String secondKey = "";
    protected Entity_Address address;
    protected boolean isMyPlace = false;
    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_publish_two;
    }

    @Override
    protected void DataInit() {
        list_data = new ArrayList<>();
        adpter_popwind_exspinner = new Adpter_popwind_findproject_left_exspinner(getActivity(), list_data);
        condition_select_listView.setAdapter(adpter_popwind_exspinner);
    }

    @Override
    public void bind() {
        condition_select_listView.setOnItemClickListener(this);
    }

    private void alterTopBar() {
        String topBarTitle = "";
        // Provinces are requested with parent "0" and level "1", cities with the current parent_id
        // and level "2". Any other type sends no request and leaves an empty title.
        switch (type) {
            case "province":
                topBarTitle = "请选择省";
                showAndDismissLoadDialog(true, "");
                firstKey = SendRequest(new Request_RegionCityAddress("0", "1"));
                break;
            case "city":
                topBarTitle = "请选择市";
                showAndDismissLoadDialog(true, "");
                secondKey = SendRequest(new Request_RegionCityAddress(parent_id, "2"));
                break;
        }
        SendPrent(242, topBarTitle);
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        Response_Base response = new Response_Base(Responedata);
        List<Entity_RegionCityAddress> dataList;
        switch (Responedata.getRequestTypeId()) {
            case 1041:
                dataList = response.getRegionCityAddress();
                // Both queries share type id 1041, so only the stored request key decides whether
                // the result fills the province or the city list; a response matching neither key
                // is ignored.
                if (firstKey.equals(Responedata.RequestKey)) {
                    initDataRegionCityAddress(dataList, 0);
                } else if (secondKey.equals(Responedata.RequestKey)) {
                    initDataRegionCityAddress(dataList, 1);
                }
                break;
        }
    }

    private void initDataRegionCityAddress(List<Entity_RegionCityAddress> cityList, int type) {
        // The list is cleared and the adapter notified first, so a null result leaves the view
        // empty rather than showing the previous level.
        list_data.clear();
        adpter_popwind_exspinner.notifyDataSetChanged();
        if (cityList != null) {
            if (type == 0) {
                this.cityList = cityList;
            } else {
                cityList2 = cityList;
            }
            for (Entity_RegionCityAddress data : cityList) {
                list_data.add(data.region_name);
            }
            adpter_popwind_exspinner.notifyDataSetChanged();
            SendPrent(247, "选择省市");
            // The pre-check prefers the stored position. When that is -1 the name is looked up in
            // the adapter's list, and a name not found gives indexOf -1, which is passed on as the
            // checked index.
            if (address != null) {
                if ("province".equals(this.type)) {
                    if (address.getProvince_position() != -1) {
                        adpter_popwind_exspinner.setCheckedIndex(address.getProvince_position());
                    } else {
                        List<String> list = adpter_popwind_exspinner.getList();
                        if (list != null) {
                            int cache = list.indexOf(address.getProvince_name());
                            adpter_popwind_exspinner.setCheckedIndex(cache);
                        }
                    }
                } else if ("city".equals(this.type)) {
                    if (address.getCity_position() != -1) {
                        adpter_popwind_exspinner.setCheckedIndex(address.getCity_position());
                    } else {
                        List<String> list = adpter_popwind_exspinner.getList();
                        if (list != null) {
                            int cache = list.indexOf(address.getCity_name());
                            adpter_popwind_exspinner.setCheckedIndex(cache);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        MLog.d("aaaaa", "onResponseError");
        showAndDismissLoadDialog(false, "");
        Toa(Responedata.getErrorMsg());
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        // A null payload ends handling here and skips super.onEvent.
        if (obj == null) return null;
        switch (eventCode) {
            case 269://根据type生产顶部栏
                this.type = (String) obj;
                alterTopBar();
                break;
            case 270:
                if (obj != null) {
                    address = (Entity_Address) obj;
                    parent_id = address.getProvince_id();
                }
                break;
            case 245:
                // Switching between the my-address and native-place modes discards the previous
                // address and parent id, so an old selection is neither pre-checked nor used as
                // the city parent.
                boolean type = (Boolean)obj;
                if (type!=isMyPlace){
                    isMyPlace = type;
                    parent_id = "";
                    address=null;
                }
                break;

        }
        return super.onEvent(eventCode, obj);
    }

    @Override
    public String getFragmentTag() {
        return "选择城市";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    /**
     * Allows one tap per visit: it is set on the first item click and cleared in onTopStack when
     * the fragment is back on top.
     */
    private boolean isCheckState = false;

    @Override
    public void onTopStack() {
        isCheckState = false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!isCheckState) {
            isCheckState = true;
        } else {
            return;
        }
        adpter_popwind_exspinner.setCheckedIndex(position);
        adpter_popwind_exspinner.notifyDataSetInvalidated();


        Bundle bundle = new Bundle();
        switch (type) {
            case "province":
                // The chosen province's id becomes parent_id, ready for a later city query in this
                // fragment.
                parent_id = "" + cityList.get(position).region_id;
                bundle.putBoolean("isProvince", true);
                bundle.putString("province", cityList.get(position).region_name);
                bundle.putString("province_id", cityList.get(position).region_id);
                bundle.putInt("province_position", position);
                break;
            case "city":
                bundle.putBoolean("isProvince", false);
                bundle.putString("city", cityList2.get(position).region_name);
                bundle.putString("city_id", cityList2.get(position).region_id);
                bundle.putInt("city_position", position);
                break;
        }
        // bundle is never null here, so every accepted tap navigates back and dispatches to a
        // sibling; isMyPlace picks the receiving fragment by its tag.
        if (bundle != null) {
            SendSimulationBack();
            if (isMyPlace) {
                SendBrotherFragment("我的地址", 245, bundle);
            } else {
                SendBrotherFragment("选择籍贯", 245, bundle);
            }
        }
    }

    @Override
    public void onQuitTopStack() {
        // With no address to restore, the checked row is cleared when the fragment leaves the top,
        // so the next visit starts unselected.
        if (address == null){
            adpter_popwind_exspinner.setCheckedIndex(-1);
        }
    }
}
