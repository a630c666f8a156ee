/*
 * Collects a labour company's application for either skill appraisal or training, checks it, and
 * submits it as one Request_AppApprove. DataInit first reads the mode from the arguments and then
 * lets the parent's reply to SendPrent(354) decide. In appraisal mode it builds the skill list and
 * asks RequestBaseSetting for the options, which come back through updateBaseSettingSucess or
 * updateBaseSettingFail and fill authenticateList. The save button and event 312 both call
 * sendAddApplyRequest, which validates, joins the checked skill names and sends the request. For
 * request type 1085, onResponseOk notifies the parent and clears the form on success, and
 * onTopStack sets a title that matches the mode.
 */
package com.bradatec.pshlaowu.fragment.approve;

import android.os.Bundle;
import android.text.TextUtils;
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

/**
 * 劳务企业鉴定
 */
public class Fragment_CompanySkillApprove extends BaseFragment implements RequestBaseSetting.BaseSettingListener {


    @ViewInject(R.id.edit_approve_companyName)
    public EditText edit_approve_companyName;

    @ViewInject(R.id.edit_approve_companyContactName)
    public EditText edit_approve_companyContactName;

    @ViewInject(R.id.edit_approve_companyTel)
    public EditText edit_approve_companyTel;

    @ViewInject(R.id.edit_approve_workerA)
    public EditText edit_approve_workerA;

    @ViewInject(R.id.edit_other_demand)
    public EditText edit_other_demand;
    @ViewInject(R.id.edit_approve_workerAddress)
    public EditText edit_approve_workerAddress;



    @ViewInject(R.id.listView_approveSkillList)
    public MyListView listView_approveSkillList;


