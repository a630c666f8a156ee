/*
 * Runs the form for publishing or editing one project-experience case, with a grid of uploaded
 * photos. On its first time on top it sets role-dependent labels, and each time it takes over the
 * top bar; DataInit binds the photo grid to listInfo. Other fragments answer through onEvent with
 * numeric codes carrying picker results, the picked image, an id to edit, or a reset. Each picked
 * photo is uploaded at once into the tapped grid slot, and the save path validates the fields in
 * order before sending one publish request. Server replies are routed by request type id in
 * onResponseOk, and the position, listInfo, stringBuilder and projectDetail state is shared across
 * all of these paths.
 */
package com.bradatec.pshlaowu.fragment.projectExprience;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.publicProjectManager.Activity_Edit_Project;
import com.bradatec.pshlaowu.adpter.other.Adapter_Company_Information_AddCase;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.comm.Emnu_RoleType;
import com.bradatec.pshlaowu.entity.comm.Entity_CommChoose;
import com.bradatec.pshlaowu.entity.comm.Entity_Timer;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectDetail;
import com.bradatec.pshlaowu.entity.other.AddCaseItem;
import com.bradatec.pshlaowu.entity.other.Entity_Address;
import com.bradatec.pshlaowu.entity.userEntity.Entity_LoadPicInfo;
import com.bradatec.pshlaowu.mRequest.findProject.Request_ProjectDetail;
import com.bradatec.pshlaowu.mRequest.findProject.Request_PublishProject;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_uploadPic;
import com.bradatec.pshlaowu.mRequest.userRequest.companyMessage.Request_ProjectDelete;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.mResponse.projectResponse.Response_ProjectDetail;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.diskUtil.FileUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.TopBar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布工程经历
 *
 */
public abstract class BaseFragmentForAddCase extends BaseFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, BaseDialog.ExDialogCallBack {
    //工程名称
    @ViewInject(R.id.editProjectName)
    public EditText editProjectName;
    //开发商/工程商
    @ViewInject(R.id.editDevelopers)
    public EditText editDevelopers;
    //工程种类
    @ViewInject(R.id.chooseType)
    public TextView chooseType;
    //施工性质
    @ViewInject(R.id.chooseProperty)
    public TextView chooseProperty;
    //点工价格
    @ViewInject(R.id.editPrice)
    public EditText editPrice;
    //施工面积
    @ViewInject(R.id.editConstruct_area)
    public EditText editConstruct_area;
    //起止时间
    @ViewInject(R.id.chooseTimer)
    public TextView chooseTimer;
    //地址
    @ViewInject(R.id.chooseAddress)
    public TextView chooseAddress;
    //结算方式
    @ViewInject(R.id.chooseCharge_mode)
    public TextView chooseCharge_mode;
    //付款计划
    @ViewInject(R.id.choosePlan_pay)
    public TextView choosePlan_pay;
    //质保期
    @ViewInject(R.id.chooseGuarantee_period)
    public TextView chooseGuarantee_period;
    //质保金
    @ViewInject(R.id.chooseGuarantee_price)
    public TextView chooseGuarantee_price;
    //公司全称
    @ViewInject(R.id.p_cpmpany_name)
    public EditText p_cpmpany_name;

    //施工班组数量
    @ViewInject(R.id.p_group_num)
    public EditText p_group_num;

    //工人数量
    @ViewInject(R.id.p_worker_num)
    public EditText p_worker_num;
    //项目描述
    @ViewInject(R.id.editDesc)
    public EditText editDesc;
    //项目要求
    @ViewInject(R.id.request)
    public EditText request;
    //上传图片
    @ViewInject(R.id.gradView)
    public GridView gridView;
    //删除按钮
    @ViewInject(R.id.delete)
    public TextView delete;
    /**
     * initRoleType hides this photo section title for the Project_Business role.
     */
    @ViewInject(R.id.addPicTitle)
    public LinearLayout addPicTitle;
    //工程类型
    @ViewInject(R.id.linearProjectType)
    public LinearLayout linearProjectType;
    //点工价格显示
    @ViewInject(R.id.textPrice)
    public TextView textPrice;
    //计价元前缀显示
    @ViewInject(R.id.textPriceHint)
    public TextView textPriceHint;
    //周期显示
    @ViewInject(R.id.textTimer)
    public TextView textTimer;
    //开发商显示
    @ViewInject(R.id.textDevelopers)
    public TextView textDevelopers;

