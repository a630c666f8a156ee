/*
 * Backs a form screen for adding, editing and deleting one project-experience record, with fields,
 * a grid of pictures and a list of material explanations. Picker results, the chosen picture,
 * address and period strings, and an edit request all come back through onEvent as coded messages,
 * and each one fills a text view plus a stored id or field. Pictures are uploaded one at a time as
 * they are chosen, and the returned ids collect in the grid items. goSave checks the form, builds
 * one publish request from the stored ids and the text, and sends it. onResponseOk routes each
 * reply by request type id, and the shared position field decides which grid or list row a reply
 * or dialog action applies to.
 */
package com.bradatec.pshlaowu.fragment.company_information;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.publicProjectManager.Activity_Edit_Project;
import com.bradatec.pshlaowu.adpter.other.Adapter_Company_Information_AddCase;
import com.bradatec.pshlaowu.adpter.other.Adapter_Company_Information_AddCase_Explain;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.findProject.Entity_Material_List_Item;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectDetail;
import com.bradatec.pshlaowu.entity.findProject.Entity_PublucMap;
import com.bradatec.pshlaowu.entity.other.AddCaseExplain;
import com.bradatec.pshlaowu.entity.other.AddCaseItem;
import com.bradatec.pshlaowu.entity.userEntity.Entity_LoadPicInfo;
import com.bradatec.pshlaowu.mRequest.findProject.Request_ProjectDetail;
import com.bradatec.pshlaowu.mRequest.findProject.Request_PublishProject;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_uploadPic;
import com.bradatec.pshlaowu.mRequest.userRequest.companyMessage.Request_ProjectDelete;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.mResponse.projectResponse.Response_ProjectDetail;
import com.bradatec.pshlaowu.test.TestData;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.DateUtil;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.diskUtil.FileUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 添加工程经历
 */
public class Fragment_Company_Information_Add_Case extends BaseFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, BaseDialog.ExDialogCallBack {
    /**
     * Shows the material explanation rows held in listInfoExplain. Tapping a row sends it to the
     * explanation editor, and a long press offers to delete it.
     */
    @ViewInject(R.id.fragmenrt_company_information_listView)
    public ListView listView;
    /**
     * Shows the picture tiles held in listInfo. A tile whose picUrl is "1" acts as the add button.
     */
    @ViewInject(R.id.fragment_company_information_addCase_GridView)
    public GridView gridView;

    /**
     * adapter backs the grid and listInfoExplainAdapter backs the list. Each mutation of listInfo
     * or listInfoExplain below is followed by notifyDataSetChanged on the matching adapter.
     */
    private BaseAdapter adapter, listInfoExplainAdapter;
    /**
     * Assigned in DataInit, and bind passes it to the grid adapter, so DataInit must run before
     * bind. picUrl "1" marks the add tile, and "3" is set while a chosen picture uploads and on
     * items built from a loaded record.
     */
    private List<AddCaseItem> listInfo;
    private List<AddCaseExplain> listInfoExplain = new ArrayList<AddCaseExplain>();
    /**
     * Index of the last tapped row in either the grid or the list. The gallery result, the upload
     * reply and code 264 all write to this index, so a tap on the other view in between changes
     * their target.
     */
    private int position;
    @ViewInject(R.id.fragment_company_information_addCase_choose_ProjectTime)
    public TextView choose_ProjectTimeText;

    @ViewInject(R.id.fragment_company_information_addCase_addProjectType_text)
    public TextView addProjectType_text;
    @ViewInject(R.id.desc)
    public EditText desc;
    @ViewInject(R.id.request)
    public EditText request;

    @ViewInject(R.id.brand)
    public TextView brandText;
    @ViewInject(R.id.type)
    public TextView typeText;
    @ViewInject(R.id.model)
    public TextView modelText;
    @ViewInject(R.id.name)
    public TextView nameText;
    @ViewInject(R.id.delete)
    public TextView delete;
    @ViewInject(R.id.construct_area)
    public EditText construct_areaEdit;
    @ViewInject(R.id.developers)
    public EditText developersEdit;
    @ViewInject(R.id.projectName)
    public EditText nameEdit;//项目名称
    @ViewInject(R.id.choosesumStylelText)
    public TextView choosesumStylelText;//结算方式
    @ViewInject(R.id.choose_plan_payText)
    public TextView choose_plan_payText;//进度付款
    @ViewInject(R.id.choose_guarantee_periodText)
    public TextView choose_guarantee_periodText;//质保期
    @ViewInject(R.id.price)
    public EditText priceEdit;//施工价格
    @ViewInject(R.id.choose_guarantee_priceText)
    public TextView choose_guarantee_priceText;//质保金
    @ViewInject(R.id.p_cpmpany_name)
    public EditText p_cpmpany_name;//项目公司
    @ViewInject(R.id.p_group_num)
    public EditText p_group_num;//施工班组
    @ViewInject(R.id.p_worker_num)
    public EditText p_worker_num;//总人工数

