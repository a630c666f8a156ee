/*
 * A single-choice list screen whose rows, title and click handling all depend on the current
 * Entity_CommChoose.Type. onEvent receives either a bare Type or an Entity_CommChoose. From it the
 * screen records the type, the previous choice and the caller's fragmentTag. It then fills
 * listInfo from fixed options, from a publish-map request (answered in onResponseOk) or from
 * RequestBaseSetting (answered in updateBaseSettingSucess). Each fill re-checks the row whose text
 * matches the previous choice, and row clicks build or update returnData, which event 312 passes
 * on through SendBrotherFragment. It relies on DataInit having created listInfo and the adapter
 * before any event or response arrives.
 */
package com.bradatec.pshlaowu.fragment.projectExprience;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.Adpter_popwind_findproject_left_exspinner;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.RequestBaseSetting;
import com.bradatec.pshlaowu.entity.comm.Entity_CommChoose;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectPublishMap;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_Craft;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_KindItem;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_ListItem;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_Project_Sort;
import com.bradatec.pshlaowu.mRequest.findProject.Request_ProjectPublicMap;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.TopBar;

import java.util.ArrayList;
import java.util.List;

public class Fragment_CommChoose extends BaseFragment implements AdapterView.OnItemClickListener, RequestBaseSetting.BaseSettingListener {
    /**
     * Created on the first 317 event with this fragment as its listener, then reused for later 317
     * events.
     */
    protected RequestBaseSetting requestBaseSetting;
    /**
     * Fetched through SendPrent(314) in initTopBar, so it stays null until the first event that
     * reaches initTopBar; the 312 hint is skipped while it is null.
     */
    private TopBar topBar;
    /**
     * Filled by the ViewInject annotation; DataInit dereferences it, so injection must happen
     * before DataInit runs.
     */
    @ViewInject(R.id.condition_select_listView)
    public ListView listView;
    private Adpter_popwind_findproject_left_exspinner adapter;
    /**
     * Backing list of row texts, shared by reference with the adapter; every loader clears and
     * refills this same instance, then calls notifyDataSetChanged.
     */
    private List<String> listInfo;
    private String fragmentTag;
    /**
     * Current choice. It is null after a bare Type event, and its choosedText is compared with
     * freshly loaded rows to restore the checked row.
     */
    private Entity_CommChoose returnData;
    /**
     * Decides the title, which data source fills the list and how a click maps to an id.
     */
    private Entity_CommChoose.Type type;
    /**
     * Rows from the publish map. onItemClick reads them by list position, so their order must
     * match listInfo.
     */
    private List<Entity_ProjectPublishMap.Charge_mode> dataList;
    private List<Entity_KindItem> projectTypeList;// 施工性质的数据源
    private List<Entity_ListItem> company_intelligenceList;
    /**
     * Shared by the Onjob_type, Craft_map and Craft_mapNew types; whichever loads last overwrites
     * it.
     */
    private List<Entity_ListItem> onjobList;
    private List<Entity_Craft> craftList;
    private List<Entity_ListItem> team_typeList;

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_publish_two;
    }

    @Override
    protected void DataInit() {
        listInfo = new ArrayList<String>();
        // The adapter keeps the checked index; -1 means nothing is chosen, which is what event 312
        // tests.
        adapter = new Adpter_popwind_findproject_left_exspinner(getActivity(), listInfo);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }


    @Override
    public Object onEvent(int eventCode, Object obj) {
        Object returnValue = null;
        if (eventCode == 312) {
            // Confirm is only honoured when a row is checked; otherwise a hint is shown and
            // nothing is sent.
            if (adapter.getCheckedIndex() != -1) {
                SendSimulationBack();
                // The receiving code depends on the caller's tag: 362 for these two tags, 245 for
                // any other. fragmentTag is only set by an Entity_CommChoose event, so a context
                // opened with a bare Type still uses the tag from an earlier event.
                if (fragmentTag.equals("发布工程") || fragmentTag.equals("编辑工程"))
                    SendBrotherFragment(fragmentTag, 362, returnData);
                else
                    SendBrotherFragment(fragmentTag, 245, returnData);

            } else {
                String tip;
                if (topBar != null) {
                    // Builds the hint from the title. For example, title "提供发票" becomes "请选择提供发票",
                    // while a title already starting with "请选择" is shown unchanged.
                    if (!topBar.getTitle().startsWith("请选择")) {
                        tip = "请选择" + topBar.getTitle();
                    } else {
                        tip = topBar.getTitle();
                    }
                    Toa(tip);
                }
            }
        } else if (eventCode == 240) {
            if (adapter != null) {
                // Resets the selection without touching listInfo or returnData, so the rows stay
                // and only the check mark disappears.
                adapter.setCheckedIndex(-1);
                adapter.notifyDataSetChanged();
            }
        } else {
            // A null payload returns before any state changes or super.onEvent.
            if (obj == null) {
                return null;
            }
            // This cast assumes obj is an Entity_CommChoose. The local shadows the field, and the
            // field still holds the previous type here because initShowData has not run yet.
            Entity_CommChoose.Type type = ((Entity_CommChoose) obj).type; // 区分类型
            // Switching to another type drops the old check index, since it pointed into a
            // different list.
            if (type != this.type) {// 非此类型，需把选中清空
                if (adapter != null)
                    adapter.setCheckedIndex(-1);
            }
            switch (eventCode) {
                case 316:// 数据由工程发布下拉请求获取
                    // Type must be set before the request, because initPublishMapData switches on
                    // it when the response arrives.
                    initShowData(obj);
                    sendPublishMapRequest();
                    break;
                case 362:// 发布时的
                    initShowData(obj);
                    // initData fills only the Baoxian and FaPiao lists; other types leave the
                    // previous rows in place.
                    initData();
                    break;
                case 317:// 数据由基础设置获取
                    initShowData(obj);
                    if (requestBaseSetting == null) {
                        requestBaseSetting = new RequestBaseSetting();
                        requestBaseSetting.setBaseSettingListener(this);
                    }
                    // Results come back through the listener methods, updateBaseSettingSucess or
                    // updateBaseSettingFail.
                    requestBaseSetting.initData(true);
                    break;
            }
            // Runs for every code, including codes outside the switch, so type is set before
            // initTopBar switches on it; for 316, 362 and 317 it just repeats the earlier call.
            initShowData(obj);
            initTopBar();
            // The base class result is what onEvent returns for these codes.
            returnValue = super.onEvent(eventCode, obj);
        }

        return returnValue;
    }

    /**
     * Loads the fixed options for the two local types and re-checks the row whose text equals
     * returnData.choosedText. With choosedText "否", the FaPiao loop checks index 1.
     */
    private void initData() {
        switch (type) {
            case Baoxian:
                listInfo.clear();
                listInfo.add("发包方购买");
                listInfo.add("劳务方购买");
                listInfo.add("无要求");
                // If no text matches, the adapter keeps whatever index it had, or -1 if onEvent
                // cleared it on a type change.
                for (int i = 0; i < listInfo.size(); i++) {
                    if (returnData != null) {
                        if (returnData.choosedText.equals(listInfo.get(i))) {
                            adapter.setCheckedIndex(i);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case FaPiao:
                listInfo.clear();
                listInfo.add("是");
                listInfo.add("否");
                for (int i = 0; i < listInfo.size(); i++) {
                    if (returnData != null) {
                        if (returnData.choosedText.equals(listInfo.get(i))) {
                            adapter.setCheckedIndex(i);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                break;


            default:
                break;

        }
    }

    /**
     * Sets the title for each type; types not listed keep the previous title. The right-hand "确定"
     * button is enabled in every case.
     */
    private void initTopBar() {

        // The parent returns the bar for event 314; the cast fails if it returns anything else,
        // and a null result would make the setters throw.
        topBar = (TopBar) SendPrent(314);
        switch (type) {
            case FaPiao:// 发票
                topBar.setTex_title("提供发票");
                break;
            case Baoxian:// 保险
                topBar.setTex_title("意外保险");
                break;
            case ProjectType:// 工程种类
                topBar.setTex_title("工程种类");
                break;

            case Plan_pay:// 进度款
                topBar.setTex_title("进度付款");
                break;
            case Company_intelligence:// 企业资质
                topBar.setTex_title("企业资质");
                break;
            case Guarantee_price:
                topBar.setTex_title("质保金");
                break;
            case Guarantee_period:
                topBar.setTex_title("质保期");
                break;
            case Labour_type:
                topBar.setTex_title("劳务类型");
                break;

            case Charge_mode:
                topBar.setTex_title("付款方式");
                break;
            case Construct_mode: // 施工性质
                topBar.setTex_title("施工性质");
                break;
            case Onjob_type: // 添加团队类型
                topBar.setTex_title("添加团队");
                break;
            case Craft_map: // 添加成员
                topBar.setTex_title("添加成员");
                break;
            case Craft_mapNew: // 添加岗位
                topBar.setTex_title("添加岗位");
                break;
            case Skill_mode: // 劳务技能
                topBar.setTex_title("劳务技能");
                break;
            // Team_type shows the same title as Craft_mapNew.
            case Team_type:
                topBar.setTex_title("添加岗位");
                break;
            default:
                break;
        }

        topBar.setRightShow(true);
        topBar.setRightMode(1);
        topBar.setRight_tex("确定");
    }

    /**
     * A bare Type starts a fresh choice, so returnData is cleared; an Entity_CommChoose carries
     * the prior choice, type and tag. Any other object changes nothing.
     */
    private void initShowData(Object obj) {
        if (obj instanceof Entity_CommChoose.Type) {
            type = (Entity_CommChoose.Type) obj;
            returnData = null;
        } else if (obj instanceof Entity_CommChoose) {
            returnData = (Entity_CommChoose) obj;
            type = returnData.type;
            fragmentTag = ((Entity_CommChoose) obj).fragmentTag;
        }

    }

    /**
     * 取得工程发布所需下拉数据
     */
    private void sendPublishMapRequest() {
        // The loading dialog opened here is closed in both onResponseOk and onResponseError.
        showAndDismissLoadDialog(true, "");
        Request_ProjectPublicMap request = new Request_ProjectPublicMap();
        SendRequest(request);
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base response = new Response_Base(Responedata);
        // Only request type 1015 is handled; other ids fall through, but the dialog is still
        // dismissed after the switch.
        switch (Responedata.getRequestTypeId()) {
            case 1015:// 工程发布下拉数据
                // On failure the server message is shown and the list keeps its old rows.
                if (response.getRequestState()) {
                    Entity_ProjectPublishMap data = response.getProjectPublishMap();
                    initPublishMapData(data);
                } else {
                    Toa(response.getMsg());
                }
                break;
            default:
                break;

        }
        showAndDismissLoadDialog(false, "");
    }

    /**
     * Picks the publish-map list for the current type. Types without a case here, and a null data
     * object, leave listInfo unchanged.
     */
    private void initPublishMapData(Entity_ProjectPublishMap data) {
        if (data != null) {
            switch (type) {
                case ProjectType:// 工程种类
                    loadData(data.sortlist);
                    break;
                case Plan_pay:// 进度款
                    loadData(data.plan_pay);
                    break;
                case Guarantee_price:// 质保金
                    loadData(data.guarantee_price);
                    break;
                case Guarantee_period:// 质保期
                    loadData(data.guarantee_period);
                    break;
                case Labour_type:// 劳务类型
                    loadData(data.labour_type);
                    break;
                case Charge_mode:// 付款方式
                    loadData(data.charge_mode);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 根据类型不同，加载不同的数据
     *
     * @param dataList
     */
    private void loadData(List<Entity_ProjectPublishMap.Charge_mode> dataList) {
        // A null list leaves both dataList and the displayed rows as they were.
        if (dataList == null) {
            return;
        }
        // Stored so onItemClick can turn a clicked position into the entry's id and name.
        this.dataList = dataList;
        listInfo.clear();
        for (int i = 0; i < dataList.size(); i++) {
            listInfo.add(dataList.get(i).name);
            if (returnData != null) {
                // Every match sets the index, so when two entries share a name the last one stays
                // checked.
                if (returnData.choosedText.equals(dataList.get(i).name)) {
                    adapter.setCheckedIndex(i);
                }
            }

        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        super.onResponseError(Responedata);
        showAndDismissLoadDialog(false, "");
        Toa(Responedata.getErrorMsg());
    }

    @Override
    public String getFragmentTag() {
        return "公共选择";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (type) {
            case FaPiao:// 发票
            case Baoxian:// 保险
                adapter.setCheckedIndex(position);
                if (returnData == null) {
                    // The two fixed lists have no server ids, so the id is the 1-based position.
                    // Tapping "劳务方购买" at position 1 gives id "2".
                    returnData = new Entity_CommChoose(type, position + 1 + "", listInfo.get(position), fragmentTag);
                } else {
                    returnData.id = (position + 1) + "";
                    returnData.choosedText = listInfo.get(position);
                    returnData.type = type;
                    returnData.fragmentTag = fragmentTag;
                }
                break;
            case ProjectType:// 工程种类
            case Plan_pay:// 进度款
            case Guarantee_price:
            case Guarantee_period:
            case Labour_type:
            case Charge_mode:
                adapter.setCheckedIndex(position);
                // With no publish-map rows loaded, only the check mark moves and returnData keeps
                // its previous values.
                if (dataList != null) {
                    if (returnData == null) {
                        // Id and name come from the server entry at the same position that
                        // listInfo shows.
                        returnData = new Entity_CommChoose(type, dataList.get(position).id, dataList.get(position).name, fragmentTag);
                    } else {
                        returnData.id = dataList.get(position).id;
                        returnData.choosedText = dataList.get(position).name;
                        returnData.type = type;
                        returnData.fragmentTag = fragmentTag;
                    }
                }
                break;
            case Company_intelligence:// 企业资质
                adapter.setCheckedIndex(position);
                if (company_intelligenceList != null) {
                    // For this type a new object replaces returnData on every click, instead of
                    // updating the existing one in place.
                    returnData = new Entity_CommChoose(type, company_intelligenceList.get(position).getId(),
                            company_intelligenceList.get(position).getName(), fragmentTag);
                } else {

                    returnData.id = company_intelligenceList.get(position).getId();
                    returnData.choosedText = company_intelligenceList.get(position).getName();
                    returnData.type = type;
                    returnData.fragmentTag = fragmentTag;
                }
                break;
            case Construct_mode: // 施工性质
                adapter.setCheckedIndex(position);
                if (projectTypeList != null) {
                    if (returnData == null) {
                        returnData = new Entity_CommChoose(type, projectTypeList.get(position).getId(),
                                projectTypeList.get(position).getSort_title(), fragmentTag);
                    } else {
                        returnData.id = projectTypeList.get(position).getId();
                        returnData.choosedText = projectTypeList.get(position).getSort_title();
                        returnData.type = type;
                        returnData.fragmentTag = fragmentTag;
                    }

                }
                break;
            case Onjob_type: // 添加团队类型
                adapter.setCheckedIndex(position);
                // Onjob_type, Craft_map and Craft_mapNew all read onjobList, which holds whichever
                // of their lists was loaded last.
                if (onjobList != null) {
                    returnData = new Entity_CommChoose(type, onjobList.get(position).getId(),
                            onjobList.get(position).getName(), fragmentTag);
                } else {

                    returnData.id = onjobList.get(position).getId();
                    returnData.choosedText = onjobList.get(position).getName();
                    returnData.type = type;
                    returnData.fragmentTag = fragmentTag;
                }
                break;
            case Craft_map: // 添加成员
                adapter.setCheckedIndex(position);
                if (onjobList != null) {
                    returnData = new Entity_CommChoose(type, onjobList.get(position).getId(),
                            onjobList.get(position).getName(), fragmentTag);
                } else {

                    returnData.id = onjobList.get(position).getId();
                    returnData.choosedText = onjobList.get(position).getName();
                    returnData.type = type;
                    returnData.fragmentTag = fragmentTag;
                }
                break;
            case Craft_mapNew: // 添加岗位
                adapter.setCheckedIndex(position);
                if (onjobList != null) {
                    returnData = new Entity_CommChoose(type, onjobList.get(position).getId(),
                            onjobList.get(position).getName(), fragmentTag);
                } else {

                    returnData.id = onjobList.get(position).getId();
                    returnData.choosedText = onjobList.get(position).getName();
                    returnData.type = type;
                    returnData.fragmentTag = fragmentTag;
                }
                break;
            case Skill_mode: // 劳务技能
                adapter.setCheckedIndex(position);
                if (craftList != null) {
                    returnData = new Entity_CommChoose(type, craftList.get(position).getId(),
                            craftList.get(position).getTitle(), fragmentTag);
                } else {

                    returnData.id = craftList.get(position).getId();
                    returnData.choosedText = craftList.get(position).getTitle();
                    returnData.type = type;
                    returnData.fragmentTag = fragmentTag;
                }
                // Skill_mode commits on the click itself: it calls SendSimulationBack and sends
                // returnData with code 3333 to two fixed tags, without waiting for event 312.
                if (adapter.getCheckedIndex() != -1) {
                    SendSimulationBack();
                    SendBrotherFragment("个人信息", 3333, returnData);
                    SendBrotherFragment("基本信息", 3333, returnData);
                }
                break;
            case Team_type:
                adapter.setCheckedIndex(position);
                if (team_typeList != null) {
                    returnData = new Entity_CommChoose(type, team_typeList.get(position).getId(),
                            team_typeList.get(position).getName(), fragmentTag);
                } else {

                    returnData.id = team_typeList.get(position).getId();
                    returnData.choosedText = team_typeList.get(position).getName();
                    returnData.type = type;
                    returnData.fragmentTag = fragmentTag;
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void updateBaseSettingSucess(Entity_Project_Sort data) {
        switch (type) {
            case Company_intelligence:// 企业资质
                // Kept in a field so onItemClick can map a position back to its id.
                company_intelligenceList = data.getDataset().getCompany_intelligence();
                if (company_intelligenceList != null && company_intelligenceList.size() != 0 && listInfo != null) {
                    listInfo.clear();
                    for (int i = 0; i < company_intelligenceList.size(); i++) {
                        listInfo.add(company_intelligenceList.get(i).getName());
                        if (returnData != null) {
                            if (returnData.choosedText.equals(company_intelligenceList.get(i).getName())) {
                                adapter.setCheckedIndex(i);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case Construct_mode:
                // Kind entries are shown by sort title, and onItemClick reads the same getter, so
                // both sides stay aligned.
                projectTypeList = data.getDataset().getKind();
                if (projectTypeList != null && projectTypeList.size() != 0 && listInfo != null) {
                    listInfo.clear();
                    for (int i = 0; i < projectTypeList.size(); i++) {
                        listInfo.add(projectTypeList.get(i).getSort_title());
                        if (returnData != null) {
                            if (returnData.choosedText.equals(projectTypeList.get(i).getSort_title())) {
                                adapter.setCheckedIndex(i);
                            }
                        }
                    }

                    adapter.notifyDataSetChanged();
                }
                break;
            case Onjob_type:
                onjobList = data.getDataset().getOnjob_type();
                if (onjobList != null && onjobList.size() != 0 && listInfo != null) {
                    listInfo.clear();
                    for (int i = 0; i < onjobList.size(); i++) {
                        listInfo.add(onjobList.get(i).getName());
                        if (returnData != null) {
                            if (returnData.choosedText.equals(onjobList.get(i).getName())) {
                                adapter.setCheckedIndex(i);
                            }
                        }
                    }

                    adapter.notifyDataSetChanged();
                }
                break;
            case Craft_map: // 添加成员
                // Reuses onjobList, replacing any Onjob_type rows loaded earlier.
                onjobList = data.getDataset().getCraft_map();

                if (onjobList != null && onjobList.size() != 0 && listInfo != null) {
                    listInfo.clear();
                    listInfo.clear();
                    for (int i = 0; i < onjobList.size(); i++) {
                        listInfo.add(onjobList.get(i).getName());
                        if (returnData != null) {
                            if (returnData.choosedText.equals(onjobList.get(i).getName())) {
                                adapter.setCheckedIndex(i);
                            }
                        }
                    }

                    adapter.notifyDataSetChanged();
                }
                break;
            case Craft_mapNew: // 添加岗位
                onjobList = data.getDataset().getCraft_map_new();

                if (onjobList != null && onjobList.size() != 0 && listInfo != null) {
                    listInfo.clear();
                    listInfo.clear();
                    for (int i = 0; i < onjobList.size(); i++) {
                        listInfo.add(onjobList.get(i).getName());
                        if (returnData != null) {
                            if (returnData.choosedText.equals(onjobList.get(i).getName())) {
                                adapter.setCheckedIndex(i);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case Skill_mode: // 劳务技能
                // Crafts are shown by title, which onItemClick also uses as choosedText.
                craftList = data.getDataset().getCraft();
                if (craftList != null && craftList.size() != 0 && listInfo != null) {
                    listInfo.clear();
                    for (int i = 0; i < craftList.size(); i++) {
                        listInfo.add(craftList.get(i).getTitle());
                        if (returnData != null) {
                            if (returnData.choosedText.equals(craftList.get(i).getTitle())) {
                                adapter.setCheckedIndex(i);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case Team_type: // 添加岗位
                // Team types are shown by name; the same list is read back by position in
                // onItemClick.
                team_typeList = data.getDataset().getTeam_type();
                if (team_typeList != null && team_typeList.size() != 0 && listInfo != null) {
                    listInfo.clear();
                    listInfo.clear();
                    for (int i = 0; i < team_typeList.size(); i++) {
                        listInfo.add(team_typeList.get(i).getName());
                        if (returnData != null) {
                            if (returnData.choosedText.equals(team_typeList.get(i).getName())) {
                                adapter.setCheckedIndex(i);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                break;

            default:
                break;
        }

    }

    @Override
    public void updateBaseSettingFail(Entity_Project_Sort projectSort) {

    }
}