    //当前身份
    public Emnu_RoleType roleType;
    /**
     * A single choice entity reused by every picker. initRoleType creates it, chooseType fills in
     * its text and type before each picker opens, and event 245 replaces it with the returned
     * object.
     */
    private Entity_CommChoose commChoose;
    /**
     * Holds the ids of photos uploaded in this session, each followed by a comma, in upload order.
     * Long-press delete removes ids by grid index, and submitPicIds overwrites it with the final
     * comma-joined list.
     */
    public StringBuilder stringBuilder = new StringBuilder();
    /**
     * Looked up again through SendPrent(314) on every onTopStack, so events 240 and 251 retitle
     * the bar that was current then.
     */
    private TopBar topBar;
    /**
     * Backs the photo grid. An item whose picUrl is "1" is the add-photo slot, and "3" marks a
     * photo that is uploading or already has an id and path.
     */
    private List<AddCaseItem> listInfo;
    private Adapter_Company_Information_AddCase adapter;
    /**
     * Index of the grid item tapped last. Upload results and failures are written to the slot at
     * this index when the reply arrives.
     */
    private int position;//选中Item
    /**
     * Set together with picRoot in onItemClick; event 239 does nothing until both are set.
     */
    private ImageView imageView;
    private LinearLayout picRoot;
    /**
     * Set true by event 251 (edit an existing case) and false by event 240 (reset to a new case).
     */
    protected boolean isEdit;
    /**
     * Created on the first timer tap when none exists yet, and prefilled from the shown text
     * before it is passed to the timer fragment.
     */
    private Entity_Timer entityTimer;
    //开始时间
    private String startTime;
    //截止时间

    private String endTime;
    /**
     * Passed to the address fragment on tap. Event 266 replaces it, setAddress rebuilds it, and
     * clearData nulls it.
     */
    private Entity_Address entityAddress;
    //项目Id
    private String projectId;
    /**
     * Detail of the case being edited, or null for a new case. Its image url list and id list are
     * kept index-aligned with the grid as photos are added and removed.
     */
    private Entity_ProjectDetail projectDetail;
    /**
     * Makes initRoleType run only on the first onTopStack.
     */
    private boolean isFirst = true;
    //工程类型
    private String project_type;
    //施工性质
    private String construct_project;
    //地址
    private String address;
    /**
     * Province and city ids sent with the publish request, taken from event 266 or from the loaded
     * detail.
     */
    private String province_id;
    private String city_id;
    //结算方式
    private String charge_mode;
    //付款计划
    private String plan_pay;
    //质保期
    private String guarantee_period;
    //质保金
    private String guarantee_price;
    //开始施工性质的记录
    private String startPrice;
    //结束施工性质和点工价格的记录
    private String endPrice;


    /**
     * 初始化选择身份
     */
    private void initRoleType() {
        // roleType must be set before the first onTopStack, since a switch on a null enum throws.
        // Roles other than these two keep the layout as inflated.
        switch (roleType) {
            case Labour_Person://点工人员
                textPrice.setText("点工价格");
                editPrice.setHint("元/天");
                textPriceHint.setText("元/天");
                linearProjectType.setVisibility(View.GONE);

                break;
            case Project_Business://工程商
                textTimer.setText("工程周期");
                textDevelopers.setText("开发商");
                addPicTitle.setVisibility(View.GONE);
                break;
        }
        // The first picker opened starts from type ProjectType with empty text and id, tagged with
        // this fragment's tag.
        commChoose = new Entity_CommChoose(Entity_CommChoose.Type.ProjectType, "", "", getFragmentTag());
    }

