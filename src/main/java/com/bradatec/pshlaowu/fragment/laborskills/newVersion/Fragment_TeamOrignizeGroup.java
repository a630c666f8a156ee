/*
 * Shows a flat list of team members loaded with Request_AllOnJob, using the same layout as
 * Fragment_TeamOrignize. The rows come from getAllOnJob in the 1079 reply. Tapping a row sends its
 * id to the 添加团队成员 sibling with code 251, and the add button sends that sibling code 320 with a
 * null payload. A delete asks for confirmation through a SimpleDialog, and button 2 sends
 * Request_DelOnJobChild. On success (reply 1082) the list is cleared and loaded again. Every
 * navigation first pushes a tag onto the host Activity_MySkillList stack.
 */
package com.bradatec.pshlaowu.fragment.laborskills.newVersion;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.userCenter.Activity_MySkillList;
import com.bradatec.pshlaowu.adpter.userCenter.Adapter_AllTeamOrignize;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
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
public class Fragment_TeamOrignizeGroup extends BaseFragment implements  Adapter_AllTeamOrignize.OnItemClickListener, BaseDialog.ExDialogCallBack {
    @ViewInject(R.id.listView)
    public ListView listView;
    @ViewInject(R.id.textAddItem)
    public TextView textAddItem;

    private Adapter_AllTeamOrignize adapter;

    /**
     * This is shared with the adapter and never replaced, so clearing it and notifying empties the
     * view at once.
     */
    private List<Entity_AllTeam> listInfo = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout_team_orignize;
    }

    @Override
    protected void DataInit() {
        adapter = new Adapter_AllTeamOrignize(getActivity(), listInfo);
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        SendAllTeamRequest();

        // The add button shows this fragment's tag, 团队成员, as its text.
        textAddItem.setText(getFragmentTag());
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
                // The rows are cleared before the reload, so the list is empty while the request
                // is pending, and it stays empty if the reply fails.
                listInfo.clear();
                adapter.notifyDataSetChanged();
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
                if (response.getRequestState()) {
                    // Reads getAllOnJob, a flat list, not the grouped list Fragment_TeamOrignize
                    // reads from the same reply type.
                    initAllOnJobData(response.getAllOnJob());
                }
                break;
            case  1082:
                Response_Base responseBase =  new Response_Base(Responedata);
                // The server message is shown in both branches; only success clears the list and
                // loads it again.
                if(responseBase.getRequestState()){
                    Toa(responseBase.getErrMsg());
                    // Clears the list and notifies the adapter before the reload; initAllOnJobData
                    // notifies again later.
                    listInfo.clear();
                    adapter.notifyDataSetChanged();
                    SendAllTeamRequest();
                }else {
                    Toa(responseBase.getErrMsg());
                }
                break;
        }
        // Runs after every reply type, so the loader never stays up after a reply.
        showAndDismissLoadDialog(false, "");
    }

    private void initAllOnJobData(List<Entity_AllTeam> allOnJob) {
        listInfo.clear();
        // With a null list the view stays empty after this first notify, and the second notify is
        // skipped.
        adapter.notifyDataSetChanged();
        if  (allOnJob != null) {
            listInfo.addAll(allOnJob);
            adapter.notifyDataSetChanged();
        }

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
                getFragActivity().PushFragmentStack("添加团队成员");
                // A null payload with code 320 means the receiver gets no existing member data.
                SendBrotherFragment("添加团队成员", 320, null);
                break;

        }
    }
    private Activity_MySkillList getFragActivity(){
        // Needs the parent to return the host Activity_MySkillList for code 315; getFragActivity's
        // callers then call PushFragmentStack on it.
        Activity_MySkillList activity = (Activity_MySkillList) SendPrent(315);
        return activity;
    }
    @Override
    public String getFragmentTag() {
        return "团队成员";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }


//孩子条目点击
    @Override
    public void onItemClick(Adapter_AllTeamOrignize adapter, int position) {
        getFragActivity().PushFragmentStack("添加团队成员");
        Bundle bundle = new Bundle();
        // Only the member id is sent, with no parent_id, because the rows here are not grouped
        // under teams.
        bundle.putString("id", listInfo.get(position).getId());
        SendBrotherFragment("添加团队成员", 251, bundle);
    }

    //条目删除
    @Override
    public void onItemDelete(Adapter_AllTeamOrignize adapter, int position) {
            SimpleDialog simpleDialog = new SimpleDialog(getActivity());
            // The member id stored in the tag is read back when the user confirms.
            simpleDialog.setDialog_Tag(listInfo.get(position).getId());
            simpleDialog.setContextTex("您确认要删除吗?").setTopVisibility(false).setCallBack(this).show();

    }

    @Override
    public void OnExitClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {
        // The dialog is closed first, and its tag is still read from the same object.
        dialog.dismiss();
        String id = (String) dialog.getDialog_Tag();
        switch (postion) {
            // Only button 2 shows the loader and sends the delete; the loader is hidden when the
            // 1082 reply or an error returns.
            case 2:
                showAndDismissLoadDialog(true, "");
                Request_DelOnJobChild requestDelTeamInte = new Request_DelOnJobChild(id);
                SendRequest(requestDelTeamInte);
                break;
        }
    }
}
