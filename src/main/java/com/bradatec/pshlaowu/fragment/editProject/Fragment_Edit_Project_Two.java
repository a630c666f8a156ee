/*
 * Shows one selectable list for the project-editing flow, filled according to a list type that
 * arrives as an event payload. Events 243 and 269 set the type, retitle the top bar, create a
 * fresh list and adapter, then either start a request or fill the list locally. onResponseOk
 * routes each reply by request type id to an init method that refills list_data and keeps the
 * source entities. A tap reads the entity at the same position in the source list for the current
 * type, wraps its id and label in a one-entry map keyed by the type, goes back and sends the map
 * with code 245. Events 228 and 245 only store a value and leave the list alone.
 */
package com.bradatec.pshlaowu.fragment.editProject;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.Adpter_popwind_findproject_left_exspinner;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.findLabour.Entity_PublicSort;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectMaterial;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectPublishMap;
import com.bradatec.pshlaowu.entity.findProject.Entity_PublucMap;
import com.bradatec.pshlaowu.entity.findProject.Entity_RegionCityAddress;
import com.bradatec.pshlaowu.mRequest.findProject.Request_ProjectMaterial;
import com.bradatec.pshlaowu.mRequest.findProject.Request_ProjectPublicMap;
import com.bradatec.pshlaowu.mRequest.findProject.Request_RegionCityAddress;
import com.bradatec.pshlaowu.mRequest.findlabour.Request_PublicSort;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.test.TestData;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * function:编辑工程
 */
public class Fragment_Edit_Project_Two extends BaseFragment implements AdapterView.OnItemClickListener {

    @ViewInject(R.id.condition_select_listView)
    public ListView condition_select_listView;

