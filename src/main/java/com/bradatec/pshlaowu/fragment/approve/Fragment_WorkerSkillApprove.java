/*
 * Collects a labour worker's application for skill appraisal or professional training and submits
 * it as a Request_AppApprove. DataInit decides the mode and hides the skill list in training mode.
 * In appraisal mode it also builds the adapter and asks RequestBaseSetting for skills, which
 * arrive in updateBaseSettingSucess. Gender, native place and education are picked elsewhere:
 * clicks ask the parent via SendPrent, and onEvent stores the results in _sex, native_place and
 * entity_listItem. Submitting runs checkContent, getSkillsIDs and then the request, and
 * onResponseOk handles request id 1085.
 */
package com.bradatec.pshlaowu.fragment.approve;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.approveLabour.Adapter_ApproveSkillList;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.RequestBaseSetting;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_ListItem;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_Project_Sort;
import com.bradatec.pshlaowu.entity.other.Entity_Address;
import com.bradatec.pshlaowu.mRequest.appproveLabour.Request_AppApprove;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class Fragment_WorkerSkillApprove extends BaseFragment implements RequestBaseSetting.BaseSettingListener {

    @ViewInject(R.id.edit_approve_workerName)
    public EditText edit_approve_workerName;//姓名
    @ViewInject(R.id.edit_approve_workerTel)
    public EditText edit_approve_workerTel;//电话
    @ViewInject(R.id.tv_approve_workerGender)
    public TextView tv_approve_workerGender;//性别
    @ViewInject(R.id.tv_approve_workerNaticePlace)
    public TextView tv_approve_workerNaticePlace;//籍贯
    @ViewInject(R.id.edit_approve_workerWorkAge)
    public EditText edit_approve_workerWorkAge;//工作年限
    @ViewInject(R.id.tv_approve_workerEducation)
    public TextView tv_approve_workerEducation;//文化程度
    @ViewInject(R.id.edit_approve_workerCardID)
    public EditText edit_approve_workerCardID;//身份证
    @ViewInject(R.id.edit_approve_workerAddress)
    public EditText edit_approve_workerAddress;//联系地址
    @ViewInject(R.id.listView_approveSkillList)
    public MyListView listView_approveSkillList;//鉴定技能列表
    @ViewInject(R.id.edit_other_demand)
    public EditText edit_other_demand;//其他要求
    protected Adapter_ApproveSkillList adapter_approveSkillList;//技能列表适配器

    protected RequestBaseSetting requestBaseSetting;//基础设置请求
    /**
     * The adapter holds this same list, and the isCheck flag on each item marks a selection that
     * getSkillsIDs reads.
     */
    protected List<Entity_ListItem> authenticateList;//技能数据的集合
    protected Entity_ListItem entity_listItem;//教育程度
    /**
     * Holds the server code "1" or "2", not the label text shown to the user.
     */
    protected String _sex;//性别
    protected Entity_Address native_place;//籍贯
    protected boolean isSkillApprove = true;//判定是否为技能鉴定，否，则为专业培训

    @Override
    protected void DataInit() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            isSkillApprove = bundle.getBoolean("isSkillApprove", true);
            if (!isSkillApprove) {
                findViewById(R.id.lin_skillList).setVisibility(View.GONE);
            }
        }
        // The value returned for code 354 replaces the bundle flag. It therefore decides the
        // hiding below, whether skills are loaded, and every later use of the flag; the bundle
        // value only affects the earlier hide.
        isSkillApprove = (boolean) SendPrent(354);
        if (!isSkillApprove) {//若不是技能鉴定，则隐藏鉴定技能选择器
            findViewById(R.id.lin_skillList).setVisibility(View.GONE);
        }
        // The adapter and base-setting request are built only in appraisal mode, which is why
        // clearData touches the adapter only when the flag is true.
        if (isSkillApprove) {
            authenticateList = new ArrayList<>();
            adapter_approveSkillList = new Adapter_ApproveSkillList(getContext(), authenticateList);
            listView_approveSkillList.setAdapter(adapter_approveSkillList);
            // The request object is created once and reused if DataInit runs again, while
            // initData(true) runs on every call.
            if (requestBaseSetting == null) {
                requestBaseSetting = new RequestBaseSetting();
                requestBaseSetting.setBaseSettingListener(this);
            }
            requestBaseSetting.initData(true);//请求技能列表
        }
    }

    /**
     * 发送请求
     */
    private void sendAddApplyRequest() {
        if (checkContent()) {
            String skillIDs = getSkillsIDs();
            // getSkillsIDs returns an empty string rather than null when nothing is checked, so in
            // appraisal mode the toast shows and submission stops.
            if (isSkillApprove && JudgeUtil.isNull(skillIDs)) {//在是技能鉴定且未选择技能
                if (skillIDs.length() == 0) {
                    Toa("您未选择任何鉴定技能");
                }
                return;
            }
            Request_AppApprove requestAppApprove = new Request_AppApprove();
            requestAppApprove.member_contacts = JudgeUtil.checkNull(edit_approve_workerName);//联系人
            requestAppApprove.contact_mobile = JudgeUtil.checkNull(edit_approve_workerTel);//联系电话
            requestAppApprove.sex = JudgeUtil.isNull(_sex) ? null : _sex;//性别
            // Province and city ids are set only when a native place was picked; otherwise those
            // request fields keep their defaults.
            if (native_place != null) {//省市
                requestAppApprove.local_province_id = native_place.getProvince_id();
                requestAppApprove.local_city_id = native_place.getCity_id();
            }
            requestAppApprove.work_age = JudgeUtil.checkNull(edit_approve_workerWorkAge);//工作年限
            if (entity_listItem != null) {//学历
                requestAppApprove.education = entity_listItem.getId();
            }
            requestAppApprove.identity_card = JudgeUtil.checkNull(edit_approve_workerCardID);//身份证
            requestAppApprove.contact_address = JudgeUtil.checkNull(edit_approve_workerAddress);//联系地址
            requestAppApprove.remark = JudgeUtil.checkNull(edit_other_demand);//其他要求
            requestAppApprove.sort_type = isSkillApprove ? "2" : "1";//鉴定类型，技能鉴定（2），专业培训（1）
            requestAppApprove.type = "4";//身份，4表示劳务工人
            // Training requests carry no skill ids.
            requestAppApprove.sort_ids = isSkillApprove ? skillIDs : null;//技能，专业类型id,以逗号隔开
            showAndDismissLoadDialog(true, "正在提交");
            SendRequest(requestAppApprove);
        }
    }

    /**
     * 校验表单内容
     */
    private boolean checkContent() {
        // Each check stops at the first failure with a toast. The order is: name present, at least
        // two characters, letters or Chinese only, phone present, optional address without special
        // symbols, and phone format last.
        if (JudgeUtil.checkNull(edit_approve_workerName) == null) {
            Toa("姓名不能为空");
            return false;
        }
        if (JudgeUtil.checkNull(edit_approve_workerName).length() < 2) {
            Toa("姓名至少为两位");
            return false;
        }
        if (!JudgeUtil.isAC_One(JudgeUtil.checkNull(edit_approve_workerName))) {
            Toa("姓名只能是汉字或者英文");
            return false;
        }
        if (JudgeUtil.checkNull(edit_approve_workerTel) == null) {
            Toa("电话不能为空");
            return false;
        }
        String approve_member_Address = JudgeUtil.checkNull(edit_approve_workerAddress);
        // The address is optional, so it is validated only when filled in.
        if (approve_member_Address != null && !JudgeUtil.isACN(approve_member_Address)) {
            Toa("联系地址不能含有特殊符号");
            return false;
        }
        String tel = JudgeUtil.checkNull(edit_approve_workerTel);
        // This is the only path that returns true, so a bad phone number blocks submission even
        // when everything else passes.
        if (JudgeUtil.isTel(tel)) {
            return true;
        } else {
            Toa("电话号码不正确");
            return false;
        }
    }

    @ClickEvent({R.id.tv_saveApply, R.id.lin_approve_workerGender, R.id.lin_approve_workerNaticePlace, R.id.lin_approve_workerEducation})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_saveApply://提交申请
                sendAddApplyRequest();
                break;
            case R.id.lin_approve_workerGender://性别
                SendPrent(290);
                break;
            case R.id.lin_approve_workerNaticePlace://籍贯
                SendPrent(291);
                // The current choice is handed on so the picker can start from it; the first pick
                // passes nothing.
                if (native_place != null) {// 传递原始数据
                    SendBrotherFragment("选择籍贯", 270, native_place);
                }
                break;
            case R.id.lin_approve_workerEducation://学历
                SendPrent(325);
                break;
        }
    }

    /**
     * Fragment间事件接收器
     */
    public Object onEvent(int tag, Object o) {
        switch (tag) {
            case 290://性别返回
                if (o != null) {
                    String strPosition = (String) o;
                    // Example: "0" shows 男 and stores "1"; any other non-null string, such as "1",
                    // shows 女 and stores "2".
                    tv_approve_workerGender.setText("0".equals(strPosition) ? "男" : "女");
                    _sex = "0".equals(strPosition) ? "1" : "2";
                }
                break;
            case 291://籍贯返回
                if (o != null) {
                    native_place = (Entity_Address) o;
                    if (native_place != null) {
                        // When the province and city names are equal the name is shown once;
                        // otherwise the text is "province city" separated by a space.
                        tv_approve_workerNaticePlace.setText(native_place.getProvince_name().equals(native_place.getCity_name()) ? native_place.getProvince_name() : (native_place.getProvince_name() + " " + native_place.getCity_name()));
                    }
                }
                break;
            case 324://学历返回
                if (o != null) {
                    entity_listItem = (Entity_ListItem) o;
                    tv_approve_workerEducation.setText(entity_listItem.getName());
                }
                break;
            // Code 312 lets another fragment start the same submission as the save button.
            case 312://接收发送请求
                sendAddApplyRequest();
                break;
        }
        // Every event still reaches the base class after it is handled here.
        return super.onEvent(tag, o);
    }

    /**
     * 清空数据
     */
    private void clearData() {
        edit_approve_workerName.setText("");
        edit_approve_workerTel.setText("");
        tv_approve_workerGender.setText("");
        tv_approve_workerNaticePlace.setText("");
        edit_approve_workerWorkAge.setText("");
        tv_approve_workerEducation.setText("");
        edit_approve_workerCardID.setText("");
        edit_approve_workerAddress.setText("");
        edit_other_demand.setText("");
        entity_listItem = null;
        _sex = null;
        native_place = null;
        // The adapter exists only in appraisal mode.
        if (isSkillApprove) {
            adapter_approveSkillList.clearData();
        }
    }

    /**
     * Request请求成功回调
     */
    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base response_base;
        switch (Responedata.getRequestTypeId()) {
            case 1085://提交申请
                response_base = new Response_Base(Responedata);
                if (response_base.getRequestState()) {
                    // On success the fragment goes back and empties the form. The server message
                    // is toasted whether or not the request succeeded.
                    SendSimulationBack();
                    clearData();
                }
                Toa(response_base.getErrMsg());
                break;
        }
        // The loading dialog is closed for any request id, not only 1085.
        showAndDismissLoadDialog(false, "");
    }

    /**
     * Request请求失败回调
     */
    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        Toa(Responedata.getErrorMsg());
        showAndDismissLoadDialog(false, "");
    }

    /**
     * 基础设置请求成功回调，刷新技能列表
     */
    public void updateBaseSettingSucess(Entity_Project_Sort projectSort) {
        if (projectSort != null) {
            // The list is cleared and refilled in place because the adapter holds this same
            // instance, so notifyDataSetChanged shows the new skills.
            authenticateList.clear();
            authenticateList.addAll(projectSort.getDataset().getAuthenticate());
            adapter_approveSkillList.notifyDataSetChanged();
        }
    }

    @Override
    public void updateBaseSettingFail(Entity_Project_Sort projectSort) {

    }

    /**
     * 获取被选中技能的id，以逗号隔开
     */
    private String getSkillsIDs() {
        String str = "";
        if (authenticateList != null) {
            for (int i = 0; i < authenticateList.size(); i++) {
                if (authenticateList.get(i).isCheck) {
                    str += authenticateList.get(i).getId() + ",";
                }
            }
            // Example: checked ids 3 and 7 build "3,7,", which this loop trims to "3,7"; with no
            // checked items the result is "".
            while (str.endsWith(",")) {
                str = str.substring(0, str.length() - 1);
            }
        }
        return str;
    }

    /**
     * 该方法只要在显示在栈顶的时候会被调用
     */
    public void onTopStack() {
        // The title follows the mode: appraisal sign-up or training sign-up.
        SendPrent(242, isSkillApprove ? "劳务工人鉴定报名" : "劳务工人培训报名");
    }

    public int getLayoutId() {
        return R.layout.layout_fragment_workerskillapprove;
    }

    public String getFragmentTag() {
        // The tag is the same in both modes.
        return "劳务工人鉴定";
    }

    public boolean getAnnotationSate() {
        return true;
    }
}
