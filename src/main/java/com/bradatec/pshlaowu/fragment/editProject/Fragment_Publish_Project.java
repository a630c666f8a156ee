/*
 * Builds a project-publishing form that collects typed fields, picked options, a worker list and
 * uploaded photos, then sends them as one Request_PublishProject, either published or saved as a
 * draft. Option pickers, the address picker and the worker editor are opened through SendPrent or
 * SendBrotherFragment, and their results come back through onEvent, keyed by event code. Photos
 * are uploaded one at a time with Request_uploadPic, and each returned id is added to
 * stringBuilder so goDirectPublish can send the ids together. The fields position and index record
 * which grid slot or list row was clicked, so the later callback updates the same item.
 */
package com.bradatec.pshlaowu.fragment.editProject;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.publicProjectManager.Activity_Edit_Project;
import com.bradatec.pshlaowu.adpter.findproject.Adapter_publicProjext_AddLabour;
import com.bradatec.pshlaowu.adpter.other.Adapter_Company_Information_AddCase;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.comm.Entity_CommChoose;
import com.bradatec.pshlaowu.entity.comm.Entity_Timer;
import com.bradatec.pshlaowu.entity.findProject.Entity_PublicProject_AddLabourWorker;
import com.bradatec.pshlaowu.entity.findProject.Entity_PublucMap;
import com.bradatec.pshlaowu.entity.other.AddCaseItem;
import com.bradatec.pshlaowu.entity.userEntity.Entity_LoadPicInfo;
import com.bradatec.pshlaowu.entity.userEntity.Entity_WorkType;
import com.bradatec.pshlaowu.entity.userEntity.Entity_WorkTypeOne;
import com.bradatec.pshlaowu.mRequest.findProject.Request_PublishProject;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_uploadPic;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.test.TestData;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.app.TimeUtil;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.diskUtil.FileUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.MyGridView;
import com.bradatec.pshlaowu.view.MyListView;
import com.bradatec.pshlaowu.view.timePicker.SelectDateDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 发布工程
 *
 */
public class Fragment_Publish_Project extends BaseFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, BaseDialog.ExDialogCallBack, SelectDateDialog.OnClickListener {

    @ViewInject(R.id.select_project_type)
    public LinearLayout select_project_type;//类型
    @ViewInject(R.id.construct_area)
    public EditText construct_areaEdit;//建筑面积
    @ViewInject(R.id.desc)
    public EditText descEdit;//备注
    @ViewInject(R.id.name)
    public EditText nameEdit;//名称
    @ViewInject(R.id.developers)
    public EditText developersEdit;//开发商
    @ViewInject(R.id.select_labour_type)
    public LinearLayout select_labour_type;//选择工种

    @ViewInject(R.id.tv_insurance)
    public TextView tv_insurance;//保险
    @ViewInject(R.id.tv_inivince)
    public TextView tv_inivince;//发票
    @ViewInject(R.id.tv_chooseWorkType)
    public TextView tv_chooseWorkType;
    @ViewInject(R.id.addPerson)
    public TextView addPersonText;


    @ViewInject(R.id.chooseProjectModel)
    public TextView chooseProjectModelText;//项目类型
    @ViewInject(R.id.chooseConstructProject)
    public TextView chooseConstructProject;//类型
    @ViewInject(R.id.chooseConstructProject_parent)
    public LinearLayout chooseConstructProject_parent;//类型
    @ViewInject(R.id.labour_typeText)
    public TextView labour_typeText;//类型
    @ViewInject(R.id.choosesumStylel)
    public TextView choosesumStylelText;//类型

    @ViewInject(R.id.publish_add_pic_gridview)
    public MyGridView publish_add_pic_gridview;