    /**
     * province_id and city_id hold bare ids once code 101 or a loaded record has split them.
     * provinceName, cityName and location are only passed on to the address screen, and address is
     * sent on save.
     */
    private String address = null, province_id = null, city_id = null, provinceName = null, cityName = null, location = null;
    /**
     * Each one is set by the matching case in onEvent 245 or copied from a loaded record, and
     * goSave sends it as-is, so it stays null until one of those runs.
     */
    private String index0 = null, index1 = null, index2 = null, index3 = null, index4 = null;//项目类型,结算方式,进度付款,质保期,质量金的index
    /**
     * Checked by goSave, which parses start_time with the pattern "yyyy-MM-dd" and rejects a start
     * later than now.
     */
    private String start_time = null;
    private String end_time = null;
    /**
     * Null for a new record. Set by onEvent 251 when editing, and then sent as request.id on save
     * and used by sendDelete.
     */
    private String projectId = null;
    /**
     * Reused on each save to join the material explanations, and cleared first so an earlier save
     * leaves nothing behind.
     */
    private StringBuilder sBmetail = new StringBuilder();
    @ViewInject(R.id.isNeedShow)
    public LinearLayout isNeedShow;
    private ImageView imageView;

    @ViewInject(R.id.chooseAddress)
    public TextView chooseAddressText;            //选择施工地点