    @Override
    protected void DataInit() {
        //初始化图片视图
        listInfo = new ArrayList<>();
        // The adapter shares listInfo, so every change to the list shows once notifyDataSetChanged
        // is called.
        adapter = new Adapter_Company_Information_AddCase(getActivity(), listInfo);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        gridView.setOnItemLongClickListener(this);
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            // 239 is the gallery result, with the Intent as obj; it is the same code onItemClick
            // passes to choseHeadImageFromGallery.
            case 239://选择图片
                if (obj != null && picRoot != null && imageView != null) {
                    picRoot.setBackgroundDrawable(null);
                    File file;
                    // When FileUtil reports the crop is saved to its own location, the file is
                    // already at FileUtil.fileName. Otherwise the bitmap in the "data" extra is
                    // written out with saveCropPic.
                    if (FileUtil.IsCorpSaveLocation()) {
                        file = FileUtil.fileName;
                    } else {
                        Bitmap bitmap = (Bitmap) ((Intent) obj).getExtras().getParcelable("data");
                        file = FileUtil.saveCropPic(bitmap);
                    }
                    //准备上传
                    if (file != null && file.exists()) {
                        // The slot is marked "3" before the request so a second tap on it does not
                        // reopen the gallery while it uploads.
                        listInfo.get(position).picUrl = "3";//正在上传
                        adapter.notifyDataSetChanged();
                        showAndDismissLoadDialog(true, "上传图片中...");
                        SendRequest(new Request_uploadPic(file));
                    } else {
                        // With no usable file, the slot goes back to "1" and works as an add slot
                        // again.
                        listInfo.get(position).picUrl = "1";
                        adapter.notifyDataSetChanged();
                        showAndDismissLoadDialog(false, "上传失败");
                        Toa("您未选择图片");
                    }


                }

                break;
            // 312 runs the same save path as the save button.
            case 312://确定
                sendAddCaseRequest();
                break;
            // 240 resets the form for a new case and drops edit mode.
            case 240:

                clearData();
                isEdit = false;
                topBar.setTex_title(getFragmentTag());
                break;
            // 245 brings a picker result. The choice type decides which label shows the chosen
            // text and which id field keeps the chosen id for the request.
            case 245:
                if (obj != null) {
                    commChoose = (Entity_CommChoose) obj;
                    switch (commChoose.type) {
                        case ProjectType:
                            chooseType.setText(commChoose.choosedText);
                            project_type = commChoose.id;
                            break;
                        case Construct_mode:
                            endPrice = editPrice.getText().toString().trim();
                            chooseProperty.setText(commChoose.choosedText);
                            construct_project = commChoose.id;
                            // Runs after chooseProperty has the new text, because setPriceHint
                            // reads that text to pick per-day or per-square-metre hints.
                            setPriceHint();

                            if (!editPrice.equals(startPrice)) {
                                editPrice.setText("");
                            }

                            break;
                        case Charge_mode:
                            chooseCharge_mode.setText(commChoose.choosedText);
                            charge_mode = commChoose.id;
                            break;
                        case Plan_pay:
                            choosePlan_pay.setText(commChoose.choosedText);
                            plan_pay = commChoose.id;
                            break;
                        case Guarantee_period:
                            chooseGuarantee_period.setText(commChoose.choosedText);
                            guarantee_period = commChoose.id;
                            break;
                        case Guarantee_price:
                            chooseGuarantee_price.setText(commChoose.choosedText);
                            guarantee_price = commChoose.id;
                            break;
                    }

                }
                break;
            // 251 opens an existing case by id. The grid is emptied until the detail reply refills
            // it, and the delete button is shown.
            case 251:
                isEdit = true;
                topBar.setTex_title(getFragmentTag());
                if (obj != null) {
                    projectId = (String) obj;
                    listInfo.clear();
                    adapter.notifyDataSetChanged();
                    if (projectId != null)
                        sendGetProjectDetail(projectId);
                }
                delete.setVisibility(View.VISIBLE);
                break;
            case 319:
                if (obj != null && obj instanceof Entity_Timer) {
                    entityTimer = (Entity_Timer) obj;
                    startTime = entityTimer.startTime;
                    endTime = entityTimer.endTime;
                    // Start and end are joined with a full-width space, which the timer click
                    // handler splits on to read them back.
                    chooseTimer.setText(startTime + "　" + endTime);
                }
                break;
            case 266:
                // The city is left out when its name equals the province name. For example,
                // province A, city A and detail D show "A D", while province A, city B show "A B
                // D"; the address click handler splits on single spaces to read the text back in
                // this shape.
                if (obj != null && obj instanceof Entity_Address) {
                    entityAddress = (Entity_Address) obj;
                    String province = entityAddress.getProvince_name();
                    province_id = entityAddress.getProvince_id();
                    city_id = entityAddress.getCity_id();
                    address = entityAddress.getDetail_address();
                    String city = entityAddress.getCity_name();
                    chooseAddress.setText(province.equals(city) ? (province + " " + entityAddress.getDetail_address()) : province + " " + city + " " + entityAddress.getDetail_address());
                }
        }
        return super.onEvent(eventCode, obj);
    }

    /**
     * 发送请求
     */
    private void sendAddCaseRequest() {
        //工程名称
        String name = JudgeUtil.checkNull(editProjectName);
        // Checks run in this order, and the first failure shows a toast and returns, so nothing is
        // sent.
        if (TextUtils.isEmpty(name)) {
            Toa("工程名称不能为空");
            return;
        }

        if (!JudgeUtil.isACN(name)) {
            Toa("工程名称不能含有特殊符号");
            return;
        }

        //开发商/工程商
        String developers = JudgeUtil.checkNull(editDevelopers);
        if (TextUtils.isEmpty(developers)) {
            // UserComm.getUserClassify selects which label the empty-field message uses.
            if (UserComm.getUserClassify()) {
                Toa("开发商不能为空");
            } else {
                Toa("工程商不能为空");
            }

            return;
        }

        if (!JudgeUtil.isACN(developers)) {
            Toa("工程名称不能含有特殊符号");
            return;
        }

        //工程种类
        String project_type = chooseType.getText().toString();
        // This local only checks the shown text. The request takes the chosen id from the field
        // this.project_type, which the local shadows.
        if (TextUtils.isEmpty(project_type)) {
            Toa("请选择工程种类");
            return;
        }

        //施工性质

        if (chooseProperty != null && TextUtils.isEmpty(chooseProperty.getText().toString()) && linearProjectType.getVisibility() == View.VISIBLE) {
            // Construct mode is required only while the type row is visible. initRoleType hides
            // that row for Labour_Person, so this check is skipped for that role.
            Toa("请选择施工性质");
            return;
        }

        //包工,点工工程
        String strPrice = JudgeUtil.checkNull(editPrice);
        if (TextUtils.isEmpty(strPrice)) {
            Toa("施工价格不能为空");
            return;
        }

        //工程名称
        if (TextUtils.isEmpty(name)) {
            Toa("工程名称不能为空");
            return;
        }

        //施工面积
        String construct_area = JudgeUtil.checkNull(editConstruct_area);
        if (TextUtils.isEmpty(construct_area)) {
            Toa("施工面积不能为空");
            return;
        }

        //事业周期
        if (TextUtils.isEmpty(chooseTimer.getText().toString())) {
            Toa("请选择周期");
            return;
        }


        // Only the shown text is checked here; the ids sent come from event 266 or setAddress.
        if (TextUtils.isEmpty(chooseAddress.getText().toString())) {
            Toa("请选择地址");
            return;
        }

        //结算方式
        if (chooseCharge_mode != null && TextUtils.isEmpty(chooseCharge_mode.getText().toString())) {
            Toa("请选择结算方式");
            return;
        }

        //付款计划
        if (choosePlan_pay != null && TextUtils.isEmpty(choosePlan_pay.getText().toString())) {
            Toa("请选择结算方式");
            return;
        }

        //质保期
        if (chooseGuarantee_period != null && TextUtils.isEmpty(chooseGuarantee_period.getText().toString())) {
            Toa("请选择质保期");
            return;
        }

        //质保金
        if (chooseGuarantee_price != null && TextUtils.isEmpty(chooseGuarantee_price.getText().toString())) {
            Toa("请选择质保金");
            return;
        }

        //项目照片
        if (listInfo.size() <= 1) {
            // After clearData the list holds only the add slot, so a size of 1 or less means no
            // photo has been added. For example, two photos plus the slot give 3, which passes.
            Toa("请上传图片");
            return;
        }

        // The request carries ids kept from the pickers, not the shown texts. The id is null for a
        // new case and holds the project id in edit mode.
        Request_PublishProject request_publishProject = new Request_PublishProject();
        request_publishProject.name = name;
        request_publishProject.developers = developers;
        request_publishProject.id = projectId;
        request_publishProject.project_type = this.project_type;
        request_publishProject.construct_project = construct_project;
        request_publishProject.price = strPrice;
        // Any "㎡" is stripped, so a shown area "120㎡" is sent as "120".
        request_publishProject.construct_area = construct_area.replaceAll("㎡", "");
        request_publishProject.start_time = startTime;
        request_publishProject.end_time = endTime;
        request_publishProject.charge_mode = charge_mode;
        request_publishProject.plan_pay = plan_pay;
        request_publishProject.guarantee_period = guarantee_period;
        request_publishProject.guarantee_price = guarantee_price;
        request_publishProject.province_id = province_id;
        request_publishProject.city_id = city_id;
        request_publishProject.address = address;
        request_publishProject.p_cpmpany_name = JudgeUtil.checkNull(p_cpmpany_name);
        request_publishProject.p_group_num = JudgeUtil.checkNull(p_group_num);
        request_publishProject.p_worker_num = JudgeUtil.checkNull(p_worker_num);
        request_publishProject.desc = JudgeUtil.checkNull(editDesc);
        request_publishProject.request = JudgeUtil.checkNull(request);
        // Type is always sent as "2" from this form.
        request_publishProject.type = "2";
        request_publishProject.pic_id = submitPicIds(stringBuilder, listInfo);
        // For member type 4, construct_project is sent as "2" whatever was chosen.
        if (4 == UserComm.userInfo.getMember_type()) {
            request_publishProject.construct_project = "2";
        }
        //发布工程经历
        showAndDismissLoadDialog(true, "");
        SendRequest(request_publishProject);
    }


    /**
     * Clears sb, leaves out a trailing add slot, and joins the remaining ids with commas. For
     * example, items with ids 11 and 12 plus the slot give "11,12". An empty list returns null,
     * and a list holding only the slot returns "".
     */
    public String submitPicIds(StringBuilder sb, List<AddCaseItem> listInfo) {
        String picIds = null;
        sb.setLength(0);
        if (listInfo.size() > 0) {
            // A trailing item whose picUrl is "1" is the add-photo slot and carries no id, so it
            // is left out of the join. The grid's backing list keeps it, for a publish that fails.
            if ("1".equals(listInfo.get(listInfo.size() - 1).picUrl)) {
                listInfo = listInfo.subList(0, listInfo.size() - 1);
            }

            for (AddCaseItem data : listInfo) {
                sb.append(data.id).append(",");
            }
            // The last comma is cut off. A single id 5 gives "5," of length 2, which becomes "5".
            if (sb.length() > 1) {
                sb.setLength(sb.length() - 1);
                picIds = sb.toString();
            } else {
                picIds = "";
            }
        }
        return picIds;
    }

    /**
     * 清除数据
     */
    private void clearData() {
        // Resets every shown field for a new case. The delete button is hidden because there is no
        // saved case to delete yet.
        delete.setVisibility(View.GONE);
        //工程名称
        if (editProjectName != null)
            editProjectName.setText("");
        //开发商/工程商
        if (editDevelopers != null)
            editDevelopers.setText("");
        //工程种类
        if (chooseType != null)
            chooseType.setText("");
        //施工性质
        if (chooseProperty != null)
            chooseProperty.setText("");

        //包工,点工工程
        if (editPrice != null)

            editPrice.setText("");

        //施工面积
        if (editConstruct_area != null)
            editConstruct_area.setText("");

        //事业周期
        if (chooseTimer != null)
            chooseTimer.setText("");

        if (chooseAddress != null)
            chooseAddress.setText("");
///结算方式
        if (chooseCharge_mode != null)
            chooseCharge_mode.setText("");

        //付款计划
        if (choosePlan_pay != null)
            choosePlan_pay.setText("");
        //质保期
        if (chooseGuarantee_period != null)
            chooseGuarantee_period.setText("");

        //质保金
        if (chooseGuarantee_price != null)
            chooseGuarantee_price.setText("");
        //项目描述
        if (editDesc != null)
            editDesc.setText("");

        //项目请求
        if (request != null)
            request.setText("");

        //公司名称
        if (p_cpmpany_name != null)
            p_cpmpany_name.setText("");

        //施工人数
        if (p_group_num != null)
            p_group_num.setText("");

        //项目人数
        if (p_worker_num != null)
            p_worker_num.setText("");
        // The price hint is reset by role: per day for Labour_Person, per square metre for the
        // rest.
        if (editPrice != null)
            switch (roleType) {
                case Labour_Person://点工人员
                    editPrice.setHint("元/天");
                    textPriceHint.setText("(元/天)");
                    break;
                default:
                    editPrice.setHint("元/m²");
                    textPriceHint.setText("(元/m²)");
                    break;
            }

        if (textPriceHint != null)
            switch (roleType) {
                case Labour_Person://点工人员
                    editPrice.setHint("元/天");
                    textPriceHint.setText("(元/天)");
                    break;
                default:
                    editPrice.setHint("元/m²");
                    textPriceHint.setText("(元/m²)");
                    break;
            }
        // The list is emptied, and then one add slot is put back so the grid shows only the add
        // cell.
        if (listInfo != null) {
            listInfo.clear();
        }

        // The pickers open empty next time, and a save without an edit id publishes a new case.
        entityTimer = null;
        entityAddress = null;
        projectId = null;
        //清除工程图片信息
        listInfo.add(new AddCaseItem("1"));
        if (adapter != null)
            adapter.notifyDataSetChanged();


        // The address fragment gets event 240 so that it also resets.
        SendBrotherFragment("我的地址", 240, null);
    }

    /**
     * 初始化添加数据
     *
     * @param data
     */
    private void initShowData(Entity_ProjectDetail data) {

        // A null detail leaves the form and state as they were.
        if (data == null) {
            return;
        }

        // Kept so later uploads and deletes can update its image and id lists.
        projectDetail = data;

        //工程名称
        if (editProjectName != null)
            editProjectName.setText(data.getName());
        //开发商/工程商
        if (editDevelopers != null)
            editDevelopers.setText(data.getDevelopers());
        //工程种类
        if (chooseType != null)
            chooseType.setText(data.getProject_type_exp());
        //施工性质
        if (chooseProperty != null)
            chooseProperty.setText(data.getConstruct_project_exp());
        //包工,点工工程
        if (editPrice != null)

            editPrice.setText(data.getPrice());

        //施工面积
        if (editConstruct_area != null)
            editConstruct_area.setText(data.getConstruct_area_exp());

        //事业周期
        if (chooseTimer != null)
            chooseTimer.setText(data.getStart_time() + "　" + data.getEnd_time());

        //地址
        if (chooseAddress != null)
            setAddress(data);

        //结算方式
        if (chooseCharge_mode != null)
            chooseCharge_mode.setText(data.getCharge_mode_exp());

        //付款计划
        if (choosePlan_pay != null)
            choosePlan_pay.setText(data.getPlan_pay_exp());
        //质保期
        if (chooseGuarantee_period != null)
            chooseGuarantee_period.setText(data.getGuarantee_period_exp());

        //质保金
        if (chooseGuarantee_price != null)
            chooseGuarantee_price.setText(data.getGuarantee_price_exp());

        //公司名称
        if (p_cpmpany_name != null)
            p_cpmpany_name.setText(data.getP_cpmpany_name());

        //施工人数
        if (p_group_num != null)
            p_group_num.setText(data.getP_group_num());

        //项目人数
        if (p_worker_num != null)
            p_worker_num.setText(data.getP_worker_num());


        //项目描述
        if (editDesc != null)
            editDesc.setText(data.getDesc());

        // Project requirement text.
        if (request != null)
            request.setText(data.getRequest());

        // Runs after chooseProperty is filled so the hint matches the loaded construct mode.
        setPriceHint();
        // The ids behind the shown choices are kept, so a save without choosing again sends them.
        project_type = data.getProject_type();
        construct_project = data.getConstruct_project();
        startTime = data.getStart_time();
        endTime = data.getEnd_time();
        charge_mode = data.getCharge_mode();
        plan_pay = data.getPlan_pay();
        guarantee_period = data.getGuarantee_period();
        guarantee_price = data.getGuarantee_price();
        // Ids are read from getPic_id_exp by the same index, so that list needs at least as many
        // entries as the url list.
        List<String> imgList = data.getImgurl();
        if (imgList != null) {

            listInfo.clear();
            for (int i = 0; i < imgList.size(); i++) {
                // Loaded photos are marked "3", so a tap does not open the gallery on them, but a
                // long press can delete them.
                listInfo.add(new AddCaseItem("3"));
                listInfo.get(i).id = data.getPic_id_exp().get(i);
                listInfo.get(i).pic_url = imgList.get(i);
            }
            adapter.notifyDataSetChanged();

            // The add slot is appended one second later, after the grid has shown the loaded
            // photos.
            gridView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listInfo.add(new AddCaseItem("1"));
                    adapter.notifyDataSetChanged();
                }
            }, 1000);
        }

    }

    /**
     * 设置地址
     */
    private void setAddress(Entity_ProjectDetail data) {
        // Uses the same display shape as event 266: the city is omitted when it equals the
        // province.
        if (data.getProvince_exp() != null || data.getCity_exp() != null) {
            if (data.getProvince_exp().equals(data.getCity_exp())) {
                chooseAddress.setText(data.getProvince_exp() + " " + data.getAddress());
            } else {
                chooseAddress.setText(data.getProvince_exp() + " " + data.getCity_exp() + " " + data.getAddress());
            }

        }
        // The ids are kept so a save without choosing an address again still sends them.
        province_id = data.getProvince_id();
        city_id = data.getCity_id();
        address = data.getAddress();
        // A new address entity is built from the detail data. It holds names and detail only, so
        // its province_id and city_id are not set.
        entityAddress = new Entity_Address();
        entityAddress.setProvince_name(data.getProvince_exp());
        entityAddress.setCity_name(data.getCity_exp());
        entityAddress.setDetail_address(data.getAddress());
    }

    /**
     * "点工" selects per-day hints, and any other text, empty included, selects per-square-metre
     * hints.
     */
    private void setPriceHint() {
        if (chooseProperty != null && "点工".equals(chooseProperty.getText().toString())) {
            editPrice.setHint("元/天");
            textPriceHint.setText("(元/天)");
        } else {
            editPrice.setHint("元/m²");
            textPriceHint.setText("(元/m²)");
        }
    }

    /**
     * 获取项目详情
     */
    private void sendGetProjectDetail(String project_id) {

        //获取项目详情
        showAndDismissLoadDialog(true, "");
        // The reply is handled in onResponseOk under type id 1036, which fills the form through
        // initShowData.
        SendRequest(new Request_ProjectDetail(project_id));
    }

    /**
     * Routes replies by request type id. The loading dialog is dismissed after every case, handled
     * or not.
     */
    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base base = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            // 1005 is a photo upload reply for the slot at position.
            case 1005://上传图片
                if (base.getRequestState()) {
                    Entity_LoadPicInfo picInfo = base.getUserloadPicInfo();
                    if (picInfo != null && picInfo.id != null) {
                        // The new id is appended to the session id list, so its index follows the
                        // upload order.
                        stringBuilder.append(picInfo.id).append(",");
                        // In edit mode the detail lists get the new path and id, so index-based
                        // deletes stay aligned.
                        if (projectDetail != null) {
                            projectDetail.getImgurl().add(picInfo.path);
                            projectDetail.getPic_id_exp().add(picInfo.id);
                        }

                        // The slot keeps picUrl "3" and now holds a path and id, which
                        // submitPicIds collects.
                        listInfo.get(position).pic_url = picInfo.path;
                        listInfo.get(position).id = picInfo.id;

                        //延迟追加一个用于继续选择照片的项
                        if (gridView != null) {
                            // A new add slot is appended one second later so another photo can be
                            // picked.
                            gridView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    listInfo.add(new AddCaseItem("1"));
                                    adapter.notifyDataSetChanged();

                                }
                            }, 1000);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // On a failed upload the slot goes back to being an add slot.
                    listInfo.get(position).picUrl = "1";
                    adapter.notifyDataSetChanged();
                    Toa(base.getErrMsg());
                }

                //删除照片
                try {
                    // The temporary crop file is deleted after an upload reply, whether it
                    // succeeded or failed.
                    MLog.d("删除" + FileUtil.deleteFile(FileUtil.fileName));
                } catch (IOException e) {
                    MLog.e(Activity_Edit_Project.class.getSimpleName() + " ====" + e.getMessage());
                }
                showAndDismissLoadDialog(false, "上传完成");

                break;
            case 1016:
                // For 1016 and 1065 the server message is always shown. On success the "工程经历"
                // fragment gets event 264 and this screen goes back.
                Toa(base.getErrMsg());
                if (base.getRequestState()) {
                    SendBrotherFragment("工程经历", 264, null);
                    SendSimulationBack();
                }
                break;
            case 1065:
                Toa(base.getErrMsg());
                if (base.getRequestState()) {
                    SendBrotherFragment("工程经历", 264, null);
                    SendSimulationBack();
                }
                break;
            // 1036 is the detail reply for edit mode.
            case 1036://工程详情
                Response_ProjectDetail response_projectDetail = new Response_ProjectDetail(Responedata);
                if (response_projectDetail.getRequestState()) {
                    Entity_ProjectDetail data = response_projectDetail.getProjectDetail();
                    initShowData(data);
                } else {
                    Toa(response_projectDetail.getErrMsg());
                }

                break;
        }
        showAndDismissLoadDialog(false, "");
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        MLog.e(Responedata.getErrorMsg());
        showAndDismissLoadDialog(false, "");
        Toa(Responedata.getErrorMsg());
        switch (Responedata.getRequestTypeId()) {
            case 1005:
                listInfo.get(position).picUrl = "1";
                adapter.notifyDataSetChanged();
                //删除照片
                try {
                    MLog.d("删除" + FileUtil.deleteFile(FileUtil.fileName));
                } catch (IOException e) {
                    MLog.e(Activity_Edit_Project.class.getSimpleName() + " ====" + e.getMessage());
                }
                showAndDismissLoadDialog(false, "上传失败");
                break;
        }
    }

    @Override
    public void onTopStack() {
        // Role setup and the first price hint run only on the first time on top, since they depend
        // on roleType.
        if (isFirst) {
            initRoleType();
            isFirst = false;
            setPriceHint();
        }
        // The top bar is taken from the host through SendPrent(314), retitled with this fragment's
        // tag, and given a right button labelled "确定".
        topBar = ((TopBar) SendPrent(314));
        if (topBar != null) {
            topBar.setTex_title(getFragmentTag());
            topBar.setLeftMode(0);
            topBar.setRightMode(1);
            topBar.setRight_tex("确定");
        }

    }

    /**
     * Binds these view ids to this handler; chooseProperty uses code 317, and the other pickers
     * use the default 316.
     */
    @ClickEvent({R.id.chooseType, R.id.chooseProperty, R.id.chooseTimer, R.id.chooseAddress, R.id.chooseCharge_mode, R.id.choosePlan_pay, R.id.chooseGuarantee_period, R.id.chooseGuarantee_price, R.id.delete, R.id.saveCertificationInfo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chooseType://工程类型
                chooseType((TextView) view, Entity_CommChoose.Type.ProjectType);

                break;
            case R.id.chooseProperty://施工性质
                // startPrice records the construct-mode text as it was before the picker opens.
                startPrice = ((TextView) view).getText().toString().trim();
                chooseType((TextView) view, Entity_CommChoose.Type.Construct_mode, 317);

                break;


            case R.id.chooseTimer://起止周期
                if (entityTimer == null) {
                    entityTimer = new Entity_Timer(null, null);
                }
                // The timer fragment is pushed first, then sent 329 with true, and then 251 with
                // the timer entity.
                getCommActivity().PushFragmentStack("选择周期");
                String timer = chooseTimer.getText().toString();
                if (!TextUtils.isEmpty(timer)) {
                    String[] str = timer.split("　");
                    entityTimer.startTime = str[0];
                    entityTimer.endTime = str[1];
                }
                SendBrotherFragment("选择周期", 329, true);
                SendBrotherFragment("选择周期", 251, entityTimer);
                break;
            case R.id.chooseAddress:
                // The shown text is split on spaces. When the entity's province equals its city,
                // the text has the shape "P D" and str[0] fills both names; otherwise it has the
                // shape "P C D". Event 270 is sent only when the field has text.
                if (entityAddress == null) {
                    entityAddress = new Entity_Address();
                }
                getCommActivity().PushFragmentStack("我的地址");
                String adress = chooseAddress.getText().toString();
                if (!TextUtils.isEmpty(adress)) {
                    String[] str = adress.split(" ");
                    if (entityAddress.getProvince_name() != null && entityAddress.getProvince_name().equals(entityAddress.getCity_name())) {
                        entityAddress.setProvince_name(str[0]);
                        entityAddress.setCity_name(str[0]);
                        entityAddress.setDetail_address(str[1]);
                    } else {
                        entityAddress.setProvince_name(str[0]);
                        entityAddress.setCity_name(str[1]);
                        entityAddress.setDetail_address(str[2]);
                    }

                    SendBrotherFragment("我的地址", 270, entityAddress);
                }
                break;
            case R.id.chooseCharge_mode://结算方式
                chooseType((TextView) view, Entity_CommChoose.Type.Charge_mode);
                break;
            case R.id.choosePlan_pay://付款计划
                chooseType((TextView) view, Entity_CommChoose.Type.Plan_pay);
                break;

            case R.id.chooseGuarantee_period://质保期
                chooseType((TextView) view, Entity_CommChoose.Type.Guarantee_period);
                break;
            case R.id.chooseGuarantee_price://质保金
                chooseType((TextView) view, Entity_CommChoose.Type.Guarantee_price);
                break;
            // Confirmation dialog. Bottom button index 2 sends the delete, and only when an edit
            // id is set.
            case R.id.delete://删除
                SimpleDialog simpleDialog = new SimpleDialog(getActivity());
                simpleDialog.setContextTex("您确认要删除该工程经历吗?")
                        .setTopVisibility(false)
                        .setCallBack(new BaseDialog.ExDialogCallBack() {
                            @Override
                            public void OnExitClick(BaseDialog dialog, View view) {
                                simpleDialog.dismiss();
                            }

                            @Override
                            public void OnBottomBtnClick(BaseDialog dialog, int postion,
                                                         View view) {
                                simpleDialog.dismiss();
                                if (postion == 2 && projectId != null)
                                    sendDelete();
                            }
                        }).show();
                break;
            case R.id.saveCertificationInfo://上传
                sendAddCaseRequest();
                break;
        }
    }

    /**
     * 删除项目经历
     */
    private void sendDelete() {
        //删除项目经历
        showAndDismissLoadDialog(true, "");
        // Deletes the case with the current edit id.
        SendRequest(new Request_ProjectDelete(projectId));
    }


    /**
     * 公共选择
     *
     * @param textView
     * @param type
     */
    private void chooseType(TextView textView, Entity_CommChoose.Type type) {
        // The picker result code defaults to 316.
        chooseType(textView, type, 316);

    }

    /**
     * Fills the shared choice entity with the field's current text and type, pushes the common
     * chooser fragment and sends it the entity under code. The result returns through event 245.
     */
    private void chooseType(TextView textView, Entity_CommChoose.Type type, int code) {
        commChoose.choosedText = textView.getText().toString().trim();
        commChoose.type = type;
        getCommActivity().PushFragmentStack("公共选择");
        SendBrotherFragment("公共选择", code, commChoose);
    }

    private CommFragmentActivity getCommActivity() {
        // The host activity comes from the parent through SendPrent(315) and is used to push
        // fragments.
        CommFragmentActivity commFragmentActivity = (CommFragmentActivity) SendPrent(315);
        return commFragmentActivity;
    }


    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.position = position;
        imageView = (ImageView) view.findViewById(R.id.pic);
        picRoot = (LinearLayout) view.findViewById(R.id.picRoot);
        //初始化为默认照片的时候
        if ("1".equals(listInfo.get(position).picUrl)) {
            FileUtil.choseHeadImageFromGallery(getActivity(), 239);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position,
                                   long id) {
        //初始化为默认照片的时候
        if (!"1".equals(listInfo.get(position).picUrl)) {
            SimpleDialog simpleDialog = new SimpleDialog(getActivity());
            simpleDialog.setContextTex("您确认要删除吗?")
                    .setTopVisibility(false)
                    .setCallBack(this).show();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            bundle.putInt("position", position);
            simpleDialog.setDialog_Tag(bundle);
        }

        return true;
    }

    @Override
    public void OnExitClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {
        dialog.dismiss();
        Bundle bundle = (Bundle) dialog.getDialog_Tag();
        if (bundle != null && postion == 2) {
            int index = bundle.getInt("position");
            switch (bundle.getInt("type")) {
                case 0://从StringBuilder里面移除取消上传的图片的id
                    // Split drops the trailing empty entry, so "11,12,13," with index 1 becomes 11
                    // and 13 and is rebuilt as "11,13,".
                    String[] ids = stringBuilder.toString().split(",");
                    List<String> newUrls = new ArrayList<>();
                    List<String> ids_exp = new ArrayList<>();
                    if (projectDetail != null) {
                        if (projectDetail.getImgurl() != null) {

                            for (int key = 0; key < projectDetail.getImgurl().size(); key++) {
                                if (index != key) {
                                    newUrls.add(projectDetail.getImgurl().get(key));
                                    ids_exp.add(projectDetail.getPic_id_exp().get(key));
                                }
                            }
                            projectDetail.getImgurl().clear();
                            projectDetail.getImgurl().addAll(newUrls);
                            projectDetail.getPic_id_exp().clear();
                            projectDetail.getPic_id_exp().addAll(ids_exp);
                        }

                    }

                    List<String> newIds = new ArrayList<>();
                    for (int i = 0; i < ids.length; i++) {
                        if (index != i) {
                            newIds.add(ids[i]);
                        }
                    }
                    stringBuilder.setLength(0);
                    for (String id_temp : newIds) {
                        stringBuilder.append(id_temp).append(",");
                    }
                    // The grid item goes last, after the index has been used on the other lists.
                    listInfo.remove(index);
                    adapter.notifyDataSetChanged();
                    break;
            }


        }
    }
}
