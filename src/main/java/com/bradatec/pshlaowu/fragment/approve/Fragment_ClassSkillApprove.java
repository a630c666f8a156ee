/*
 * Application form for a labour class that runs in one of two modes. Skill-approval mode shows a
 * checkable skill list loaded through RequestBaseSetting; plain mode hides it. Event 312 or the
 * save button runs sendAddApplyRequest: checkContent validates the fields, the checked skill names
 * are joined, and a Request_AppApprove is built and sent. onResponseOk handles reply 1085 by
 * stepping back and clearing the form. The mode must be settled in DataInit before submit,
 * clearData or the list callbacks run, because they branch on it and the adapter exists only in
 * skill mode.
 */
package com.bradatec.pshlaowu.fragment.approve;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.approveLabour.Adapter_ApproveSkillList;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.RequestBaseSetting;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_ListItem;
import com.bradatec.pshlaowu.entity.findProject.ProjectSort.Entity_Project_Sort;
import com.bradatec.pshlaowu.mRequest.appproveLabour.Request_AppApprove;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class Fragment_ClassSkillApprove extends BaseFragment implements RequestBaseSetting.BaseSettingListener{
    @ViewInject(R.id.listView_approveSkillList)
    public MyListView listView_approveSkillList;
    @ViewInject(R.id.edit_approve_className)
    public EditText edit_approve_className;
    @ViewInject(R.id.edit_approve_classTel)
    public EditText edit_approve_classTel;
    @ViewInject(R.id.edit_approve_classAddress)
    public EditText edit_approve_classAddress;
    @ViewInject(R.id.edit_approve_classNum)
    public EditText edit_approve_classNum;
    @ViewInject(R.id.edit_other_demand)
    public EditText edit_other_demand;

    protected Adapter_ApproveSkillList adapter_approveSkillList;
    protected List<Entity_ListItem> authenticateList;
    protected RequestBaseSetting requestBaseSetting;// 分类处理
    protected boolean isSkillApprove=true;//是否是鉴定业务

    @Override
    protected void DataInit() {
        //获取是否是鉴定业务的Bundle
        Bundle bundle=getArguments();
        // Arguments are optional; without them isSkillApprove keeps its default of true until the
        // parent's reply below.
        if(bundle!=null){
            isSkillApprove=bundle.getBoolean("isSkillApprove",true);
            if(!isSkillApprove){
                findViewById(R.id.lin_skillList).setVisibility(View.GONE);
            }
        }
        //获取是否有项目技能的进入来源

      isSkillApprove= (Boolean) SendPrent(354);
        // isSkillApprove now holds the parent's reply to code 354, which overrides the Bundle
        // value; a null reply would throw when unboxed. For example, Bundle false with reply true
        // leaves the list hidden but still loads it.
        if(!isSkillApprove){
            findViewById(R.id.lin_skillList).setVisibility(View.GONE);
        }

        if(isSkillApprove){
            authenticateList = new ArrayList<Entity_ListItem>();
            adapter_approveSkillList = new Adapter_ApproveSkillList(getContext(), authenticateList);
            listView_approveSkillList.setAdapter(adapter_approveSkillList);

            // The listener is attached only here, so both settings callbacks run only in skill
            // mode, where authenticateList and the adapter exist.
            if (requestBaseSetting == null) {
                requestBaseSetting = new RequestBaseSetting();
                requestBaseSetting.setBaseSettingListener(this);
            }
            requestBaseSetting.initData(true);
        }
    }
    /**
     * 发送新增申请
     */
    private void sendAddApplyRequest() {
        if (checkContent()) {
            String skill_ids = getSkillsIDs();
            // In skill mode, a skill string judged null by JudgeUtil.isNull stops submission. The
            // warning toast appears only when the joined string is empty.
            if(isSkillApprove&& JudgeUtil.isNull(skill_ids)){
                if ("".equals(skill_ids) || skill_ids.length() == 0) {
                    Toa("您未选择任何鉴定技能");
                }
                return;
            }
            Request_AppApprove request_appApprove = new Request_AppApprove();
            request_appApprove.member_contacts = JudgeUtil.checkNull(edit_approve_className);
            request_appApprove.contact_mobile = JudgeUtil.checkNull(edit_approve_classTel);
            request_appApprove.num = JudgeUtil.checkNull(edit_approve_classNum);
            request_appApprove.contact_address = JudgeUtil.checkNull(edit_approve_classAddress);
            request_appApprove.remark = JudgeUtil.checkNull(edit_other_demand);
            // sort_type is "2" in skill mode and "1" otherwise, type is always "3", and plain mode
            // sends sort_ids as null.
            request_appApprove.sort_type = isSkillApprove ? "2" : "1";
            request_appApprove.type = "3";

            if(isSkillApprove){
                request_appApprove.sort_ids = skill_ids;
            }else {
                request_appApprove.sort_ids =null;
            }
            // The loading dialog opened here is closed in both response callbacks.
            showAndDismissLoadDialog(true, "正在提交");
            SendRequest(request_appApprove);
        }
    }
    /**
     * Joins the names, not the ids, of checked items with commas and then strips trailing commas.
     * For example, checked A and C give "A,C," and then "A,C". A null list or no checked items
     * yields an empty string.
     */
    private String getSkillsIDs(){
        String ids = "";
        if(authenticateList!=null) {
            for (int i = 0; i < authenticateList.size(); i++) {
                if(authenticateList.get(i).isCheck){
                    ids += authenticateList.get(i).getName() + ",";
                }
            }
            while(ids.endsWith(",")){
                ids=ids.substring(0, ids.length()-1);
            }
        }
        return ids;
    }

    private boolean checkContent() {
        // Checks run in order and stop at the first failure, showing one toast. The order is:
        // contact name present, at least two characters, passes isAC_One, then phone present. A
        // null from checkNull counts as an empty field.
        if (JudgeUtil.checkNull(edit_approve_className)==null) {
            Toa("联系人不能为空");
        } else if (JudgeUtil.checkNull(edit_approve_className).length() < 2) {
            Toa("联系人至少为两位");
        } else if (!JudgeUtil.isAC_One(JudgeUtil.checkNull(edit_approve_className))) {
            Toa("联系人只能是汉字或者英文");

        } else if (JudgeUtil.checkNull(edit_approve_classTel)==null) {
            Toa("电话不能为空");
        }else{
            // The address is optional and is checked with isACN only when checkNull returns
            // non-null. Phone format is checked last, so true comes back only when every check
            // passes.
            String employeeAddress = JudgeUtil.checkNull(edit_approve_classAddress);
            if(employeeAddress!=null&&!JudgeUtil.isACN(employeeAddress)){
                Toa("联系地址不能含有特殊符号");
                return false;
            }
            String mobile = JudgeUtil.checkNull(edit_approve_classTel);
            if (!JudgeUtil.isPhoneNumberValid(mobile)) {
                Toa("电话号码不正确");
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {

        switch (eventCode) {
            case 312:
                sendAddApplyRequest();
                break;
            default:
                break;
        }
        // The base handler still runs for every code, including 312.
        return super.onEvent(eventCode, obj);
    }

    @ClickEvent(R.id.tv_saveApply)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_saveApply:
                sendAddApplyRequest();
                break;
            default:
                break;
        }
    }
    /**
     * 清楚所有的数据
     */
    private void clearData(){
        edit_approve_className.setText("");
        edit_approve_classTel.setText("");
        edit_approve_classAddress.setText("");
        edit_approve_classNum.setText("");
        edit_other_demand.setText("");
        // The adapter is created only in skill mode, so it is cleared only there.
        if(isSkillApprove){
            adapter_approveSkillList.clearData();
        }
    }
    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        //提交完成
        switch (Responedata.getRequestTypeId()) {
            case 1085:
                Response_Base response_base = new Response_Base(Responedata);
                // On success the fragment steps back and empties the form. The server message is
                // toasted whether or not the request succeeded.
                if(response_base.getRequestState()){
                    //请求成功，返回
                    SendSimulationBack();
                    clearData();
                }
                Toa(response_base.getErrMsg());

                break;
            default:
                break;
        }
        // The dialog is dismissed for every reply, including type ids other than 1085.
        showAndDismissLoadDialog(false,"");
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        Toa(Responedata.getErrorMsg());
        showAndDismissLoadDialog(false,"");
    }

    @Override
    public void onTopStack() {
        // Sends the title matching the current mode to the parent under code 242.
        SendPrent(242, isSkillApprove ? "劳务班组鉴定报名" : "劳务班组培训报名");
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_classskillapprove;
    }

    @Override
    public String getFragmentTag() {
        return "劳务班组鉴定";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void updateBaseSettingSucess(Entity_Project_Sort data) {
        if (data != null) {
            // Clearing before adding keeps the list free of duplicates when settings arrive more
            // than once.
            authenticateList.clear();
            authenticateList.addAll(data.getDataset().getAuthenticate());
            adapter_approveSkillList.notifyDataSetChanged();
        }
    }

    @Override
    public void updateBaseSettingFail(Entity_Project_Sort projectSort) {
        // A failure callback that still carries data fills the list the same way success does.
        if (projectSort != null) {
            authenticateList.clear();
            authenticateList.addAll(projectSort.getDataset().getAuthenticate());
            adapter_approveSkillList.notifyDataSetChanged();

        }
    }
}