    /**
     * The record loaded for editing, or null for a new one. Picture uploads and picture deletions
     * keep its image url and id lists in step with the grid.
     */
    private Entity_ProjectDetail data;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_company_information_add_case;
    }

    @Override
    public void onTopStack() {
        SendPrent(242, "工程经历");
    }

    @Override
    public void bind() {
        // The adapters are created once here, so listInfo and listInfoExplain are cleared and
        // refilled from then on rather than replaced.
        adapter = new Adapter_Company_Information_AddCase(getActivity(), listInfo);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        gridView.setOnItemLongClickListener(this);
        listInfoExplainAdapter = new Adapter_Company_Information_AddCase_Explain(getActivity(), listInfoExplain);
        listView.setAdapter(listInfoExplainAdapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
    }

    @Override
    protected void DataInit() {
        listInfo = TestData.Activity_Company_Info.getAddCaseInfo();
    }

    @ClickEvent(value = {
            R.id.chooseAddress,//选择施工地点
            R.id.fragment_company_information_addCase_addProjectTime,//选择施工周期
            R.id.type_of_pay,//结算方式
            R.id.delete,//删除项目经历
            R.id.saveCertificationInfo,//保存工程经历
            R.id.fragment_company_information_addCase_addProjectType,  //添加项目类型
            R.id.fragment_company_information_addCase_addexplain,  //添加说明
            R.id.plan_pay,//进度付款
            R.id.guarantee_period,//质保期
            R.id.guarantee_price//质保金
    })
    public void onClick(View v) {
        // Only the address and delete branches use this bundle. The delete branch replaces it with
        // a new one.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.chooseAddress://工程地点
                SendPrent(266);
                bundle.putString("province_id", province_id);
                bundle.putString("provinceText", provinceName);
                bundle.putString("city_id", city_id);
                bundle.putString("cityText", cityName);
                bundle.putString("location", location);
                // The address screen gets the current values only when both ids are set. Otherwise
                // only code 266 is sent, and nothing is passed on.
                if (!JudgeUtil.isNull(province_id) && !JudgeUtil.isNull(city_id)) {
                    SendBrotherFragment("我的地址", 264, bundle);
                }
                break;
            case R.id.saveCertificationInfo://保存工程经历信息
                goSave();
                break;
            case R.id.guarantee_price://质保金
                // The second argument picks the option set. onEvent 245 receives the choice under
                // the same key: 11 for the retention money, 10 for the warranty period, 12 for
                // progress payment, 1 for settlement and 0 for project type.
                SendPrent(243, 11);
                break;
            case R.id.guarantee_period://质保期
                SendPrent(243, 10);
                break;
            case R.id.plan_pay://施工进度
                SendPrent(243, 12);
                break;
            case R.id.type_of_pay://结算方式
                SendPrent(243, 1);
                break;
            case R.id.delete://删除
                SimpleDialog deleteDialog = new SimpleDialog(getActivity());
                // The tag holds "delete" = -1, which OnBottomBtnClick reads to send the delete
                // request. Grid and list deletions use a different tag shape.
                deleteDialog.setContextTex("您确认要删除该工程经历吗吗?").setTopVisibility(false).setCallBack(this).show();
                bundle = new Bundle();
                bundle.putInt("delete", -1);
                deleteDialog.setDialog_Tag(bundle);
                break;
            case R.id.fragment_company_information_addCase_addProjectType://自定
                SendPrent(243, 0);
                break;
            case R.id.fragment_company_information_addCase_addProjectTime://选择工程时间
                SendPrent(249);
                break;
            case R.id.fragment_company_information_addCase_addexplain://添加材料说明
                SendPrent(265);
                // Passing null asks the explanation editor for a new entry, which comes back as
                // onEvent 265. Row taps in onItemClick pass a bundle and get 264 instead.
                SendBrotherFragment("Fragment_Company_Information_Add_Case_Explain", 240, null);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing for a record that was never saved (projectId null) or while logged out, so the
     * confirm dialog can close with no request. The reply arrives as type 1065.
     */
    private void sendDelete() {
        if (projectId == null)
            return;
        if (UserComm.IsOnLine()) {
            Request_ProjectDelete request = new Request_ProjectDelete(projectId);
            SendRequest(request);
        }
    }

    /**
     * Checks login first, then each required field in form order, and stops at the first gap with
     * a toast. The picked values are read from their text views, but the request carries the
     * stored index ids. The optional company, team and worker fields, the description and the
     * requirement text are not checked.
     */
    private void goSave() {
        if (!UserComm.IsOnLine()) {
            Toa("您还没登录,请登录");
            return;
        }
        String projectName = JudgeUtil.checkNull(nameEdit);
        if (TextUtils.isEmpty(projectName)) {
            Toa("项目名称不能为空");
            return;
        }
        String developers = JudgeUtil.checkNull(developersEdit);
        if (TextUtils.isEmpty(developers)) {
            Toa("开发商不能为空");
            return;
        }

        if (TextUtils.isEmpty(addProjectType_text.getText().toString())) {
            Toa("请选择工程种类");
            return;
        }

        if (TextUtils.isEmpty(choosesumStylelText.getText().toString())) {
            Toa("请选择结算方式");
            return;
        }

        if (TextUtils.isEmpty(choose_plan_payText.getText().toString())) {
            Toa("请选择进度付款");
            return;
        }

        if (TextUtils.isEmpty(choose_guarantee_periodText.getText().toString())) {
            Toa("请选择质保期");
            return;
        }
        if (TextUtils.isEmpty(choose_guarantee_priceText.getText().toString())) {
            Toa("请选择质保金");
            return;
        }
        String priceStr = JudgeUtil.checkNull(priceEdit);
        if (TextUtils.isEmpty(priceStr)) {
            Toa("施工价格不能为空");
            return;
        }

        String construct_areaStr = JudgeUtil.checkNull(construct_areaEdit);
        if (TextUtils.isEmpty(construct_areaStr)) {
            Toa("施工面积不能为空");
            return;
        }
        String location = JudgeUtil.checkNull(chooseAddressText);
        if (TextUtils.isEmpty(location)) {
            Toa("施工地点不能为空");
            return;
        }

        if (JudgeUtil.isNull(start_time) || JudgeUtil.isNull(end_time)) {
            Toa("请选择施工周期");
            return;
        } else {
            // Only the start date is checked against now. An end date earlier than the start
            // passes.
            long start = DateUtil.getTimeLong(start_time, "yyyy-MM-dd");
            if (start > System.currentTimeMillis()) {
                ToaDialog("开始时间必须小于当前时间");
                return;
            }
        }
        Request_PublishProject request = new Request_PublishProject(UserComm.userInfo.uid);
        request.name = projectName;
        request.developers = developers;

        request.project_type = index0;//项目类型(工程种类)
        request.charge_mode = index1;//charge_mode 结算方式
        request.plan_pay = index2;//plan_pay 进度付款
        request.guarantee_period = index3;//guarantee_period 质保期
        request.guarantee_price = index4;//guarantee_price 质保金(xx%)

        // Strips a unit suffix that the loaded display text may carry, so "120元/㎡" is sent as
        // "120". Plain numbers pass through unchanged.
        request.price = priceStr.replace("元/㎡", "");

        request.province_id = province_id;
        request.city_id = city_id;
        request.address = address;

        request.construct_area = construct_areaStr.replace("㎡", "");

        request.start_time = start_time;
        request.end_time = end_time;

        request.p_cpmpany_name = JudgeUtil.checkNull(p_cpmpany_name);
        request.p_group_num = JudgeUtil.checkNull(p_group_num);
        request.p_worker_num = JudgeUtil.checkNull(p_worker_num);

        sBmetail.setLength(0);
        // Each explanation becomes brand_typeId_nameId_modelId, and entries are joined with
        // commas. For example, two entries A/3/7/9 and B/4/8/2 give "A_3_7_9,B_4_8_2" once the
        // trailing comma is cut below.
        for (AddCaseExplain data : listInfoExplain) {
            sBmetail.append(data.brand).append("_")
                    .append(data.typeId).append("_")
                    .append(data.nameId).append("_")
                    .append(data.modelId).append(",");
        }
        if (sBmetail.length() > 0) {
            sBmetail.setLength(sBmetail.length() - 1);
            request.p_material = sBmetail.toString();
        } else {
            request.p_material = "";
        }

        request.id = projectId;

        request.desc = JudgeUtil.checkNull(desc);
        request.request = JudgeUtil.checkNull(this.request);

        //设置工程项目类型
        request.type = "2";


        //上传图片id集合---------
        stringBuilder.setLength(0);
        for (AddCaseItem item : listInfo) {
            stringBuilder.append(item.id).append(",");
        }
        if (stringBuilder.length() > 1) {
            stringBuilder.setLength(stringBuilder.length() - 2);
            request.pic_id = stringBuilder.toString();
        } else {
            request.pic_id = "";
        }
        //上传图片id集合---------
        showAndDismissLoadDialog(true, "");
        SendRequest(request);
    }

    /**
     * Fills the form from a loaded record and makes the delete button visible. Shown texts come
     * from the *_exp getters, and the ids behind them go to the index fields.
     */
    private void initShowData(Entity_ProjectDetail data) {
        if (data == null)
            return;
        delete.setVisibility(View.VISIBLE);
        this.data = data;
        nameEdit.setText(data.getName());
        developersEdit.setText(data.getDevelopers());
        addProjectType_text.setText(data.getProject_type_exp());
        priceEdit.setText(data.getPrice_exp());

        construct_areaEdit.setText(data.getConstruct_area_exp());
        // The period is shown as start, one space, end. A string picked through code 250 is split
        // on two spaces instead.
        choose_ProjectTimeText.setText(data.getStart_time() + " " + data.getEnd_time());
        start_time = data.getStart_time();
        end_time = data.getEnd_time();

        choose_plan_payText.setText(data.getPlan_pay_exp());
        choosesumStylelText.setText(data.getCharge_mode_exp());
        choose_guarantee_periodText.setText(data.getGuarantee_period_exp());

        choose_guarantee_priceText.setText(data.getGuarantee_price_exp());
        // The ids behind the shown choices are kept, so a save without choosing again sends them.
        index0 = data.getProject_type();
        index1 = data.getCharge_mode();
        index2 = data.getPlan_pay();
        index3 = data.getGuarantee_period();
        index4 = data.getGuarantee_price();
        desc.setText(data.getDesc());
        request.setText(data.getRequest());

        // An empty value or "0" for these optional counts shows as a blank field rather than a
        // zero.
        p_cpmpany_name.setText(data.getP_cpmpany_name().equals("") || data.getP_cpmpany_name().equals("0") ? "" : data.getP_cpmpany_name());
        p_group_num.setText(data.getP_group_num().equals("") || data.getP_group_num().equals("0") ? "" : data.getP_group_num());
        p_worker_num.setText(data.getP_worker_num().equals("") || data.getP_worker_num().equals("0") ? "" : data.getP_worker_num());

        // For example, a location "XY市Z" is shown as "Z". The shortened value is also written back
        // into data.
        if (data.getLocation() != null) {
            // If the third character is '市', the first three characters are dropped before the
            // location is displayed; a shorter location is shown as it is.
            if (data.getLocation().length() > 2 && data.getLocation().charAt(2) == '市') {
                data.setLocation(data.getLocation().substring(3, data.getLocation().length()));
            }
            chooseAddressText.setText(data.getLocation());
        }

        province_id = data.getProvince_id();
        city_id = data.getCity_id();
        provinceName = data.getProvince_exp();
        cityName = data.getCity_exp();
        // Both location and address take the record's address, so the address screen and the save
        // request start from the same text.
        location = data.getAddress();
        address = data.getAddress();

        List<String> imgList = data.getImgurl();
        if (imgList != null) {
            // Assumes getPic_id_exp has at least as many entries as getImgurl, since ids are read
            // by the same index i.
            listInfo.clear();
            for (int i = 0; i < imgList.size(); i++) {
                listInfo.add(new AddCaseItem("3"));
                listInfo.get(i).id = data.getPic_id_exp().get(i);
                listInfo.get(i).pic_url = imgList.get(i);
            }
            adapter.notifyDataSetChanged();
            // The add tile is appended half a second later, after the loaded pictures have been
            // shown. A save within that delay sends the loaded ids with no tile.
            gridView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listInfo.add(new AddCaseItem("1"));
                    adapter.notifyDataSetChanged();
                }
            }, 500);
        }

        listInfoExplain.clear();
        // An empty or missing material list leaves listInfoExplain cleared and the header hidden,
        // and the adapter is not notified.
        if (data.getMaterialList() == null || data.getMaterialList().size() <= 0)
            ;
        else {
            isNeedShow.setVisibility(View.VISIBLE);
            brandText.setText("品牌");
            typeText.setText("材料种类");
            nameText.setText("材料名称");
            modelText.setText("材料类型");
            for (Entity_Material_List_Item material : data.getMaterialList()) {
                AddCaseExplain explain = new AddCaseExplain(material.getBrand(), material.getM_sort_exp(), material.getM_name_exp(), material.getM_model_exp());
                explain.modelId = material.getM_model();
                explain.nameId = material.getM_name();
                explain.typeId = material.getM_sort();
                listInfoExplain.add(explain);
            }
            listInfoExplainAdapter.notifyDataSetChanged();
        }
        // Hides the loading dialog that onEvent 251 showed before requesting the detail.
        showAndDismissLoadDialog(false, "");
    }

    /**
     * Resets every field, id and index to the new-record state and hides the delete button. It
     * leaves one add tile in the grid. Either adapter may still be null if this runs before bind,
     * hence the checks.
     */
    private void clearAllData() {
        delete.setVisibility(View.GONE);
        projectId = null;
        data = null;
        start_time = null;
        end_time = null;
        index0 = null;
        index1 = null;
        index2 = null;
        index3 = null;
        index4 = null;
        nameEdit.setText("");
        developersEdit.setText("");
        addProjectType_text.setText("");
        priceEdit.setText("");
        construct_areaEdit.setText("");
        choose_ProjectTimeText.setText("");
        choose_plan_payText.setText("");
        choosesumStylelText.setText("");
        choose_guarantee_periodText.setText("");
        choose_guarantee_priceText.setText("");
        chooseAddressText.setText("");
        p_cpmpany_name.setText("");
        p_group_num.setText("");
        p_worker_num.setText("");
        request.setText("");
        isNeedShow.setVisibility(View.GONE);
        brandText.setText("");
        typeText.setText("");
        nameText.setText("");
        modelText.setText("");
        desc.setText("");
        listInfo.clear();
        listInfoExplain.clear();
        if (listInfoExplainAdapter != null) listInfoExplainAdapter.notifyDataSetChanged();
        listInfo.add(new AddCaseItem("1"));
        if (adapter != null) adapter.notifyDataSetChanged();

    }


    /**
     * Holds the last raw explanation string received by onEvent 265.
     */
    protected String infoData = "";
    /**
     * Uploads append each returned id plus a comma, and picture deletion rebuilds it without the
     * deleted index. goSave clears it and rebuilds it from listInfo.
     */
    public StringBuilder stringBuilder = new StringBuilder();

    @Override
    public String getFragmentTag() {
        return "Fragment_Company_Information_Add_Case";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    /**
     * Every branch returns null. The casts assume each code carries the payload type its branch
     * reads, so a payload of another type throws ClassCastException.
     */
    @Override
    public Object onEvent(int code, Object dataInfo) {
        switch (code) {
            case 265:
                infoData = (String) dataInfo;
                if (infoData != null) {
                    isNeedShow.setVisibility(View.VISIBLE);
                    brandText.setText("品牌");
                    typeText.setText("材料种类");
                    nameText.setText("材料名称");
                    modelText.setText("材料类型");
                    // The payload is brand_typeId##type_nameId##name_modelId##model. For example,
                    // "A_3##X_7##Y_9##Z" gives brand A, type X with id 3, name Y with id 7, and
                    // model Z with id 9. Fewer than four parts, or a part without "##", throws
                    // ArrayIndexOutOfBoundsException.
                    AddCaseExplain addCase = new AddCaseExplain(infoData.split("_")[0], infoData.split("_")[1].split("##")[1], infoData.split("_")[2].split("##")[1], infoData.split("_")[3].split("##")[1]);
                    addCase.typeId = infoData.split("_")[1].split("##")[0];
                    addCase.nameId = infoData.split("_")[2].split("##")[0];
                    addCase.modelId = infoData.split("_")[3].split("##")[0];
                    if (listInfoExplain != null) {
                        boolean isHasSame = false;
                        for (int i = 0; i < listInfoExplain.size(); i++) {
                            // Duplicates are detected with AddCaseExplain.equals, so what counts
                            // as the same material depends on that method.
                            isHasSame = addCase.equals(listInfoExplain.get(i));
                            if (isHasSame) break;
                        }
                        if (!isHasSame) {
                            listInfoExplain.add(addCase);
                            listInfoExplainAdapter.notifyDataSetChanged();
                        } else {
                            Toa("不能添加重复的材料说明");
                        }
                    }
                }
                break;
            case 264://材料说明
                // Same payload shape as code 265, but it overwrites the row at position, the last
                // tapped list row, instead of appending a new one.
                String strt = (String) dataInfo;
                if (strt != null) {
                    String data[] = strt.split("_");
                    String type[] = data[1].split("##");
                    String name[] = data[2].split("##");
                    String model[] = data[3].split("##");
                    AddCaseExplain addCase = new AddCaseExplain(data[0], type[1], name[1], model[1]);
                    addCase.typeId = type[0];
                    addCase.nameId = name[0];
                    addCase.modelId = model[0];
                    if (listInfoExplain != null) {
                        boolean isHasSame = false;
                        // The new values are compared with every row, including the one being
                        // edited, so saving a row unchanged is rejected as a duplicate.
                        for (int i = 0; i < listInfoExplain.size(); i++) {
                            isHasSame = addCase.equals(listInfoExplain.get(i));
                            if (isHasSame) break;
                        }
                        if (!isHasSame) {
                            listInfoExplain.get(position).brand = data[0];
                            listInfoExplain.get(position).type = type[1];
                            listInfoExplain.get(position).name = name[1];
                            listInfoExplain.get(position).model = model[1];
                            listInfoExplain.get(position).typeId = type[0];
                            listInfoExplain.get(position).nameId = name[0];
                            listInfoExplain.get(position).modelId = model[0];
                            listInfoExplainAdapter.notifyDataSetChanged();
                        } else {
                            Toa("已经存在相同的材料说明");
                        }
                    }
                }
                break;
            case 239:
                // Ignores a gallery result that arrives before any grid tile was tapped, since
                // picRoot and imageView are only set by a grid tap.
                if (dataInfo == null || picRoot == null || imageView == null)
                    break;
                File file = null;
                picRoot.setBackgroundDrawable(null);
                // The picture comes either from the crop file FileUtil keeps or from the bitmap in
                // the result intent's "data" extra, which is saved to a file first.
                if (FileUtil.IsCorpSaveLocation()) {
                    file = FileUtil.fileName;
                } else {
                    Intent data = (Intent) dataInfo;
                    Bundle extras = data.getExtras();
                    Bitmap photo = extras.getParcelable("data");
                    file = FileUtil.saveCropPic(photo);
                }
                if (file != null && file.exists()) {
                    // The tapped tile is marked "3" while the upload runs. The reply (type 1005)
                    // stores the path and id at the same position.
                    listInfo.get(position).picUrl = "3";
                    adapter.notifyDataSetChanged();
                    showAndDismissLoadDialog(true, "上传图片中...");
                    Request_uploadPic request_uploadPic = new Request_uploadPic(file);
                    SendRequest(request_uploadPic);
                } else {
                    // With no usable file, the tile goes back to "1" so it works as the add button
                    // again.
                    listInfo.get(position).picUrl = "1";
                    adapter.notifyDataSetChanged();
                    showAndDismissLoadDialog(false, "上传失败");
                    Toa("您未选择图片");
                }
                break;
            case 251://编辑
                if (dataInfo == null) break;
                // The loading dialog stays up until the detail reply reaches initShowData or the
                // final hide in onResponseOk.
                projectId = (String) dataInfo;
                showAndDismissLoadDialog(true, "");
                if (projectId != null) {
                    sendGetProjectDetail(projectId);
                }
                break;
            case 240://清空数据
                clearAllData();
                break;
            case 250://完成选择时间
                // Expects start and end separated by two spaces. For example, "S  E" gives
                // start_time "S" and end_time "E", and the whole string is shown. A string with no
                // double space throws ArrayIndexOutOfBoundsException.
                start_time = ((String) dataInfo).split("  ")[0];
                end_time = ((String) dataInfo).split("  ")[1];
                choose_ProjectTimeText.setText((String) dataInfo);
                break;
            case 245://监听返回的数据
                Map<Integer, Entity_PublucMap> map = (Map<Integer, Entity_PublucMap>) dataInfo;
                // Only the first key of the map is read, so a map with several entries updates
                // just one field.
                int key = (Integer) map.keySet().toArray()[0];
                switch (key) {
                    case 0://项目类型
                        index0 = map.get(key).id;
                        addProjectType_text.setText(map.get(key).name);
                        break;
                    case 1://结算方式
                        index1 = map.get(key).id;
                        choosesumStylelText.setText(map.get(key).name);
                        break;
                    case 12://进度付款 plan
                        index2 = map.get(key).id;
                        choose_plan_payText.setText(map.get(key).name);
                        break;
                    case 10://质保期
                        index3 = map.get(key).id;
                        choose_guarantee_periodText.setText(map.get(key).name);
                        break;
                    case 11://质量金 xx%
                        index4 = map.get(key).id;
                        choose_guarantee_priceText.setText(map.get(key).name);
                        break;
                    default:
                        break;
                }
                break;
            case 101:
                String add = (String) dataInfo;
                // The payload is province@#@!~city@#@!~address, where province and city are each
                // id##name. Each is split again below into id and display name.
                province_id = add.split("@#@!~")[0];
                city_id = add.split("@#@!~")[1];
                address = add.split("@#@!~")[2];

                provinceName = province_id.split("##")[1];
                cityName = city_id.split("##")[1];
                province_id = province_id.split("##")[0];
                city_id = city_id.split("##")[0];
                // When province and city names match, the city name is cleared. For example,
                // provinceName "A" and cityName "A" give the text "A" + address, so the name is
                // not shown twice.
                if (provinceName.equals(cityName)) {
                    cityName = "";
                }
                String chooseAddreText = provinceName.equals(cityName) ?
                        cityName + address : provinceName + cityName + address;
                chooseAddressText.setText(chooseAddreText);
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * The reply arrives in onResponseOk as type 1036 and is passed to initShowData.
     */
    private void sendGetProjectDetail(String projectId) {
        Request_ProjectDetail request_projectDetail = new Request_ProjectDetail(projectId);
        SendRequest(request_projectDetail);
    }

    /**
     * After the switch, the loading dialog is hidden for every reply type, including types with no
     * case here.
     */
    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base Base = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1005://上传图片
                // On success the returned id is appended to stringBuilder, and the path and id are
                // written into the tile at position. When a record is loaded, they are also added
                // to its image lists so a later deletion can keep them in step.
                if (Base.getRequestState()) {
                    Entity_LoadPicInfo loadPic = Base.getUserloadPicInfo();
                    if (loadPic != null)
                        if (loadPic.id != null) {
                            stringBuilder.append(loadPic.id).append(",");
                            if (data != null && data.getImgurl() != null) {
                                data.getImgurl().add(loadPic.path);
                                data.getPic_id_exp().add(loadPic.id);
                            }
                            listInfo.get(position).pic_url = loadPic.path;
                            listInfo.get(position).id = loadPic.id;
                            if (gridView != null)
                                gridView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        listInfo.add(new AddCaseItem("1"));
                                        adapter.notifyDataSetChanged();
                                    }
                                }, 500);
                            adapter.notifyDataSetChanged();
                        }
                } else {
                    // 上传图片失败
                    listInfo.get(position).picUrl = "1";
                    adapter.notifyDataSetChanged();
                    Toa(Base.getErrMsg());
                }
                try {
                    // The crop file is deleted after every upload reply, success or failure, and
                    // the result is only logged.
                    MLog.d(FileUtil.deleteFile(FileUtil.fileName) + "");
                } catch (IOException e) {
                    MLog.e(Activity_Edit_Project.class.getSimpleName() + " ====" + e.getMessage());
                }
                break;
            case 1016://发布项目
                // The server message is shown whether the publish succeeded or not. Only on
                // success are code 270 and the back action sent.
                Toa(Base.getErrMsg());
                if (Base.getRequestState()) {
                    SendPrent(270);
                    SendSimulationBack();
                }
                showAndDismissLoadDialog(false, "");
                break;
            case 1036://项目详情
                Response_ProjectDetail find = new Response_ProjectDetail(Responedata);
                if (find.getRequestState()) {
                    Entity_ProjectDetail detail = find.getProjectDetail();
                    initShowData(detail);
                }
                break;
            case 1065://删除项目经历
                Toa(Base.getErrMsg());
                if (Base.getRequestState()) {
                    SendSimulationBack();
                    SendPrent(270);
                }
                break;
        }
        showAndDismissLoadDialog(false, null);
    }

    /**
     * Only the picture upload has its own recovery: the tile resets to the add button and the crop
     * file is removed. Other failed requests just hide the loading dialog and log the error.
     */
    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false, "");
        MLog.e(Responedata.getErrorMsg());
        switch (Responedata.getRequestTypeId()) {
            case 1005://上传图片
                listInfo.get(position).picUrl = "1";
                adapter.notifyDataSetChanged();
                try {
                    MLog.d(FileUtil.deleteFile(FileUtil.fileName) + "");
                } catch (IOException e) {
                    MLog.e(Activity_Edit_Project.class.getSimpleName() + " ====" + e.getMessage());
                }
                showAndDismissLoadDialog(false, "上传失败");
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Set before dispatch, so a list tap also moves the index that a pending picture upload
        // will write to.
        this.position = position;
        switch (parent.getId()) {
            case R.id.fragmenrt_company_information_listView:
                SendPrent(265);
                // The row and its index go to the explanation editor. An edit comes back as
                // onEvent 264 and is applied at this same position.
                AddCaseExplain explain = listInfoExplain.get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putSerializable("data", explain);
                SendBrotherFragment("Fragment_Company_Information_Add_Case_Explain", 264, bundle);
                break;
            case R.id.fragment_company_information_addCase_GridView:
                // picRoot and imageView are kept for the gallery result in onEvent 239, which does
                // nothing while they are null.
                imageView = (ImageView) view.findViewById(R.id.pic);
                picRoot = (LinearLayout) view.findViewById(R.id.picRoot);
                // Only the add tile opens the gallery. Tapping a tile that already holds a picture
                // does nothing.
                if ("1".equals(listInfo.get(position).picUrl)) {
                    //加号
                    FileUtil.choseHeadImageFromGallery(getActivity(), 239);
                }
                break;
            default:
                break;
        }
    }

    private LinearLayout picRoot;

    /**
     * The add tile in the grid is consumed with no dialog. Any other long press opens a confirm
     * dialog tagged with type 0 for the grid or 1 for the list, plus the row position.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   final int position, long id) {
        if (parent.getId() == R.id.fragment_company_information_addCase_GridView) {
            if ("1".equals(listInfo.get(position).picUrl)) return true;
        }
        SimpleDialog deleteDialog = new SimpleDialog(getActivity());
        deleteDialog.setContextTex("您确认要删除吗?").setTopVisibility(false).setCallBack(this).show();
        Bundle bundle = new Bundle();
        switch (parent.getId()) {
            case R.id.fragment_company_information_addCase_GridView:
                bundle.putInt("type", 0);
                bundle.putInt("position", position);
                deleteDialog.setDialog_Tag(bundle);
                break;
            default:
                bundle.putInt("type", 1);
                bundle.putInt("position", position);
                deleteDialog.setDialog_Tag(bundle);
                break;
        }
        return true;
    }

    @Override
    public void OnExitClick(BaseDialog dialog, View v) {
        // Cancelling just closes the dialog and changes nothing.
        dialog.dismiss();
    }

    @Override
    public void OnBottomBtnClick(BaseDialog dialog, int actionId, View v) {
        dialog.dismiss();
        Bundle bundle = (Bundle) dialog.getDialog_Tag();
        if (bundle == null) return;
        switch (actionId) {
            case 2:
                // Bundle.getInt returns 0 for a missing key, so grid and list tags never match -1
                // and take the else branch.
                if (-1 == bundle.getInt("delete")) {
                    sendDelete();
                } else {
                    int pos = bundle.getInt("position");
                    // Any type other than 0 is treated as 1, the explanation list.
                    int type = bundle.getInt("type") == 0 ? 0 : 1;
                    if (type == 0) {
                        // The uploaded-id string is split at commas, and entry pos is dropped by
                        // index. The string is then rebuilt with a trailing comma after every id,
                        // the same form uploads produce.
                        String[] pics = stringBuilder.toString().split(",");
                        List<String> picList = new ArrayList<String>();
                        List<String> pic_id_exp = new ArrayList<String>();
                        // When a record is loaded, its image urls and ids lose the entry at pos
                        // too, so later uploads and deletions keep using matching indexes.
                        if (data != null && data.getImgurl() != null) {
                            for (int i = 0; i < data.getImgurl().size(); i++) {
                                if (pos != i) {
                                    picList.add(data.getImgurl().get(i));
                                    pic_id_exp.add(data.getPic_id_exp().get(i));
                                }
                            }
                            data.getImgurl().clear();
                            data.getImgurl().addAll(picList);
                            data.getPic_id_exp().clear();
                            data.getPic_id_exp().addAll(pic_id_exp);
                        }

                        List<String> ids = new ArrayList<String>();
                        for (int i = 0; i < pics.length; i++) {
                            if (pos != i)
                                ids.add(pics[i]);
                        }
                        stringBuilder.setLength(0);
                        for (String id : ids) {
                            stringBuilder.append(id).append(",");
                        }
                        // The grid row is removed last, after the id lists were filtered by the
                        // same pos.
                        listInfo.remove(pos);
                        adapter.notifyDataSetChanged();
                    }
                    if (type == 1) {//材料说明的数据
                        listInfoExplain.remove(pos);
                        listInfoExplainAdapter.notifyDataSetChanged();
                    }
                }
            default:
                break;
        }
    }
}
