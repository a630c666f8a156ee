/*
 * Shows a two-level list of teams, where each parent entry holds child entries from
 * getChildrenOne, loaded with Request_AllOnJob. Reply type 1079 refills `listInfo`, and a
 * successful 1082 delete loads the list again. Clicks on add, parent or child rows push a tag onto
 * the host Activity_MySkillList stack, then send the sibling with that tag a payload with code 320
 * or 251. Child deletes go through a SimpleDialog, and its button 2 sends Request_DelOnJobChild
 * with the id stored in the dialog tag. Event 264 loads the list again.
 */
package com.bradatec.pshlaowu.fragment.laborskills.newVersion;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.userCenter.Activity_MySkillList;
import com.bradatec.pshlaowu.adpter.userCenter.Adapter_AllTemOrignize_Company;
import com.bradatec.pshlaowu.adpter.userCenter.Entity_AllOnJob;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.info.AppCommInfo;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.userEntity.Entity_AllTeam;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_AllOnJob;
import com.bradatec.pshlaowu.mRequest.userRequest.labourSkill.Request_DelOnJobChild;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.mResponse.userResponse.Response_AllTeam;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.TopBar;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class Fragment_TeamOrignize extends BaseFragment implements  BaseDialog.ExDialogCallBack, Adapter_AllTemOrignize_Company.OnItemClickListener {
    @ViewInject(R.id.listView)
    public ListView listView;
    @ViewInject(R.id.textAddItem)
    public TextView textAddItem;

    private Adapter_AllTemOrignize_Company adapter;

    /**
     * This is shared with the adapter and never replaced, so changes in initAllOnJobData plus
     * notifyDataSetChanged update the rows.
     */
    private List<Entity_AllOnJob> listInfo = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout_team_orignize;
    }

    @Override
    protected void DataInit() {
        adapter = new Adapter_AllTemOrignize_Company(getActivity(), listInfo);
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The loader shown by this request is hidden in onResponseOk or onResponseError.
        SendAllTeamRequest();

        textAddItem.setText(getFragmentTag());
        // Removes all four compound drawables from the add button, leaving only the fragment tag
        // as its text.
        textAddItem.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
    }

    //发送获取团队请求

    private void SendAllTeamRequest() {
        showAndDismissLoadDialog(true, "");
        Request_AllOnJob request_allTeam = new Request_AllOnJob();
        SendRequest(request_allTeam);
    }

    @Override
    public void onTopStack() {
        initTopBar();
    }

    //初始化topbar
    private void initTopBar() {
        TopBar topBar = (TopBar) SendPrent(314);
        if (topBar != null) {
            topBar.setLeftMode(1);
            topBar.setRightMode(0);
            topBar.setTex_title(getFragmentTag());
            topBar.setRightTex_RigthDrwable(getResources().getDrawable(R.mipmap.ic_msg_white), 0, 0, 0);
        }
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode){
            case 264:
                // The old rows stay on screen until the new reply replaces them.
                SendAllTeamRequest();
                break;
        }
        return super.onEvent(eventCode, obj);
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        switch (Responedata.getRequestTypeId()){
            case 1079:
                Response_AllTeam response = new Response_AllTeam(Responedata);
                // A failed 1079 reply changes nothing and shows no message.
                if (response.getRequestState()) {
                    initAllOnJobData(response.getAllCompanyOnJob());
                }
                break;
            case  1082:
                Response_Base responseBase =  new Response_Base(Responedata);
                if(responseBase.getRequestState()){
                    // The server message is shown in both branches; only success also loads the
                    // list again.
                    Toa(responseBase.getErrMsg());
                    SendAllTeamRequest();
                }else {
                    Toa(responseBase.getErrMsg());
                }
                break;
        }
        // Hides the loader after every reply type, including ids not handled above.
        showAndDismissLoadDialog(false, "");
    }

    private void initAllOnJobData(List<Entity_AllOnJob> allOnJob) {
        listInfo.clear();
        // A null list leaves the view empty, and the single notify below covers both cases.
        if (allOnJob != null) {
            listInfo.addAll(allOnJob);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        MLog.e(Responedata.getErrorMsg());
        showAndDismissLoadDialog(false, "");
        Toa(Responedata.getErrorMsg());
    }

    @ClickEvent( {R.id.textAddItem})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textAddItem:
                // Needs SendPrent(315) to return the host Activity_MySkillList; the stack push
                // comes before the sibling gets its payload.
                getFragActivity().PushFragmentStack("添加团队");
                SendBrotherFragment("添加团队", 320, null);
                break;
        }
    }
    private Activity_MySkillList getFragActivity(){
        // The parent's reply for code 315 is cast straight to the host activity type.
        Activity_MySkillList activity = (Activity_MySkillList) SendPrent(315);
        return activity;
    }
    @Override
    public String getFragmentTag() {
        return AppCommInfo.FragmentInfo.Info_TeamOrignize;
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }



    @Override
    public void OnItemAdd(MyBaseAdpter adpter, int position) {
            getFragActivity().PushFragmentStack("添加团队成员");
          // The payload is only the parent team's id string, sent with code 320 to the 添加团队成员
          // sibling.
          SendBrotherFragment("添加团队成员", 320, listInfo.get(position).getId());
    }

    //孩子条目点击
    @Override
    public void onItemClick(Adapter_AllTemOrignize_Company adapter, int FPosition, int position) {
        getFragActivity().PushFragmentStack("添加团队成员");
        Bundle bundle = new Bundle();
        // The bundle carries both the parent id and the child id so the 251 receiver can find the
        // member inside its team.
        bundle.putString("parent_id", listInfo.get(FPosition).getId());
        bundle.putString("id", listInfo.get(FPosition).getChildrenOne().get(position).getId());
        SendBrotherFragment("添加团队成员", 251, bundle);
    }

    //父类条目点击事件
    @Override
    public void onItemParentUpdate(Adapter_AllTemOrignize_Company adapter, int position) {
        getFragActivity().PushFragmentStack("添加团队");
        Entity_AllOnJob data = listInfo.get(position);
        // Uses the same tag and code 320 as the add button, but passes the whole parent entity
        // where the add button passes null.
        SendBrotherFragment("添加团队", 320, data);
    }

    //条目删除
    @Override
    public void onItemDelete(Adapter_AllTemOrignize_Company adapter, int FPosition, int position) {
        SimpleDialog simpleDialog = new SimpleDialog(getActivity());
        // Stores the child's id so OnBottomBtnClick can read it after the user confirms.
        simpleDialog.setDialog_Tag(listInfo.get(FPosition).getChildrenOne().get(position).getId());
        simpleDialog.setContextTex("您确认要删除吗?").setTopVisibility(false).setCallBack(this).show();
    }


    @Override
    public void OnExitClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {
        // The dialog is dismissed first, and its tag is read from the same object afterwards.
        dialog.dismiss();
        String id = (String) dialog.getDialog_Tag();
        switch (postion) {
            // Only button 2 sends the delete; other positions just close the dialog.
            case 2:
                showAndDismissLoadDialog(true, "");
                Request_DelOnJobChild requestDelTeamInte = new Request_DelOnJobChild(id);
                SendRequest(requestDelTeamInte);
                break;
        }
    }
}
