/*
 * Shows the user's own skills and lets them add, edit or delete one, or open the skill approval
 * screen. DataInit builds the adapter over the shared `list`, and bind sends the first list
 * request. Replies arrive in onResponseOk by request type: a list reply refills `list` through
 * initData, and a successful delete sends the list request again. A delete starts in the adapter,
 * goes to onDelListener, and then to a dialog whose button 2 sends the delete request. The
 * fragment is registered with EventBus from onCreate to onDestroy, which keeps `approveSkills`
 * current for the submit button.
 */
package com.bradatec.pshlaowu.fragment.laborskills.newVersion;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.labourSkill.Adapter_Fragment_KillsList;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.dialog.DeleteDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.approveApply.Entity_ApproveSkill;
import com.bradatec.pshlaowu.entity.userEntity.Entity_skills;
import com.bradatec.pshlaowu.eventbus.EventApproveSkill;
import com.bradatec.pshlaowu.mRequest.PublicRequest;
import com.bradatec.pshlaowu.mRequest.userRequest.labourSkill.Request_delOneSkill;
import com.bradatec.pshlaowu.mRequest.userRequest.labourSkill.Request_getSkillList;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.mResponse.userResponse.Response_Skill_List;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.TopBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示技能列表信息
 */

public class Fragment_MySkillList extends BaseFragment implements AdapterView.OnItemClickListener, Adapter_Fragment_KillsList.SkillDelListener, BaseDialog.ExDialogCallBack {
    @ViewInject(R.id.listView_mySkill)
    public ListView listView_mySkill;
    private TopBar topBar;
    /**
     * Holds the same `list` object that initData changes, so notifyDataSetChanged is enough to
     * redraw the rows.
     */
    protected Adapter_Fragment_KillsList adapter_laborsKills;
    protected List<Entity_skills> list;