    @ViewInject(R.id.request)
    public EditText requestEdit;//其他要求备注
    @ViewInject(R.id.contacts)
    public EditText contactsEdit;//工程联系人
    @ViewInject(R.id.phone)
    public EditText phoneEdit;//手机
    @ViewInject(R.id.select_address)
    public LinearLayout select_address;//选择地址
    @ViewInject(R.id.chooseAddress)
    public TextView chooseAddressText;//选择地址
    @ViewInject(R.id.type_of_pay)
    public LinearLayout type_of_pay;//选择支付方式
    /**
     * Filled only by onEvent code 319 from an Entity_Timer and sent as start_time and end_time, so
     * they stay null if no period was chosen.
     */
    private String startTime;
    private String endTime;
    @ViewInject(R.id.chooseTimeText)
    public TextView chooseTimeText;//选择时间

    @ViewInject(R.id.choose_guarantee_period)
    public TextView choose_guarantee_periodText;//保修时间
    @ViewInject(R.id.choose_guarantee_price)
    public TextView choose_guarantee_priceText;//保修价格
    @ViewInject(R.id.choose_plan_pay)
    public TextView choose_plan_payText;//计划支付
    @ViewInject(R.id.effective_time)
    public TextView effective_timeText;//截止时间
    @ViewInject(R.id.is_open)
    public CheckBox is_openBox;//选择是否公开
    @ViewInject(R.id.demand)
    public EditText demandEdit;//需求人数
    @ViewInject(R.id.edit_execution_price)
    public EditText edit_execution_price;//执行价格

    /**
     * Backing list of the picture grid; an item whose picUrl is "1" acts as the add slot that
     * opens the gallery and cannot be deleted.
     */
    private List<AddCaseItem> listInfo;//案例信息

    @ViewInject(R.id.listView)
    public MyListView listView;
    /**
     * Backing list of the worker ListView; onEvent codes 263 and 264 add to it or edit it, and
     * OnBottomBtnClick removes from it.
     */
    private List<Entity_PublicProject_AddLabourWorker> listLabourWorker = new ArrayList<>();//劳务人员信息
    private BaseAdapter adapter_comment_gridview_img;
    private BaseAdapter adapter;

    /**
     * Row of listLabourWorker last clicked in onItemClick; onEvent code 264 writes the edited
     * name, num and id back into this row.
     */
    private int index;

    /**
     * Ids of picked options; "-1" marks a field not yet chosen, and goDirectPublish sends it as
     * is, while index2 starts as null instead.
     */
    private String index0 = "-1";//工程类型
    private String index1 = "-1";//收费类型
    private String index2 = null;//工种类型
    private String index3 = "-1";//人数
    private String index4 = "-1";//保修周期-
    private String index5 = "-1";//保修金额
    private String index6 = "-1";//计划支付
    private String index_construct_project = "-1";//管理方式
    /**
     * Set together with city_id and address by onEvent code 101 and sent unchanged; until then
     * they are empty strings.
     */
    private String province_id = "";//地址id
    private String city_id = "";
    private String address = "";
    @ViewInject(R.id.showNeednum)
    public LinearLayout showNeednum;//需求人数


    @ViewInject(R.id.direct_publish)
    public TextView direct_publish;//直接发布
    @ViewInject(R.id.save_draft)
    public TextView save_draft;//保存为草稿

    @ViewInject(R.id.demand_remark)
    public EditText demand_remark;//需求人数备注


    /**
     * Uploaded picture ids, each followed by a comma, e.g. "12,34,"; the i-th id is treated as
     * belonging to the i-th grid item when one is deleted.
     */
    public StringBuilder stringBuilder = new StringBuilder();
    private LinearLayout picRoot;