    @Override
    protected void DataInit() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the key is absent the default is true, so appraisal mode is assumed.
            isSkillApprove = bundle.getBoolean("isSkillApprove", true);
            if (!isSkillApprove) findViewById(R.id.lin_skillList).setVisibility(View.GONE);

        }

        // 由上级页面决定是鉴定还是培训
        isSkillApprove = (Boolean) SendPrent(354);
        // The parent's reply overwrites the value read from the arguments, and training mode hides
        // the skill list block.
        if (!isSkillApprove) findViewById(R.id.lin_skillList).setVisibility(View.GONE);


        // The list, adapter and settings request are only created in appraisal mode. In training
        // mode authenticateList and adapter_approveSkillList stay null, which is why clearData
        // checks isSkillApprove before touching the adapter.
        if (isSkillApprove) {
            authenticateList = new ArrayList();


            adapter_approveSkillList = new Adapter_ApproveSkillList(getContext(), authenticateList);
            listView_approveSkillList.setAdapter(adapter_approveSkillList);

            // The request object is created once and reused on later DataInit calls, so the
            // listener is registered only once.
            if (requestBaseSetting == null) {
                requestBaseSetting = new RequestBaseSetting();
                requestBaseSetting.setBaseSettingListener(this);
            }
            // Results arrive through updateBaseSettingSucess or updateBaseSettingFail below.
            requestBaseSetting.initData(true);
        }

    }

    /**
     * 工种鉴定集合
     */
    protected List<Entity_ListItem> authenticateList;
    /**
     * Built over the same authenticateList instance, so changing that list and calling
     * notifyDataSetChanged refreshes the ListView.
     */
    protected Adapter_ApproveSkillList adapter_approveSkillList;

    private void sendAddApplyRequest() {
        if (checkContent()) {

            String sids = getSkillsIDs();
            // In appraisal mode an empty selection stops the submit. The toast is shown only when
            // the joined string is empty.
            if (isSkillApprove && JudgeUtil.isNull(sids)) {
                if (sids.length() == 0) Toa("您未选择任何鉴定技能");
                return;
            }

            Request_AppApprove requestAppApprove = new Request_AppApprove();

            requestAppApprove.company_name = JudgeUtil.checkNull(edit_approve_companyName);
            requestAppApprove.member_contacts = JudgeUtil.checkNull(edit_approve_companyContactName);
            requestAppApprove.contact_mobile = JudgeUtil.checkNull(edit_approve_companyTel);
            requestAppApprove.num = JudgeUtil.checkNull(edit_approve_workerA);

            requestAppApprove.contact_address = JudgeUtil.checkNull(edit_approve_workerAddress);
            requestAppApprove.remark = JudgeUtil.checkNull(edit_other_demand);


            // type is always "1". sort_type is "2" for appraisal and "1" for training.
            requestAppApprove.type = "1";
            requestAppApprove.sort_type = isSkillApprove ? "2" : "1";
            // The dialog is dismissed in onResponseOk or onResponseError.
            showAndDismissLoadDialog(true, "正在提交");
            // Skills are only sent in appraisal mode. Training sends null.
            requestAppApprove.sort_ids = isSkillApprove ? sids : null;
            SendRequest(requestAppApprove);
        }
    }

    /**
     * 获取选中的技能，以逗号分隔
     */
    private String getSkillsIDs() {
        // Joins the getName() values of the checked items, not their ids. For example, with A and
        // C checked out of A, B and C, the loop builds "A,C," and the trim gives "A,C". The result
        // is "" when the list is null or nothing is checked.
        String ids = "";
        if (authenticateList != null) {
            for (int i = 0; i < authenticateList.size(); i++) {
                if (authenticateList.get(i).isCheck)
                    ids += authenticateList.get(i).getName() + ",";
            }
            // A while loop rather than one cut, so every trailing comma is removed, including one
            // that ends a name.
            while (ids.endsWith(",")) {
                ids = ids.substring(0, ids.length() - 1);
            }
        }
        return ids;
    }

    /**
     * Default appraisal mode. DataInit replaces it before any submit.
     */
    protected boolean isSkillApprove = true;


    /**
     * 检查内容的合法性
     */
    private boolean checkContent() {
        // Rules run in a fixed order and only the first failure is reported. Company name is
        // required and must pass isACN. The contact is required, needs at least two characters and
        // must pass isAC_One. The phone is required. The address is optional but must pass isACN
        // when filled. The phone format is checked last. Worker count and remarks are not
        // validated.
        String str = "";
        if (JudgeUtil.checkNull(edit_approve_companyName) == null) {
            str = "公司名称不能为空";
        } else if (!(JudgeUtil.isACN(JudgeUtil
                .checkNull(edit_approve_companyName)))) {
            str = "公司名称不能含有特殊符号";
        } else if (JudgeUtil.checkNull(edit_approve_companyContactName) == null) {
            str = "联系人不能为空";
        } else if (JudgeUtil.checkNull(edit_approve_companyContactName).length() < 2) {
            str = "联系人至少为两位";
        } else if (!(JudgeUtil.isAC_One(JudgeUtil
                .checkNull(edit_approve_companyContactName)))) {
            str = "联系人只能是汉字或者英文";
        } else if ((JudgeUtil.checkNull(edit_approve_companyTel)) == null) {
            str = "电话不能为空";
        } else if (((null != JudgeUtil.checkNull(edit_approve_workerAddress)) && !JudgeUtil
                .isACN(JudgeUtil.checkNull(edit_approve_workerAddress)))) {
            str = "联系地址不能含有特殊符号";


        } else {
            // Reached only after every other field has passed, so a bad phone number is the last
            // error a user can see.
            String tel = JudgeUtil.checkNull(edit_approve_companyTel);
            if (!JudgeUtil.isPhoneNumberValid(tel)) {
                str = "电话号码不正确";
            } else {
                return true;
            }
        }
        if (!TextUtils.isEmpty(str)) {
            Toa(str);
            return false;
        }
        return true;
    }


    /**
     * 清空数据
     */
    private void clearData() {
        // Called only after a successful submit. The skill selection is reset through the adapter,
        // and only in appraisal mode, because the adapter does not exist in training mode.
        edit_approve_companyContactName.setText("");

        edit_approve_companyName.setText("");


        edit_approve_companyTel.setText("");

        edit_approve_workerA.setText("");

        edit_other_demand.setText("");
        edit_approve_workerAddress.setText("");

        if (isSkillApprove) adapter_approveSkillList.clearData();
    }





    /**
     * 提交数据的返回
     */
    @Override
    public void onResponseOk(BaseHttpResponse response) {
        // Only request type 1085 is handled. Any other type just dismisses the dialog below.
        switch (response.getRequestTypeId()) {
            case 1085:
                Response_Base Response_AppResult = new Response_Base(response);


                // On success the parent is notified before the form is cleared. The server message
                // is shown whether or not the request succeeded.
                if (Response_AppResult.getRequestState()) {
                    SendSimulationBack();
                    clearData();

                }


                Toa(Response_AppResult.getErrMsg());
                break;
        }
        // Runs for every response so the loading dialog never stays open.
        showAndDismissLoadDialog(false, "");
    }

    @Override
    public void onResponseError(BaseHttpResponse response) {
        Toa(response.getErrorMsg());
        showAndDismissLoadDialog(false, "");
    }

    @Override
    public Object onEvent(int what, Object object) {
        switch (what) {
            // Lets the parent trigger the same submit as the save button.
            case 312:
                sendAddApplyRequest();
                break;
        }
        return super.onEvent(what, object);
    }

    @ClickEvent({ R.id.tv_saveApply})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_saveApply:

                sendAddApplyRequest();
                break;

        }
    }

    @Override
    public void updateBaseSettingSucess(Entity_Project_Sort projectSort) {
        if (projectSort != null) {
            // The list is refilled in place instead of being replaced, so the adapter keeps
            // pointing at the same list.
            authenticateList.clear();


            authenticateList.addAll(projectSort.getDataset().getAuthenticate());
            adapter_approveSkillList.notifyDataSetChanged();


        }
    }

    @Override
    public void updateBaseSettingFail(Entity_Project_Sort projectSort) {
        // Even on failure, a non-null projectSort refills the list exactly as on success.
        if (projectSort != null) {
            authenticateList.clear();

            authenticateList.addAll(projectSort.getDataset().getAuthenticate());
            adapter_approveSkillList.notifyDataSetChanged();
        }
    }

    /**
     * Created lazily in DataInit, and only in appraisal mode.
     */
    protected RequestBaseSetting requestBaseSetting;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_companyskillapprove;
    }

    @Override
    public String getFragmentTag() {
        return "劳务公司鉴定";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }



    @Override
    public void onTopStack() {

        // Event 242 sends the page title to the parent, chosen by the current mode.
        SendPrent(242, isSkillApprove ? "劳务公司鉴定报名" : "劳务公司培训报名");
    }

}