    /**
     * Stays null until an EventApproveSkill arrives, and textSubmit does nothing while it is null.
     */
    private List<Entity_ApproveSkill> approveSkills;
    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_myskills;
    }

    public StringBuilder sbName = new StringBuilder();
    public StringBuilder stringBuilder = new StringBuilder();
    @Override
    protected void DataInit() {
        // The list must exist before the adapter is built, because the adapter keeps this same
        // reference for the fragment's life.
        list = new ArrayList<>();
        adapter_laborsKills = new Adapter_Fragment_KillsList(getContext(),list);
        listView_mySkill.setAdapter(adapter_laborsKills);
        adapter_laborsKills.setSkillDelListener(this);
        listView_mySkill.setOnItemClickListener(this);
        PublicRequest.getInstence(getActivity()).sendApproveSettingRequest();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Register here and unregister in onDestroy, so onEventMainThread gets events on the main
        // thread only while the fragment exists.
        EventBus.getDefault().register(this);
    }

    public void onEventMainThread(EventApproveSkill event) {
        // A null event is ignored, and the approval list already stored is kept.
        if (event != null) {
            this.approveSkills = event.approveSkills;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void bind() {
        // Sets the same listener that DataInit already set; setting it again just replaces it with
        // the same object.
        listView_mySkill.setOnItemClickListener(this);
        //发送获取数据请求
        sendGetPriceListRequest();
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 264://更新技能列表
                sendGetPriceListRequest();
                break;
            default:
                break;
        }
        // The base class still sees every event code, including 264 after the reload has started.
        return super.onEvent(eventCode, obj);
    }

    @ClickEvent({R.id.lin_mySkill_AddSkill,R.id.textSubmit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_mySkill_AddSkill: {
                // Codes 240, 316 and 270 are sent in the same order as in onItemClick's edit path;
                // the only difference is that isAdd is true and no "entity" is given.
                SendBrotherFragment("选择技能", 240, null);
                SendPrent(316);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isAdd", true);
                SendBrotherFragment("选择技能", 270, bundle);
                break;
            }
            case  R.id.textSubmit:
                if(approveSkills!=null){
                    Bundle data = new Bundle();
                    data.putSerializable("isSkillApprove", true);
                    // Sends the entry at index 2, so the approval list needs at least three
                    // entries.
                    data.putSerializable("skillData", approveSkills.get(2));
                    ActivityUtil.StatrtActivity(getActivity(), "技能鉴定", data);
                }
                break;
        }
    }

    /**
     * 发送获取技能列表请求
     */
    private void sendGetPriceListRequest() {
        //开启加载页面
        showAndDismissLoadDialog(true, "");
        // The loader shown above is hidden in onResponseOk or onResponseError once this request
        // returns.
        Request_getSkillList requestGetSkillList = new Request_getSkillList();
        SendRequest(requestGetSkillList);
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // Hides the loader before showing the error, so a failed request never leaves the loader
        // on screen.
        showAndDismissLoadDialog(false, "");
        Toa(Responedata.getErrorMsg());
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {

        switch (Responedata.getRequestTypeId()){
            //获取技能列表
            case 1076:
                Response_Skill_List data = new Response_Skill_List(Responedata);
                // If the reply reports failure, the server message is shown and the list on screen
                // is left as it was.
                if (data.getRequestState()) {
                    initData(data.getLabourSkill_List());
                }else {
                    Toa(data.getErrMsg());
                }
                break;

           //删除技能
            case 1078:
                Response_Base response_del = new Response_Base(Responedata);
                if (response_del.getRequestState()) {
                    // After a successful delete the list is loaded again rather than the row being
                    // removed here.
                    sendGetPriceListRequest();
                }
                // The message is shown whether or not the delete worked.
                Toa(response_del.getErrMsg());
                break;
        }
        // Runs after every request type, including ids this switch does not handle.
        showAndDismissLoadDialog(false, "");
    }

    private void initData(List<Entity_skills> skill_list) {
        list.clear();
        // Clearing and notifying first means a null or empty reply leaves an empty list view. For
        // example, 3 old rows and a null reply give 0 rows, and nothing is sent to the sibling.
        adapter_laborsKills.notifyDataSetChanged();
        if (skill_list != null && skill_list.size() > 0) {
            list.addAll(skill_list);
            adapter_laborsKills.notifyDataSetChanged();
            // The sibling tagged 选择技能 gets the shared list with code 318 only when there is at
            // least one skill.
            SendBrotherFragment("选择技能", 318, list);
        }
    }

    private void senddelSkillRequest(String id) {
        // A null or empty id sends nothing and shows no loader.
        if (!JudgeUtil.isNull(id)) {
            showAndDismissLoadDialog(true, "");
            Request_delOneSkill request_del = new Request_delOneSkill(id);
            SendRequest(request_del);
        }
    }

    @Override
    public void onTopStack() {
        // The parent returns the TopBar for code 314; if it returns null, the bar is left
        // unchanged.
        topBar = (TopBar) SendPrent(314);
        if (topBar != null) {
            topBar.setLeftMode(1);
            topBar.setRightMode(0);
            topBar.setTex_title(getFragmentTag());
            topBar.setRightTex_RigthDrwable(getResources().getDrawable(R.mipmap.ic_msg_white), 0, 0, 0);
        }
    }

    @Override
    public String getFragmentTag() {
        return "劳务技能";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only an entry whose flag is exactly "1" is blocked; null or any other value opens the
        // editor. Calling equals on "1" means a null flag causes no exception.
        if (!"1".equals(list.get(position).getIs_authenticate())) {
            SendBrotherFragment("选择技能", 240, null);
            SendPrent(316);
            Bundle bundle = new Bundle();
            // In the edit path the chosen entity is passed with isAdd false, while the add button
            // passes isAdd true and no entity.
            bundle.putSerializable("entity", list.get(position));
            bundle.putBoolean("isAdd", false);
            SendBrotherFragment("选择技能", 270, bundle);
        } else {
            ToaDialog("当前技能已经通过鉴定，不能修改");
        }
    }

    @Override
    public void onDelListener(String id) {
        DeleteDialog dialog = new DeleteDialog(getContext());
        dialog.setTopVisibility(false);
        // The adapter passes the sentinel "@IsAuthenticate" in place of an id. In that case the
        // dialog only informs the user and has no callback, so no delete can follow.
        if ("@IsAuthenticate".equals(id)) {
            dialog.setContextTex("当前技能已鉴定，不能进行删除操作.").setCancleBtnVisibity(false).setAutoCLickButtonExit(true);
        } else {
            // The id is stored as the dialog tag and read back in OnBottomBtnClick.
            dialog.setDialog_Tag(id);
            dialog.setContextTex("确认要删除吗?");
            dialog.setCallBack(this);
        }
        dialog.show();
    }

    @Override
    public void OnExitClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {
        // Only button 2 deletes; any other button just closes the dialog. The tag is read before
        // dismiss.
        if (postion == 2) {
            String id = (String) dialog.getDialog_Tag();
            senddelSkillRequest(id);
        }
        dialog.dismiss();
    }
}