    /**
     * Set to "2" for a per-day price or "1" for a per-square-metre price whenever the management
     * mode changes in onEvent.
     */
    private String unit;
    private Entity_Timer entityTimer;
    /**
     * Deadline text in year-month-day form, set by onSure only when it is not before today and
     * reset to null when it is.
     */
    private String effective_time;
    @ViewInject(R.id.tv_unit)
    public TextView tv_unit;
    /**
     * 是否开票
     */
    private String is_inivoice;
    /**
     * 是否保险
     */
    private String is_insurance;
    private SelectDateDialog mSelectDateDialog;
    /**
     * Single choice object shared by the invoice and insurance pickers; chooseType rewrites its
     * text and type before each use.
     */
    private Entity_CommChoose commChoose;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish_project;
    }

    @Override
    public void onTopStack() {
        super.onTopStack();
        SendPrent(248, "发布工程");
    }

    /**
     * Comma-joined work-type ids built by getIds in onEvent code 351; stays null if nothing was
     * chosen or the dataset was empty.
     */
    private String po_id;

    /**
     * @param listInfo 工种列表
     * @return 获取工种的id, 多个id以逗号隔开
     */
    private String getIds(List<Entity_WorkType> listInfo) {
        // Returns null for an empty list.
        String str = null;
        if (listInfo.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < listInfo.size(); i++) {
                sb.append(listInfo.get(i).getId() + ",");
            }
            // Drops the comma after the last id, so ids 3 and 7 give "3,7," and then "3,7".
            sb.setLength(sb.length() - 1);
            str = sb.toString();
        }
        return str;

    }

    /**
     * Receives results from other screens: the code selects the kind of result and obj carries it,
     * so each case casts obj to the type its sender uses; it always returns null.
     */
    @SuppressWarnings("all")
    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 1:
                if (obj != null) {
                    // One call may carry several picked options at once; each map key picks which
                    // form field is set, and the keys match the numbers click passes with code
                    // 243.
                    Map<Integer, Entity_PublucMap> data = (Map<Integer, Entity_PublucMap>) obj;
                    if (data != null && data.size() > 0) {
                        Set<Integer> set = data.keySet();
                        for (int key : set) {
                            switch (key) {
                                case 0:
                                    //工程类型
                                    index0 = data.get(key).id;
                                    chooseProjectModelText.setText(data.get(key).name);
                                    break;

                                case 1:
                                    //收费标准
                                    index1 = data.get(key).id;
                                    choosesumStylelText.setText(data.get(key).name);
                                    break;
                                case 2:
                                    //工种类型
                                    index2 = data.get(key).id;
                                    labour_typeText.setText(data.get(key).name);
                                    break;
                                case 10:
                                    //保修周期
                                    index4 = data.get(key).id;
                                    choose_guarantee_periodText.setText(data.get(key).name);
                                    break;
                                case 11:
                                    //保修金额
                                    index5 = data.get(key).id;
                                    choose_guarantee_priceText.setText(data.get(key).name);
                                    break;
                                case 12:
                                    //计划支付
                                    index6 = data.get(key).id;
                                    choose_plan_payText.setText(data.get(key).name);
                                    break;

                                case 31:
                                    //管理方式
                                    index_construct_project = data.get(key).id;
                                    // The price field is cleared because its unit changes with the
                                    // management mode, so an old value would be read in the wrong
                                    // unit.
                                    edit_execution_price.setText("");
                                    chooseConstructProject.setText(data.get(key).name);
                                    // Mode "2" switches the unit label to per day and unit to "2";
                                    // any other id gives per square metre and unit "1".
                                    if (index_construct_project.equals("2")) {
                                        tv_unit.setText("(元/天)");
                                        unit = "2";
                                    } else {
                                        tv_unit.setText("(元/㎡)");
                                        unit = "1";
                                    }
                                    break;
                            }
                        }
                    }
                }
                break;
            case 101:
                String json = (String) obj;
                // The text holds province, city and street separated by "@#@!~", and province and
                // city each hold "id##name"; for "p1##A@#@!~c1##B@#@!~street" the ids become p1
                // and c1 and the label reads "ABstreet".
                String[] s = json.split("@#@!~");
                String p = s[0];
                String c = s[1];
                address = s[2];
                province_id = p.split("##")[0];
                city_id = c.split("##")[0];
                String ss1 = p.split("##")[1];
                String ss2 = c.split("##")[1];
                if (ss1.equals(ss2)) {
                    //有些直辖市 如果相等，则表示直辖市  所以 这样作为判断
                    ss2 = "";
                }
                chooseAddressText.setText(ss1 + ss2 + address);
                break;
            case 239:
                //图片选择完成之后的返回
                if (obj != null) {
                    // picRoot and imageView are set by the grid click that opened the gallery;
                    // without them the returned picture is ignored.
                    if (picRoot != null && imageView != null) {
                        picRoot.setBackgroundDrawable(null);

                        Bitmap bitmap = null;
                        File imag = null;
                        // Depending on FileUtil.IsCorpSaveLocation, the cropped image is either
                        // already in FileUtil.fileName or comes back as a Bitmap in the Intent
                        // extras under "data" and is saved through FileUtil.saveCropPic.
                        if (FileUtil.IsCorpSaveLocation()) {
                            imag = FileUtil.fileName;
                        } else {


                            Bundle bundle = ((Intent) obj).getExtras();
                            bitmap = bundle.getParcelable("data");
                            imag = FileUtil.saveCropPic(bitmap);
                        }

                        if (imag != null && imag.exists()) {
                            // Marks the slot with "3" while the upload runs, so it no longer
                            // equals "1" and a click on it will not reopen the gallery.
                            listInfo.get(position).picUrl = "3";
                            adapter_comment_gridview_img.notifyDataSetChanged();
                            showAndDismissLoadDialog(true, "上传图片中...");
                            SendRequest(new Request_uploadPic(imag));
                        } else {
                            // No usable file: the slot goes back to "1" so the user can pick
                            // again.
                            listInfo.get(position).picUrl = "1";
                            adapter_comment_gridview_img.notifyDataSetChanged();
                            showAndDismissLoadDialog(false, "上传失败");

                            Toa("您未选择图片");
                        }
                    }
                }
                break;
            case 263:
                String dataInfo = (String) obj;
                // The text is "name_num_id" split on underscores; the first two parts go to the
                // constructor and the third part becomes the id.
                Entity_PublicProject_AddLabourWorker labourWorker = new Entity_PublicProject_AddLabourWorker(dataInfo.split("_")[0], dataInfo.split("_")[1]);
                labourWorker.id = dataInfo.split("_")[2];
                listLabourWorker.add(labourWorker);
                adapter.notifyDataSetChanged();
                break;
            case 264:
                String data = (String) obj;
                // Same "name_num_id" text as code 263, written into the row saved in index by
                // onItemClick instead of appended.
                listLabourWorker.get(index).name = data.split("_")[0];
                listLabourWorker.get(index).num = data.split("_")[1];
                listLabourWorker.get(index).id = data.split("_")[2];

                adapter.notifyDataSetChanged();
                break;

            case 319:
                if (obj != null) {
                    if (obj instanceof Entity_Timer) {
                        Entity_Timer entityTimer = (Entity_Timer) obj;
                        this.entityTimer = entityTimer;
                        startTime = entityTimer.startTime;
                        endTime = entityTimer.endTime;
                        // The start and end text are shown joined by a full-width space.
                        chooseTimeText.setText(startTime + "　" + endTime);
                    }
                }
                break;
            case 351:
                if (obj != null) {
                    if (obj instanceof Entity_WorkTypeOne) {
                        final Entity_WorkTypeOne dataOne = (Entity_WorkTypeOne) obj;
                        tv_chooseWorkType.setText(dataOne.project_info);
                        po_id = getIds(dataOne.dataset);
                    }
                }
                break;
            case 362:
                if (obj != null) {
                    // The returned object replaces commChoose, and its type decides whether the
                    // invoice or the insurance label and id are updated.
                    commChoose = (Entity_CommChoose) obj;
                    if (commChoose.type == Entity_CommChoose.Type.FaPiao) {
                        tv_inivince.setText(commChoose.choosedText);
                        is_inivoice = commChoose.getId();
                    } else if (commChoose.type == Entity_CommChoose.Type.Baoxian) {
                        tv_insurance.setText(commChoose.choosedText);
                        is_insurance = commChoose.getId();
                    }
                }
                break;
        }
        return null;
    }


    @Override
    protected void DataInit() {

        // Both the picture grid and the worker list send clicks and long clicks to this fragment,
        // which tells them apart by parent id.
        listInfo = TestData.Activity_Company_Info.getAddCaseInfo();
        adapter_comment_gridview_img = new Adapter_Company_Information_AddCase(getActivity(), listInfo);
        publish_add_pic_gridview.setAdapter(adapter_comment_gridview_img);
        publish_add_pic_gridview.setOnItemClickListener(this);
        publish_add_pic_gridview.setOnItemLongClickListener(this);
        adapter = new Adapter_publicProjext_AddLabour(getActivity(), listLabourWorker);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        mSelectDateDialog = new SelectDateDialog(getActivity());
        mSelectDateDialog.setOnClickListener(this);
        mSelectDateDialog.setIsShowDay(true);
        // Gives chooseType an object to fill before any choice has come back; the invoice type is
        // the starting value.
        commChoose = new Entity_CommChoose(Entity_CommChoose.Type.FaPiao, "", "", getFragmentTag());//默认发票

    }

    @Override
    public String getFragmentTag() {
        return "发布工程";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    private BaseFragmentActivity getFragActivity() {
        // The host activity is obtained by sending code 315 to the parent and casting the result,
        // and PushFragmentStack is called on it.
        return (BaseFragmentActivity) SendPrent(315);
    }

    /**
     * @param v       textView
     * @param type    这是发票还是保险
     * @param msgCode 向公共选择界面传递的消息码
     */
    private void chooseType(TextView v, Entity_CommChoose.Type type, int msgCode) {
        // The chooser receives the label's current trimmed text and the picker type; because the
        // object is shared, the last call sets both.
        commChoose.choosedText = v.getText().toString().trim();
        commChoose.type = type;
        getFragActivity().PushFragmentStack("公共选择");
        // The target fragment is pushed first and then sent the message, and the same order is
        // used for the work-type screen below.
        SendBrotherFragment("公共选择", msgCode, commChoose);
    }

    @ClickEvent({R.id.addPerson, R.id.select_labour_type, R.id.chooseEffective_time, R.id.chooseConstructProject_parent, R.id.guarantee_period, R.id.plan_pay, R.id.guarantee_price, R.id.select_project_type, R.id.labour_typeText, R.id.select_address, R.id.type_of_pay, R.id.chooseTimer, R.id.direct_publish, R.id.save_draft, R.id.tv_insurance, R.id.tv_inivince, R.id.tv_chooseWorkType})
    public void click(View v) {
        // Each picker click sends code 243 with a field key (0, 1, 2, 10, 11, 12 or 31), the same
        // keys onEvent case 1 reads back.
        switch (v.getId()) {
            case R.id.choose_labour_type:
            case R.id.labour_typeText:
                SendPrent(243, 2);
                break;

            case R.id.select_project_type:
                //工程类型选择
                SendPrent(243, 0);
                break;
            case R.id.select_address:
                //地址选择
                SendPrent(266);
                break;
            case R.id.type_of_pay:
                //收费标准选择
                SendPrent(243, 1);
                break;
            case R.id.chooseTimer:
                SendPrent(249);
                break;
            case R.id.addPerson:
                // A null argument asks for a new worker; onItemClick sends the same code with a
                // Bundle to edit an existing row.
                SendPrent(263, null);
                break;
            case R.id.chooseConstructProject_parent:
                //管理方式
                SendPrent(243, 31);
                break;
            case R.id.guarantee_period:
                //保修周期
                SendPrent(243, 10);
                break;
            case R.id.guarantee_price:
                //保修金额
                SendPrent(243, 11);
                break;
            case R.id.plan_pay:
                //计划支付
                SendPrent(243, 12);
                break;
            case R.id.direct_publish:
                //直接发布
                goDirectPublish("1");
                break;
            case R.id.save_draft:
                //保存为草稿
                goDirectPublish("0");
                break;
            case R.id.chooseEffective_time:
                mSelectDateDialog.show();
                break;
            case R.id.tv_insurance:
                //保险
                chooseType((TextView) v, Entity_CommChoose.Type.Baoxian, 362);
                break;
            case R.id.tv_inivince:
                //发票
                chooseType((TextView) v, Entity_CommChoose.Type.FaPiao, 362);
                break;
            case R.id.tv_chooseWorkType:
                getFragActivity().PushFragmentStack("工种需求");
                SendBrotherFragment("工种需求", 320, null);
                break;

        }
    }


    @Override
    public void onResponseOk(BaseHttpResponse Reponedata) {
        // Response_Base wraps the raw response for both request types handled below, giving the
        // success flag, error message and picture info.
        Response_Base base = new Response_Base(Reponedata);
        switch (Reponedata.getRequestTypeId()) {
            case 1005:
                //添加案例之后的上传图片信息请求
                if (base.getRequestState()) {
                    Entity_LoadPicInfo d = base.getUserloadPicInfo();
                    if (d != null) {
                        if (d.id != null) {
                            // The id is appended with a trailing comma, the order goDirectPublish
                            // and OnBottomBtnClick expect, and the slot at position gets the
                            // returned path.
                            stringBuilder.append(d.id).append(",");
                            listInfo.get(position).pic_url = d.path;
                            adapter_comment_gridview_img.notifyDataSetChanged();

                            if (publish_add_pic_gridview != null) {
                                // After 500 ms a new "1" item is appended, giving the grid a fresh
                                // add slot after the filled one.
                                publish_add_pic_gridview.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        listInfo.add(new AddCaseItem("1"));
                                        adapter_comment_gridview_img.notifyDataSetChanged();
                                    }
                                }, 500);
                            }
                        }
                    }
                } else {

                    listInfo.get(position).picUrl = "1";
                    adapter_comment_gridview_img.notifyDataSetChanged();
                    Toa(base.getErrMsg());
                }
                // The cropped file is deleted after the upload whether it succeeded or not;
                // onResponseError does the same.
                try {
                    MLog.d("" + FileUtil.deleteFile(FileUtil.fileName));
                } catch (IOException e) {
                    MLog.e(Activity_Edit_Project.class.getSimpleName() + " ====" + e.getMessage());
                }
                showAndDismissLoadDialog(false, "上传完成");

                break;
            case 1016:
                //发布工程
                Toa(base.getErrMsg());
                if (base.getRequestState()) {
                    SendPrent(270);
                }
                break;
        }
        // Runs for every request type, so the loading dialog is always closed after a response.
        showAndDismissLoadDialog(false, "");
    }

    @Override
    public void onResponseError(BaseHttpResponse Reponedata) {
        MLog.e(Reponedata.getErrorMsg() + "");
        switch (Reponedata.getRequestTypeId()) {
            case 1005:
                // A failed upload resets the slot to "1" so the same slot can be picked again.
                listInfo.get(position).picUrl = "1";
                adapter_comment_gridview_img.notifyDataSetChanged();
                try {
                    MLog.d("" + FileUtil.deleteFile(FileUtil.fileName));
                } catch (IOException e) {
                    MLog.e(Activity_Edit_Project.class.getSimpleName() + " ====" + e.getMessage());
                }
                break;
        }
        showAndDismissLoadDialog(false, "");
    }


    /**
     * Checks login, then that the name is not empty, then JudgeUtil.isACN on the name, stopping
     * with a toast at the first failure; other fields are sent without further checks.
     */
    private void goDirectPublish(String type) {
        if (!UserComm.IsOnLine()) {
            Toa("您还没登录,请登录");
            return;
        }
        Request_PublishProject request_publishProject = new Request_PublishProject(UserComm.userInfo.uid);
        String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toa("项目名称不能为空");
            return;
        }
        if (!JudgeUtil.isACN(name)) {
            Toa("项目名称不能含有特殊符号");
            return;
        }
        String price = edit_execution_price.getText().toString().trim();
        // JudgeUtil.checkNull reads the demand count field instead of getText here.
        labour_typeText.getText().toString().trim();
        String demand_num = JudgeUtil.checkNull(demandEdit);

        String construct_area = construct_areaEdit.getText().toString().trim();
        String developers = developersEdit.getText().toString().trim();
        String desc = descEdit.getText().toString().trim();
        String request = requestEdit.getText().toString().trim();
        String contacts = contactsEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        String start_time = startTime;
        String end_time = endTime;

        // The checkbox becomes "1" when checked and "0" otherwise.
        String is_open = is_openBox.isChecked() ? "1" : "0";
        String demand_remark_string = demand_remark.getText().toString().trim();
         //这个文本框可以为空
        if ("".equals(demand_remark_string)) {
            demand_remark_string = null;
        }

        // An empty remark is sent as null instead of an empty string.
        request_publishProject.demand_remark = demand_remark_string;

        request_publishProject.name = name;


        request_publishProject.po_id = po_id;
        request_publishProject.is_inivoice = is_inivoice;
        request_publishProject.is_insurance = is_insurance;

        // Option fields not chosen are sent with their "-1" starting value, and labour_category
        // with null.
        request_publishProject.project_type = index0;
        request_publishProject.construct_project = index_construct_project;
        request_publishProject.price = price;
        request_publishProject.charge_mode = index1;
        request_publishProject.labour_category = index2;
        // Null when no deadline was picked or when onSure rejected a past date.
        request_publishProject.effective_time = effective_time;
        request_publishProject.demand_num = demand_num;
        request_publishProject.plan_pay = index6;
        request_publishProject.construct_area = construct_area;
        request_publishProject.start_time = start_time;
        request_publishProject.end_time = end_time;
        request_publishProject.developers = developers;
        request_publishProject.guarantee_period = index4;
        request_publishProject.guarantee_price = index5;
        request_publishProject.desc = desc;
        request_publishProject.request = request;
        request_publishProject.contacts = contacts;
        request_publishProject.phone = phone;
        request_publishProject.is_open = is_open;
        request_publishProject.province_id = province_id;
        request_publishProject.city_id = city_id;
        request_publishProject.address = address;
        request_publishProject.status = type;

        // pic_id is set only when at least one upload succeeded; the trailing comma is cut, so
        // "12,34," is sent as "12,34".
        if (stringBuilder.length() != 0) {
            request_publishProject.pic_id = stringBuilder.toString().substring(0, stringBuilder.length() - 1);
            MLog.e("pic_id ==" + stringBuilder.toString().substring(0, stringBuilder.length() - 1));
        }
        // The loading dialog shown here is closed by onResponseOk or onResponseError.
        showAndDismissLoadDialog(true, "");
        SendRequest(request_publishProject);
    }

    private int position;
    private ImageView imageView;

    /**
     * 为非指定图片添加不同的点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // Handles both the worker list and the picture grid, telling them apart by parent id.
        switch (parent.getId()) {
            case R.id.listView:
                // Saved so the edited worker that comes back as code 264 replaces this row.
                this.index = pos;
                Bundle bundle = new Bundle();
                bundle.putInt("position", pos);
                bundle.putSerializable("data", listLabourWorker.get(pos));
                SendPrent(263, bundle);
                break;
            case R.id.publish_add_pic_gridview:
                imageView = (ImageView) view.findViewById(R.id.pic);
                picRoot = (LinearLayout) view.findViewById(R.id.picRoot);

                // Only an add slot, picUrl "1", opens the gallery; filled or uploading slots
                // ignore clicks.
                if ("1".equals(listInfo.get(pos).picUrl)) {
                    FileUtil.choseHeadImageFromGallery(getActivity(), 239);
                    // The slot is remembered so onEvent code 239 and the upload response update
                    // this item.
                    this.position = pos;
                }
                break;
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {


        switch (parent.getId()) {
            case R.id.listView:
            case R.id.publish_add_pic_gridview:
                // An add slot has nothing to delete, so no dialog is shown for it.
                if (parent.getId() == R.id.publish_add_pic_gridview && "1".equals(listInfo.get(position).picUrl)) {
                    break;
                }
                SimpleDialog simpleDialog = new SimpleDialog(getActivity());
                // The dialog reports to OnBottomBtnClick through this fragment, which reads the
                // Bundle tag to know what to delete.
                simpleDialog.setContextTex("您确认要删除吗?").setTopVisibility(false).setCallBack(this).show();
                Bundle bundle = new Bundle();
                switch (parent.getId()) {
                    case R.id.listView:
                        // Type 1 means a worker row and type 0 means a picture; both carry the
                        // position.
                        bundle.putInt("type", 1);
                        bundle.putInt("position", position);
                        simpleDialog.setDialog_Tag(bundle);
                        break;
                    case R.id.publish_add_pic_gridview:
                        bundle.putInt("type", 0);
                        bundle.putInt("position", position);
                        simpleDialog.setDialog_Tag(bundle);
                        break;
                }
                break;
        }
        // Always returns true, consuming the long click so the item's normal click is not also
        // triggered.
        return true;
    }

    @Override
    public void OnExitClick(BaseDialog baseDialog, View v) {
        baseDialog.dismiss();
    }


    @Override
    public void OnBottomBtnClick(BaseDialog baseDialog, int whichone, View root) {
        baseDialog.dismiss();

        // Without a tag there is nothing to delete, so only the dismissal happens.
        Bundle bundle = (Bundle) baseDialog.getDialog_Tag();
        if (bundle == null) {
            return;
        }
        // Only button value 2 deletes; other buttons just close the dialog.
        if (whichone == 2) {
            int index = bundle.getInt("position");
            if (bundle.getInt("type") == 0) {
                // Rebuilds the id list without the entry at the deleted grid position, so "a,b,c,"
                // with position 1 becomes "a,c,", keeping the trailing comma.
                String[] ss = this.stringBuilder.toString().split(",");
                List<String> data = new ArrayList<>();
                for (int i = 0; i < ss.length; i++) {
                    if (index != i) {
                        data.add(ss[i]);
                    }
                }
                stringBuilder.setLength(0);
                for (String s : data) {
                    stringBuilder.append(s).append(",");
                }
                // The grid item is removed after its id, and the same index is used for both.
                listInfo.remove(index);
                adapter_comment_gridview_img.notifyDataSetChanged();
            }
            if (bundle.getInt("type") == 1) {
                listLabourWorker.remove(index);
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public boolean onSure(int year, int month, int day, long time) {

        // month + 1 is passed to getMonth, and day goes through getMonth as well, forming the
        // deadline text.
        effective_time = year + "-" + mSelectDateDialog.getMonth(month + 1) + "-" + mSelectDateDialog.getMonth(day);

        String nowTime = TimeUtil.getCurrTime("yyyy-MM-dd");

        // Compares as strings, which orders correctly as long as both texts use the same
        // year-month-day width; today itself compares equal and is accepted.
        if (nowTime.compareTo(effective_time) > 0) {
            Toa("截止时间必须晚于今天");
            effective_time = null;
            // Returns true after rejecting a past date and false after accepting one, and only an
            // accepted date reaches the label.
            return true;
        }
        effective_timeText.setText(effective_time);

        return false;
    }

    @Override
    public boolean onCancel() {
        return false;
    }

}