    /**
     * type picks the title, the request and the source list used by onItemClick. Every event
     * except 228 and 245 sets it.
     */
    private int type;
    /**
     * Reply of the publish-map request (type id 1015); this one object supplies the lists for
     * types 0, 1, 2, 10, 11 and 12, read both when filling the rows and when a row is tapped.
     */
    private Entity_ProjectPublishMap data;
    private Adpter_popwind_findproject_left_exspinner adpter_popwind_exspinner;
    /**
     * Labels shown by the adapter; onItemClick relies on its positions matching the kept source
     * list, since each init method adds exactly one label per source entry, in order.
     */
    private List<String> list_data;
    /**
     * Province id used as the parent when requesting cities (type 22); set by event 228 or by
     * tapping a province row.
     */
    private String parent_id = "";
    /**
     * Keys returned by SendRequest for the province and city lookups; both replies share type id
     * 1041, so the stored key is what tells them apart.
     */
    private String firstKey = "";
    private String secondKey = "";
    /**
     * Province rows from the firstKey reply; cityList2 holds the city rows, kept apart so a type
     * 21 or 22 tap reads the right list.
     */
    private List<Entity_RegionCityAddress> cityList;
    private List<Entity_RegionCityAddress> cityList2;
    private List<Entity_PublicSort> dataList;
    private List<Entity_ProjectMaterial> listMaterial;
    protected boolean isMyPlace = false;
    private boolean IsCheckState = false;//是否已经点击
    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_publish_two;
    }

    @Override
    public void onTopStack() {
        // Re-arms onItemClick each time this fragment returns to the top, so one tap is handled
        // per visit.
        IsCheckState = false;
    }

    @Override
    public void bind() {
        condition_select_listView.setOnItemClickListener(this);
    }

    /**
     * Maps the current type to a top bar title; a type with no case sends an empty title.
     */
    private void alterTopBar() {
        String topBarTitle = "";
        switch (type) {
            case 0:
                topBarTitle = "工程种类";
                break;
            case 1:
                topBarTitle = "结算方式";
                break;
            case 2:
                topBarTitle = "劳务类型";
                break;
            case 4:
                topBarTitle = "劳务工种";
                break;
            case 10:
                topBarTitle = "质保期";
                break;
            case 11:
                topBarTitle = "质保金";
                break;
            case 12:
                topBarTitle = "进度付款";
                break;
            case 13://主材
            case 14://辅材
            case 15://设备材料
                topBarTitle = "选择材料";
                break;
            case 21:
                topBarTitle = "请选择省";
                break;
            case 22:
                topBarTitle = "请选择市";
                break;
            case 30:
                topBarTitle = "施工类型";
                break;
            case 31:
                topBarTitle = "施工性质";
                break;
            default:
                break;
        }
        SendPrent(242, topBarTitle);
        SendPrent(256);//取消筛选状态
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        // Closes the loading dialog that onEvent opened, before any reply is looked at, so errors
        // and unknown ids also dismiss it.
        showAndDismissLoadDialog(false, "");
        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            default:
                break;
            case 1015:
                if (response.getRequestState()) {
                    Entity_ProjectPublishMap data = response.getProjectPublishMap();
                    initData(data);
                } else {
                    Toa(response.getMsg());
                }
                break;
            case 1032:
                if (response.getRequestState()) {
                    List<Entity_PublicSort> dataList = response.getPublicSort();
                    initDataPublicSort(dataList);
                } else {
                    Toa(response.getMsg());
                }
                break;
            case 1041://省市
                // Unlike 1015 and 1032, the 1041 and 1042 replies are handed on without checking
                // the request state; a null list just leaves the rows empty.
                List<Entity_RegionCityAddress> dataList = response.getRegionCityAddress();
                // A reply whose key matches neither stored key is dropped, so only the latest
                // province or city request fills the list.
                if (firstKey.equals(Responedata.RequestKey)) {
                    initDataRegionCityAddress(dataList, 0);
                } else if (secondKey.equals(Responedata.RequestKey)) {
                    initDataRegionCityAddress(dataList, 1);
                }
                break;
            case 1042:
                List<Entity_ProjectMaterial> data = response.getProjectMaterial();
                initProjectMaterial(data);
                break;
        }
    }

    private void initProjectMaterial(List<Entity_ProjectMaterial> listMaterial) {
        // Cleared first, so a null reply leaves no rows and keeps the previous listMaterial.
        list_data.clear();
        if (listMaterial != null) {
            this.listMaterial = listMaterial;
            for (Entity_ProjectMaterial data : this.listMaterial) {
                list_data.add(data.name);
            }
            adpter_popwind_exspinner.notifyDataSetChanged();
        }
    }

    private void initDataRegionCityAddress(List<Entity_RegionCityAddress> cityList, int type) {
        list_data.clear();
        if (cityList != null) {
            if (type == 0) {
                this.cityList = cityList;
            } else {
                this.cityList2 = cityList;
            }
            for (Entity_RegionCityAddress data : cityList) {
                list_data.add(data.region_name);
            }
            adpter_popwind_exspinner.notifyDataSetChanged();
            SendPrent(247, "选择省市");//显示筛选条件
        }
    }

    private void initDataPublicSort(List<Entity_PublicSort> dataList) {
        list_data.clear();
        if (dataList != null) {
            // Passes the raw sort list to the fragment tagged "发布工程" with code 100 before filling
            // this list.
            SendBrotherFragment("发布工程", 100, dataList);
            this.dataList = dataList;
            for (Entity_PublicSort info : this.dataList) {
                list_data.add(info.title);
            }
            adpter_popwind_exspinner.notifyDataSetChanged();
            SendPrent(247, "工种类型");//显示筛选条件
        }
    }

    private void initData(Entity_ProjectPublishMap data) {
        list_data.clear();
        if (data != null) {
            this.data = data;
            // Only types 0, 1, 2, 10, 11 and 12 are filled here; any other type that reaches this
            // reply leaves the list empty.
            switch (type) {
                case 0:
                    for (Entity_ProjectPublishMap.Charge_mode info : this.data.sortlist) {
                        list_data.add(info.name);
                    }
                    adpter_popwind_exspinner.notifyDataSetChanged();
                    SendPrent(247, "工程分类");//显示筛选条件
                    break;
                case 1:
                    for (Entity_ProjectPublishMap.Charge_mode info : this.data.charge_mode) {
                        list_data.add(info.name);
                    }
                    adpter_popwind_exspinner.notifyDataSetChanged();
                    SendPrent(247, "结算方式");//显示筛选条件
                    break;
                case 2:

                    for (Entity_ProjectPublishMap.Charge_mode info : this.data.labour_type) {
                        // The shown label has the word removed, which is why the tap handler
                        // matches the full name in labour_type instead of the label.
                        list_data.add(info.name.replaceAll("劳务", ""));
                    }
                    adpter_popwind_exspinner.notifyDataSetChanged();
                    SendPrent(247, "劳务类型");//显示筛选条件

                    break;
                case 10:
                    for (Entity_ProjectPublishMap.Charge_mode info : this.data.guarantee_period) {
                        list_data.add(info.name);
                    }
                    adpter_popwind_exspinner.notifyDataSetChanged();
                    SendPrent(247, "质保期");//显示筛选条件
                    break;
                case 11:

                    for (Entity_ProjectPublishMap.Charge_mode info : this.data.guarantee_price) {
                        list_data.add(info.name);
                    }
                    adpter_popwind_exspinner.notifyDataSetChanged();
                    SendPrent(247, "质保金");//显示筛选条件

                    break;
                case 12:
                    for (Entity_ProjectPublishMap.Charge_mode info : this.data.plan_pay) {
                        list_data.add(info.name);
                    }
                    adpter_popwind_exspinner.notifyDataSetChanged();
                    SendPrent(247, "进度付款");//显示筛选条件
                    break;
            }
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        Toa(Responedata.getErrorMsg());
    }

    @Override
    public Object onEvent(int KEY, Object Object) {
        if (KEY == 228) {//发布工程选择市
            if (Object != null) {
                parent_id = (String) Object;
            }
            return super.onEvent(KEY, Object);
        }
        if (KEY == 245) {
            if (Object != null)
                isMyPlace = (boolean) Object;
            return super.onEvent(KEY, Object);
        }
        // Every remaining event needs the type; a null payload returns null without calling super.
        if (Object == null) {
            return null;
        }
        // every other event carries the list type and resets the list
        type = (int) Object;
        alterTopBar();
        showAndDismissLoadDialog(true, "");
        // A new list and adapter for each event, so rows of the previous type never show and the
        // coming reply fills the instance built here.
        list_data = new ArrayList<>();
        adpter_popwind_exspinner = new Adpter_popwind_findproject_left_exspinner(getActivity(), list_data);
        condition_select_listView.setAdapter(adpter_popwind_exspinner);
        switch (KEY) {
            case 243:
                switch (type) {
                    case 4://劳务种类
                        // Types 4, 13, 14 and 15 each use their own request; 30 and 31 are filled
                        // locally with no network call; every other type uses the publish-map
                        // request, whose reply fills only types 0, 1, 2, 10, 11 and 12.
                        SendRequest(new Request_PublicSort("2"));
                        break;
                    case 13://主材
                        SendRequest(new Request_ProjectMaterial("1"));
                        break;
                    case 14://辅材
                        SendRequest(new Request_ProjectMaterial("0"));
                        break;
                    case 15://设备
                        SendRequest(new Request_ProjectMaterial("2"));
                        break;
                    case 30://施工类型
                        initExecution_type();
                        break;
                    case 31://施工性质
                        initConstruct_project();
                        break;
                    default:
                        //其他
                        //工程发布网络请求
                        SendRequest(new Request_ProjectPublicMap());
                        break;
                }
                break;
            case 245:
                if (Object != null)
                    isMyPlace = (boolean) Object;
                break;
            case 269:
                switch (type) {
                    case 21://请选择省
                        // The returned key is saved so onResponseOk can tell this reply from the
                        // city reply.
                        firstKey = SendRequest(new Request_RegionCityAddress("0", "1"));
                        break;
                    case 22://请选择市
                        // Uses parent_id as it stands; if no province id has arrived yet it is
                        // still "".
                        secondKey = SendRequest(new Request_RegionCityAddress(parent_id, "2"));
                        break;
                }

                break;
        }
        return super.onEvent(KEY, Object);
    }

    private void initConstruct_project() {
        // Fills from a string array resource and closes the loading dialog opened by onEvent,
        // since no request will close it.
        String[] arrs = getActivity().getResources().getStringArray(R.array.construct_project);
        list_data.addAll(Arrays.asList(arrs));
        adpter_popwind_exspinner.notifyDataSetChanged();
        showAndDismissLoadDialog(false, "");
    }

    /**
     * Same local fill as initConstruct_project, but from TestData, and it also sets the top bar
     * title again.
     */
    private void initExecution_type() {
        list_data.addAll(TestData.LabourSkill.getExecution_type());
        adpter_popwind_exspinner.notifyDataSetChanged();
        SendPrent(242, "施工类型");
        showAndDismissLoadDialog(false, "");
    }

    @Override
    public String getFragmentTag() {
        return "编辑工程2";
    }


    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the first tap after onTopStack is handled; further taps do nothing until the
        // fragment comes back to the top.
        if (!IsCheckState) {
            IsCheckState = true;
            adpter_popwind_exspinner.setCheckedIndex(position);
            adpter_popwind_exspinner.notifyDataSetInvalidated();
            Map<Integer, Entity_PublucMap> data = new HashMap<Integer, Entity_PublucMap>();
            switch (type) {
                case 0:
                    data.put(type, new Entity_PublucMap(this.data.sortlist.get(position).id, list_data.get(position)));
                    break;
                case 1://结算方式
                    data.put(type, new Entity_PublucMap(this.data.charge_mode.get(position).id, list_data.get(position)));
                    break;
                case 2://劳务类型
                    // The id follows the full name: these three names give "1", "2" and "3"; a
                    // name matching none of them leaves the map empty.
                    if ("劳务工人".equals(this.data.labour_type.get(position).name))
                        data.put(type, new Entity_PublucMap("1", list_data.get(position)));
                    if ("劳务班组".equals(this.data.labour_type.get(position).name))
                        data.put(type, new Entity_PublucMap("2", list_data.get(position)));
                    if ("劳务公司".equals(this.data.labour_type.get(position).name))
                        data.put(type, new Entity_PublucMap("3", list_data.get(position)));
                    break;
                case 4://劳务种类
                    data.put(type, new Entity_PublucMap(dataList.get(position).id, list_data.get(position)));
                    break;
                case 10://质保期
                    data.put(type, new Entity_PublucMap(this.data.guarantee_period.get(position).id, list_data.get(position)));
                    break;
                case 11://质保金
                    data.put(type, new Entity_PublucMap(this.data.guarantee_price.get(position).id, list_data.get(position)));
                    break;
                case 12://进度付款
                    data.put(type, new Entity_PublucMap(this.data.plan_pay.get(position).id, list_data.get(position)));
                    break;
                case 13://主料
                case 14://辅料
                case 15://设备
                    // Materials take the entity's own name, the same text initProjectMaterial
                    // copied into the row.
                    data.put(type, new Entity_PublucMap(listMaterial.get(position).id, listMaterial.get(position).name));
                    break;
                case 21://请选择省
                    // Remembering the province id here lets a later type 22 request fetch its
                    // cities.
                    parent_id = cityList.get(position).region_id + "";
                    Entity_PublucMap entity_publucMap = new Entity_PublucMap(cityList.get(position).region_id, cityList.get(position).region_name);
                    data.put(type, entity_publucMap);
                    break;
                case 22://请选择市
                    data.put(type, new Entity_PublucMap(cityList2.get(position).region_id, cityList2.get(position).region_name));
                    break;
                case 30://施工类型
                    // Local lists carry no ids, so the id comes from the position: row 0 of type
                    // 30 gives "1", while row 0 of type 31 gives "2".
                    data.put(type, new Entity_PublucMap("" + (position + 1), list_data.get(position)));
                    break;
                case 31:
                    data.put(type, new Entity_PublucMap("" + (position + 2), list_data.get(position)));
                    break;
            }
            // Goes back before sending the map with code 245; Fragment_ChooseAddress reads such
            // maps for keys 21 and 22.
            SendSimulationBack();
            SendPrent(245, data);
        }
    }
}
